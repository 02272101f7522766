/*
 * Robolectric tests that drive CommonProto and MineNetWorkHttp against a local StandInServer and
 * check what it received. Every call reports through one shared callback, which appends the bean
 * to answers on success or "code message" on failure. assertCalls waits for the expected count,
 * compares sorted call names and requires every answer to succeed. setUp gives each test a fresh
 * server with a signed-in user, and tearDown stops it.
 */
package cn.zalvatia.cranemachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.zalvatia.cranemachine.base.BaseBean;
import cn.zalvatia.cranemachine.base.http.WrapHttpProtocol;
import cn.zalvatia.cranemachine.home.CommonProto;
import cn.zalvatia.cranemachine.home.bean.HomeHotBean;
import cn.zalvatia.cranemachine.mine.network.MineNetWorkHttp;
import cn.zalvatia.cranemachine.utils.helper.UserHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The calls of CommonProto and MineNetWorkHttp against the stand-in server, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    private StandInServer server;
    /**
     * Holds a bean for each success and a "code message" string for each failure, so failures can
     * be compared as text.
     */
    private final List<Object> answers = new ArrayList<>();
    /**
     * One callback serves every call; answer() re-types it, which is sound because it only stores
     * what it receives.
     */
    private final HttpProtocol.Callback<BaseBean> callback = new HttpProtocol.Callback<BaseBean>() {
        @Override
        public void onSuccess(BaseBean bean) {
            answers.add(bean);
        }

        @Override
        public void onFailed(int code, ErrorMsgException e) {
            answers.add(code + " " + e.getMessage());
        }
    };

    @Before
    public void setUp() throws Exception {
        // Signs in user id "101"; the tests expect that id and its token in the requests.
        server = Host.serve();
        Host.signIn(server, "101");
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so no server outlives its test.
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private <T> HttpProtocol.Callback<T> answer() {
        return (HttpProtocol.Callback<T>) callback;
    }

    /** Waits for n answers, then checks that each succeeded and that the server got these calls. */
    private void assertCalls(String... names) throws Exception {
        // Waits for exactly as many answers as names, so the test must have issued that many
        // calls.
        Host.await(() -> answers.size() == names.length);
        List<String> got = new ArrayList<>();
        for (Map<String, String> request : server.received) {
            // Some endpoints are named by service, others by api_name; whichever key the request
            // carries is compared.
            got.add(request.containsKey("service") ? request.get("service") : request.get("api_name"));
        }
        List<String> expected = new ArrayList<>(Arrays.asList(names));
        // Sorting makes the comparison ignore arrival order while still counting repeats, such as
        // the two game_audience calls.
        Collections.sort(expected);
        Collections.sort(got);
        assertEquals(expected, got);
        for (Object answer : answers) {
            // A failure was stored as a String, so this cast throws, and the test fails, if any
            // call was refused.
            assertEquals(1, ((BaseBean) answer).code);
        }
    }

    /**
     * Returns the first matching request, whichever key names it, and fails the test if none
     * matches.
     */
    private Map<String, String> request(String name) {
        for (Map<String, String> request : server.received) {
            if (name.equals(request.get("api_name")) || name.equals(request.get("service"))) {
                return request;
            }
        }
        throw new AssertionError(name + " not received");
    }

    /**
     * Fifteen home and room calls, with game_audience called twice with different arguments. The
     * test then checks the donation request field by field and reads the second banner's slide_url
     * from the home reply.
     */
    @Test
    public void homeAndRoomCalls() throws Exception {
        CommonProto api = CommonProto.get();
        api.indexList(1, 10, answer());
        api.homeHot(answer());
        api.get_new_notice(answer());
        api.game_audience("5", answer());
        api.game_audience(2, 10, "5", answer());
        api.audience_detail("102", answer());
        api.audience_wawa("102", 1, answer());
        api.getPersonServiceList(answer());
        api.sendPersonService("5", "3", answer());
        api.canSendList(answer());
        api.sendChild("31", "102", "for you", answer());
        api.get_quick(answer());
        api.get_service_switch(answer());
        api.get_keyword(answer());
        api.checkRoomPeopleMax("5", answer());
        assertCalls("index", "Home.getHot", "get_new_notice", "game_audience", "game_audience", "audience_detail",
                "audience_wawa", "room_service_text", "room_game_service", "my_donation_wawa", "donation_wawa",
                "get_quick", "get_service_switch", "get_keyword", "before_into_room");
        // The expected text fixes the path, the fields sent and their order, with the token coming
        // from the user signed in by setUp.
        assertEquals("{path=/api/mywawa/api, api_name=donation_wawa, token=tok-amy, w_list=31, to_user_id=102, msg=for you}",
                request("donation_wawa").toString());
        for (Object answer : answers) {
            if (answer instanceof HomeHotBean) {
                assertEquals("https://example.com/event", ((HomeHotBean) answer).data.slide.get(1).slide_url);
            }
        }
    }

    /**
     * One call per MineNetWorkHttp method, grouped by screen. Several methods share a server name,
     * so recharge, user.updateFields, trans and giftConvert each appear more than once below.
     */
    @Test
    public void accountCalls() throws Exception {
        MineNetWorkHttp api = MineNetWorkHttp.get();
        // recharge
        api.getChargerMoneyList(answer());
        api.getChargerRecordList(1, 10, answer());
        api.getChargerRecordDetail("o1", answer());
        api.getPayList(answer());
        api.WXcharge("1", answer());
        api.ZFBcharge("1", answer());
        api.paypalRecharge("1", answer());
        // my dolls
        api.getChildTop(answer());
        api.getChildList("0", 1, 10, answer());
        api.getChildDetail("31", answer());
        api.getChildBills(1, 10, answer());
        // invitation
        api.getTwoNumber(answer());
        api.getTwoNumberMsg(answer());
        api.exchangeTwoNumber("BOB102", answer());
        // profile
        api.getInfo("101", answer());
        api.getSex(1, answer());
        api.getNickname("Amy", answer());
        api.getSexOrName("{\"sex\":2}", answer());
        api.setUmengPushToken("push-1", answer());
        // messages, feedback, game records
        api.getMyMessageList(1, 10, answer());
        api.getMyMessageDetail("4", answer());
        api.commentIdea("Great", "amy@example.com", "15", 3, "Pixel", answer());
        api.getgamerecordlist(1, 10, answer());
        api.getgamerecorddetail("h1", answer());
        api.gamerecordapply("h1", "2", answer());
        // shipping
        api.getAllWayBillList(1, 10, answer());
        api.sureGet("w1", answer());
        api.sendChild("31", answer());
        api.SendWawaAdress("31", "a1", "soon", answer());
        // dolls to coins
        api.getWawaList(answer());
        api.exchangecoins("31", answer());
        // addresses
        api.getAddList(answer());
        api.addAddress("Amy", "555", "Town", "Road 1", answer());
        api.changeAddress("a1", "Amy", "555", "Town", "Road 2", answer());
        api.deleteAddress("a1", answer());
        // settings
        api.setTrans(MineNetWorkHttp.Trans.TWO, answer());
        api.changeLangue("1", answer());
        api.setBgmusic(MineNetWorkHttp.Trans.ONE, answer());
        api.setYX(MineNetWorkHttp.Trans.ONE, answer());
        api.getFaq(answer());
        api.getAgreement(answer());
        api.getCompanyInfo(answer());
        api.getKnow(answer());
        api.getVersion(answer());
        // gifts
        api.getConvertNum(answer());
        api.getConvertList("1", "1", "10", answer());
        api.getConvertList("1", "10", answer());
        api.getConvertMailGift("a1", "7", "soon", answer());
        api.giftConverList(1, 10, answer());
        api.getGiftDetails("7", answer());
        api.getSameGfitList("7", "1", "10", answer());
        api.getBodyNum("7", answer());
        api.giftConvert("7", "31", "3", answer());
        api.exchangeGift("7", "31", answer());
        // Names are listed in call order for reading, but only the sorted lists are compared.
        assertCalls("gold", "recordList", "recordDetails", "get_paytype_list", "recharge", "recharge", "recharge",
                "get_info", "my", "wawa_detail", "bodyBill",
                "get_code", "get_code_config", "convert_code",
                "User.getBaseInfo", "user.updateFields", "user.updateFields", "user.updateFields", "user.updateFields",
                "get_notice_list", "get_notice_info", "feedback", "game_history", "game_detail", "add_appeal",
                "waybill_list", "confirm", "mail", "set_mail", "get_wawa_list", "set_coin",
                "addr_list", "addr_add", "addr_update", "addr_del",
                "trans", "trans", "bgmusic", "yx", "get_faq", "get_user_agreement", "get_company_name", "get_know", "get_version",
                "convertNum", "giftList", "convertList", "mailGift", "giftConverList", "giftDetails", "sameGfitList",
                "bodyNum", "giftConvert", "giftConvert");
        // Picks the push-token request by its fields value and checks that it sends uid and a JSON
        // fields object holding the token.
        assertEquals("{path=/api/public/, service=user.updateFields, token=tok-amy, uid=101, fields={\"androidtoken\":\"push-1\"}}",
                server.received.stream().filter(r -> String.valueOf(r.get("fields")).contains("androidtoken")).findFirst().get().toString());
    }

    /**
     * A refused call and an unreadable reply must both reach onFailed: the first with the server's
     * code 0 and msg, the second with the library's code -1.
     */
    @Test
    public void refusalsAndUnreadableRepliesReachOnFailed() throws Exception {
        // Replacing the stored token makes the server refuse the next call.
        UserHelper.get().saveUser("stale", "101", "AMY101");
        MineNetWorkHttp.get().getFaq(answer());
        // Waiting before the second call fixes the order of the two answers compared below.
        Host.await(() -> answers.size() == 1);
        // Redirects the host to the server's /img path, which answers 404 with an empty body.
        System.setProperty(WrapHttpProtocol.SERVER_PROPERTY, server.address() + "/img");
        MineNetWorkHttp.get().getFaq(answer());
        Host.await(() -> answers.size() == 2);
        assertEquals(Arrays.asList("0 Please sign in again", "-1 unreadable reply: empty reply, HTTP 404"), answers);
    }

    /**
     * getHeading sends the file as multipart; the server records its name and size, so the
     * three-byte temp file shows as 3 bytes.
     */
    @Test
    public void avatarIsSentAsMultipart() throws Exception {
        File avatar = File.createTempFile("avatar", ".png");
        Files.write(avatar.toPath(), new byte[] {1, 2, 3});
        MineNetWorkHttp.get().getHeading(avatar, answer());
        assertCalls("user.updateAvatar");
        assertEquals("{path=/api/public/, service=user.updateAvatar, token=tok-amy, uid=101, file=file " + avatar.getName() + ", 3 bytes}",
                server.received.get(0).toString());
    }

    /**
     * Neither push-token call may reach the server: the first has an empty token, and the second
     * runs with no stored token. getVersion is the one request expected, giving assertCalls an
     * answer to wait for.
     */
    @Test
    public void pushTokenIsNotSentWithoutAllThreeValues() throws Exception {
        MineNetWorkHttp.get().setUmengPushToken("", answer());
        // Saving null for the token keeps the id and invitation code while leaving no token.
        UserHelper.get().saveUser(null, "101", "AMY101");
        MineNetWorkHttp.get().setUmengPushToken("push-1", answer());
        MineNetWorkHttp.get().getVersion(answer());
        assertCalls("get_version");
    }
}
