/*
 * Wraps the account-side server requests of the app as one method each on a single shared client:
 * recharge, records, owned prizes, addresses, shipping, gifts, profile edits, settings and
 * messages. Every method builds a fresh okgo HttpParams. Almost all of them add the login token
 * read from UserHelper at call time, then a selector (an api_name, or a service name in the path)
 * and their own fields. The params, a result bean class and the caller's callback then go to the
 * inherited post. No request state is kept between calls, so calls may happen in any order; the
 * only shared state is the singleton and whatever UserHelper holds.
 */
package cn.zalvatia.cranemachine.mine.network;

import android.text.TextUtils;
import android.util.Log;

import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.utils.LogPlus;
import cn.zalvatia.cranemachine.base.BaseBean;
import cn.zalvatia.cranemachine.base.http.WrapHttpProtocol;
import cn.zalvatia.cranemachine.home.bean.PaypalBean;
import cn.zalvatia.cranemachine.home.bean.WxPaybean;
import cn.zalvatia.cranemachine.home.bean.ZfbPaybean;
import cn.zalvatia.cranemachine.mine.bean.AddAddBean;
import cn.zalvatia.cranemachine.mine.bean.AddListBean;
import cn.zalvatia.cranemachine.mine.bean.AllWayBillBean;
import cn.zalvatia.cranemachine.mine.bean.BodyNumListBean;
import cn.zalvatia.cranemachine.mine.bean.ChargeDetailsBean;
import cn.zalvatia.cranemachine.mine.bean.ChargeMoneyBean;
import cn.zalvatia.cranemachine.mine.bean.ChargeRecordBean;
import cn.zalvatia.cranemachine.mine.bean.CompanyInfoBean;
import cn.zalvatia.cranemachine.mine.bean.ConvertListBean;
import cn.zalvatia.cranemachine.mine.bean.ConvertNumBean;
import cn.zalvatia.cranemachine.mine.bean.DeleteAddBean;
import cn.zalvatia.cranemachine.mine.bean.DialogExchangeGiftBean;
import cn.zalvatia.cranemachine.mine.bean.GameRecordDetailBean;
import cn.zalvatia.cranemachine.mine.bean.GameRecordListBean;
import cn.zalvatia.cranemachine.mine.bean.GetConvertListBean;
import cn.zalvatia.cranemachine.mine.bean.GetFaqBean;
import cn.zalvatia.cranemachine.mine.bean.GetGiftListBean;
import cn.zalvatia.cranemachine.mine.bean.GetHeadingBean;
import cn.zalvatia.cranemachine.mine.bean.GetInfoBean;
import cn.zalvatia.cranemachine.mine.bean.GiftConvertBean;
import cn.zalvatia.cranemachine.mine.bean.GiftDetailsBean;
import cn.zalvatia.cranemachine.mine.bean.KnowBean;
import cn.zalvatia.cranemachine.mine.bean.MailGiftBean;
import cn.zalvatia.cranemachine.mine.bean.MessageCenterBean;
import cn.zalvatia.cranemachine.mine.bean.MessageCentreDetailsBean;
import cn.zalvatia.cranemachine.mine.bean.MyBillBean;
import cn.zalvatia.cranemachine.mine.bean.MyChildDetailBean;
import cn.zalvatia.cranemachine.mine.bean.MyChildItemBean;
import cn.zalvatia.cranemachine.mine.bean.MyChildTopBean;
import cn.zalvatia.cranemachine.mine.bean.PayBean;
import cn.zalvatia.cranemachine.mine.bean.SameGfitListBean;
import cn.zalvatia.cranemachine.mine.bean.SendChildBean;
import cn.zalvatia.cranemachine.mine.bean.UserAgreementBean;
import cn.zalvatia.cranemachine.mine.bean.UserCodeBean;
import cn.zalvatia.cranemachine.mine.bean.VersionBean;
import cn.zalvatia.cranemachine.utils.helper.UserHelper;

import com.google.gson.JsonObject;
import com.lzy.okgo.model.HttpParams;

import java.io.File;

/**
 * Holds no fields of its own, so every request method is independent. The same endpoint path often
 * serves many actions, and the api_name string, not the path, decides which action the server
 * runs.
 */
public class MineNetWorkHttp extends WrapHttpProtocol {
    /**
     * The holder is initialised by the JVM only when get() first reads sProtocol, and class
     * initialisation runs once, so one instance is built lazily without any explicit locking.
     */
    private static class InstanceHolder {
        private static final MineNetWorkHttp sProtocol = new MineNetWorkHttp();
    }

    /**
     * Every call returns the same object created by InstanceHolder, so all callers share it.
     */
    public static MineNetWorkHttp get() {
        return InstanceHolder.sProtocol;
    }

    /**
     * 获取金币列表
     * @param callback
     */
    public void getChargerMoneyList(HttpProtocol.Callback<ChargeMoneyBean> callback) {
        // The token is fetched from UserHelper on each call, not cached, so a request made after a
        // logout or relogin carries whatever token UserHelper holds at that moment; it is not
        // checked here.
        HttpParams Params = new HttpParams();
        Params.put("api_name", "gold");
        Params.put("token", UserHelper.get().getToken());
        // The Record endpoint multiplexes many actions by api_name, here "gold". Passing
        // ChargeMoneyBean.class ties the reply type to the callback's generic type.
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", Params, ChargeMoneyBean.class, callback);
    }

    /**
     * 充值记录
     * @param page
     * @param size
     * @param callback
     */
    public void getChargerRecordList(int page, int size, HttpProtocol.Callback<ChargeRecordBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("api_name", "recordList");
        Params.put("token", UserHelper.get().getToken());
        // page and size are put as ints here; the later Record calls such as getConvertList put
        // them as Strings, and HttpParams sends both as text, so page 2 reaches the server as "2"
        // either way.
        Params.put("page", page);
        Params.put("size", size);
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", Params, ChargeRecordBean.class, callback);
    }

    /**
     * 充值记录详情
     * @param o_id
     * @param callback
     */
    public void getChargerRecordDetail(String o_id, HttpProtocol.Callback<ChargeDetailsBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("api_name", "recordDetails");
        Params.put("token", UserHelper.get().getToken());
        // o_id is forwarded as given, with no null or empty check, so validating it is left to the
        // caller or the server.
        Params.put("o_id", o_id);
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", Params, ChargeDetailsBean.class, callback);
    }

    /**
     * 娃娃明细
     * @param page
     * @param size
     * @param callback
     */
    public void getChildBills(int page, int size, HttpProtocol.Callback<MyBillBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("api_name", "bodyBill");
        // bodyBill uses the same "page"/"size" key names as recordList on this endpoint.
        Params.put("token", UserHelper.get().getToken());
        Params.put("page", page);
        Params.put("size", size);
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", Params, MyBillBean.class, callback);
    }

    // -------------------------------------------------我的娃娃start------------------------------------------------------
    /**
     * 获取我的娃娃页面顶部数据
     * @param callback
     */
    public void getChildTop(HttpProtocol.Callback<MyChildTopBean> callback) {
        // get_info on the mywawa endpoint is a different request from getInfo, which calls the
        // public User.getBaseInfo service.
        HttpParams Params = new HttpParams();
        Params.put("api_name", "get_info");
        Params.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/api/mywawa/api", Params, MyChildTopBean.class, callback);
    }

    /**
     * 获取我的娃娃列表
     * @param status
     * @param page
     * @param size
     * @param callback
     */
    public void getChildList(String status,
                             int page, int size, HttpProtocol.Callback<MyChildItemBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("api_name", "my");
        Params.put("token", UserHelper.get().getToken());
        // status is forwarded as a plain string filter; which values it may take is decided by the
        // server, not checked here.
        Params.put("status", status);
        Params.put("page", page);
        Params.put("size", size);
        post("https://203.0.113.10/api/mywawa/api", Params, MyChildItemBean.class, callback);
    }

    /**
     * 获取我的娃娃信息详情
     * @param wawa_id
     * @param callback
     */
    public void getChildDetail(String wawa_id, HttpProtocol.Callback<MyChildDetailBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("api_name", "wawa_detail");
        Params.put("token", UserHelper.get().getToken());
        // wawa_id names one owned prize and goes with the token, so the lookup is scoped to the
        // current user's session.
        Params.put("wawa_id", wawa_id);
        post("https://203.0.113.10/api/mywawa/api", Params, MyChildDetailBean.class, callback);
    }
    // -------------------------------------------------我的娃娃end------------------------------------------------------

    // -------------------------------------------------显示兑换码页面start------------------------------------------------------

    /**
     * 获取二维码
     */
    public void getTwoNumber(HttpProtocol.Callback<UserCodeBean> callback) {
        HttpParams Params = new HttpParams();
        // get_code sends the token; the sibling get_code_config request below does not.
        Params.put("api_name", "get_code");
        Params.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/api/usercode/api", Params, UserCodeBean.class, callback);
    }

    /**
     * 获取二维码信息
     */
    public void getTwoNumberMsg(HttpProtocol.Callback<UserCodeBean> callback) {
        HttpParams Params = new HttpParams();
        // No token is added, so nothing in this request tells the server who is logged in; it can
        // be sent even when UserHelper holds no token.
        Params.put("api_name", "get_code_config");
        post("https://203.0.113.10/api/usercode/api", Params, UserCodeBean.class, callback);
    }

    // -------------------------------------------------显示兑换码页面end------------------------------------------------------
    // 更新用户信息
    public void getSexOrName(String SexOrName, HttpProtocol.Callback<BaseBean> callback) {
        // fields must already be a serialized JSON object built by the caller. Unlike getSex and
        // getNickname, no uid is sent here, only the token.
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        Params.put("fields", SexOrName);
        post("https://203.0.113.10/api/public/?service=user.updateFields", Params, BaseBean.class, callback);
    }

    /**
     * 修改性别
     * @param sex
     * @param callback
     */
    public void getSex(int sex, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        // uid is read from UserHelper at the same moment as the token, so both describe the same
        // session.
        Params.put("uid", UserHelper.get().getId());
        // Gson's JsonObject writes the int unquoted; sex 1 becomes the string {"sex":1}, which
        // then travels as the single text field "fields".
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sex", sex);
        Params.put("fields", jsonObject.toString());
        // Logs the JSON at error level under the tag "print" on every call.
        Log.e("print","" + jsonObject);
        post("https://203.0.113.10/api/public/?service=user.updateFields", Params, BaseBean.class, callback);
    }

    /**
     * 修改昵称
     * @param nickname
     * @param callback
     */
    public void getNickname(String nickname, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        Params.put("uid", UserHelper.get().getId());
        // Building the JSON through JsonObject escapes quotes and backslashes in the nickname; a"b
        // becomes {"user_nicename":"a\"b"}, so the fields value stays valid JSON whatever the user
        // typed.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_nicename", nickname);
        Params.put("fields", jsonObject.toString());
        post("https://203.0.113.10/api/public/?service=user.updateFields", Params, BaseBean.class, callback);

    }

    /**
     * 修改头像
     * @param file
     * @param callback
     */
    public void getHeading(File file, HttpProtocol.Callback<GetHeadingBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        Params.put("uid", UserHelper.get().getId());
        // okgo's HttpParams keeps a File value as a file parameter rather than a text field, so
        // this request is sent as a multipart upload to the updateAvatar service, and the reply is
        // typed as GetHeadingBean.
        Params.put("file", file);
        post("https://203.0.113.10/api/public/?service=user.updateAvatar", Params, GetHeadingBean.class, callback);
    }

    /**
     * 获取消息通知列表
     * @param page
     * @param pagesize
     * @param callback
     */
    public void getMyMessageList(int page, int pagesize, HttpProtocol.Callback<MessageCenterBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        // This endpoint takes "pagesize", as does the waybill list, while the Record and mywawa
        // lists take "size"; the key must match each endpoint when paging code is reused.
        Params.put("api_name", "get_notice_list");
        Params.put("page", page);
        Params.put("pagesize", pagesize);
        post("https://203.0.113.10/api/notice/api", Params, MessageCenterBean.class, callback);
    }

    /**
     * 获取消息通知详情
     * @param id
     * @param callback
     */
    public void getMyMessageDetail(String id, HttpProtocol.Callback<MessageCentreDetailsBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        Params.put("api_name", "get_notice_info");
        // id is the notice identifier, forwarded without checks under the get_notice_info action.
        Params.put("id", id);
        post("https://203.0.113.10/api/notice/api", Params, MessageCentreDetailsBean.class, callback);
    }

    /**
     * 意见反馈
     * @param content
     * @param contact
     * @param version
     * @param appversion
     * @param model
     * @param callback
     */
    public void commentIdea(String content, String contact, String version, int appversion, String model, HttpProtocol.Callback<BaseBean> callback) {
        // version is sent as a String and appversion as an int, as two separate fields; model and
        // contact go as given, and an empty content is not rejected here.
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        Params.put("api_name", "feedback");
        Params.put("content", content);
        Params.put("contact", contact);
        Params.put("version", version);
        Params.put("appversion", appversion);
        Params.put("model", model);
        post("https://203.0.113.10/api/feedback/api", Params, BaseBean.class, callback);
    }

    /**
     * 游戏记录-列表
     * @param page
     * @param size
     * @param callback
     */
    public void getgamerecordlist(int page, int size, HttpProtocol.Callback<GameRecordListBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        // Game history shares the mywawa endpoint with the prize calls and is paged with "page"
        // and "size".
        Params.put("api_name", "game_history");
        Params.put("page", page);
        Params.put("size", size);
        post("https://203.0.113.10/api/mywawa/api", Params, GameRecordListBean.class, callback);
    }

    /**
     * 游戏记录-获取详情
     * @param hid
     * @param callback
     */
    public void getgamerecorddetail(String hid, HttpProtocol.Callback<GameRecordDetailBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        Params.put("api_name", "game_detail");
        // hid identifies one game entry; the appeal request below sends the same key for the same
        // entry.
        Params.put("hid", hid);
        post("https://203.0.113.10/api/mywawa/api", Params, GameRecordDetailBean.class, callback);
    }

    /**
     * 游戏记录-申诉
     * @param hid
     * @param cause
     * @param callback
     */
    public void gamerecordapply(String hid, String cause, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        Params.put("api_name", "add_appeal");
        Params.put("hid", hid);
        // The caller's cause is sent under the key appeal_type, not "cause".
        Params.put("appeal_type", cause);
        post("https://203.0.113.10/api/mywawa/api", Params, BaseBean.class, callback);
    }

    /**
     * 获取个人信息
     * @param uid
     * @param callback
     */
    public void getInfo(String uid, HttpProtocol.Callback<GetInfoBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        // uid comes from the parameter, not from UserHelper.getId(), so whatever uid the caller
        // passes is sent alongside the current token.
        Params.put("uid", uid);
        post("https://203.0.113.10/api/public/?service=User.getBaseInfo", Params, GetInfoBean.class, callback);
    }

    /**
     * 获取物流 列表
     * @param page
     * @param pagesize
     * @param callback
     */
    public void getAllWayBillList(int page, int pagesize, HttpProtocol.Callback<AllWayBillBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        // Waybills are paged with "pagesize", matching the notice list rather than the mywawa
        // lists.
        Params.put("api_name", "waybill_list");
        Params.put("page", page);
        Params.put("pagesize", pagesize);
        post("https://203.0.113.10/api/waybill/api", Params, AllWayBillBean.class, callback);
    }

    /**
     * 获取可兑换金币的娃娃列表
     * @param callback
     */
    public void getWawaList(HttpProtocol.Callback<DialogExchangeGiftBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        Params.put("api_name", "get_wawa_list");
        // Only token and api_name are sent; the list of prizes that can become coins is built by
        // the server for this token.
        post("https://203.0.113.10/api/mywawa/api", Params, DialogExchangeGiftBean.class, callback);
    }

    /**
     * 娃娃兑换金币
     * @param wawaNumber
     * @param callback
     */
    public void exchangecoins(String wawaNumber, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "set_coin");
        // w_list is a string the caller has already serialized from its chosen prizes; this method
        // does not build or check its format. The same key carries lists in SendWawaAdress,
        // sendChild and exchangeGift.
        params.put("w_list", wawaNumber);
        post("https://203.0.113.10/api/mywawa/api", params, BaseBean.class, callback);
    }

    /**
     * 获取 地址列表
     * @param callback
     */
    public void getAddList(HttpProtocol.Callback<AddListBean> callback) {
        HttpParams params = new HttpParams();
        // Returns the current user's saved addresses, with no paging parameters.
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "addr_list");
        post("https://203.0.113.10/api/addr/api", params, AddListBean.class, callback);
    }

    /**
     * 增加 地址
     * @param username
     * @param mobile
     * @param addr
     * @param addr_info
     * @param callback
     */
    public void addAddress(String username, String mobile, String addr, String addr_info, HttpProtocol.Callback<AddAddBean> callback) {
        HttpParams params = new HttpParams();
        // The four address fields go as separate text fields with no format checks, so an empty
        // mobile or addr reaches the server unchanged.
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "addr_add");
        params.put("username", username);
        params.put("mobile", mobile);
        params.put("addr", addr);
        params.put("addr_info", addr_info);
        post("https://203.0.113.10/api/addr/api", params, AddAddBean.class, callback);
    }

    /**
     * 更改 地址
     * @param addr_id
     * @param username
     * @param mobile
     * @param addr
     * @param addr_info
     * @param callback
     */
    public void changeAddress(String addr_id, String username, String mobile, String addr, String addr_info, HttpProtocol.Callback<AddAddBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "addr_update");
        // addr_id selects the existing entry; the remaining fields and the AddAddBean reply type
        // match addAddress.
        params.put("addr_id", addr_id);
        params.put("username", username);
        params.put("mobile", mobile);
        params.put("addr", addr);
        params.put("addr_info", addr_info);
        post("https://203.0.113.10/api/addr/api", params, AddAddBean.class, callback);
    }

    public void deleteAddress(String addr_id, HttpProtocol.Callback<DeleteAddBean> callback) {
        // Only addr_id and the token are sent; the reply type is DeleteAddBean rather than
        // BaseBean.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "addr_del");
        params.put("addr_id", addr_id);
        post("https://203.0.113.10/api/addr/api", params, DeleteAddBean.class, callback);
    }

    public void setTrans(Trans trans, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        // The type value comes from the Trans enum, so it is limited to "1" or "2"; changeLangue
        // sends the same api_name with an unrestricted string.
        params.put("api_name", "trans");
        params.put("type", trans.getString());
        post("https://203.0.113.10/api/set/api", params, BaseBean.class, callback);
    }

    public void changeLangue(String trans, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "trans");
        // Same action as setTrans, but type is taken raw, so values outside Trans's "1" and "2"
        // reach the server unchanged.
        params.put("type", trans);
        post("https://203.0.113.10/api/set/api", params, BaseBean.class, callback);
    }

    public void setBgmusic(Trans trans, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        // Same shape as setTrans with api_name "bgmusic"; the setting value is again Trans's
        // string.
        params.put("api_name", "bgmusic");
        params.put("type", trans.getString());
        post("https://203.0.113.10/api/set/api", params, BaseBean.class, callback);
    }

    public void setYX(Trans trans, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "yx");
        params.put("type", trans.getString());
        // Logs the outgoing type at error level through LogPlus before the request is posted.
        LogPlus.e("setYX trans.getString() = " + trans.getString());
        post("https://203.0.113.10/api/set/api", params, BaseBean.class, callback);
    }

    public void getFaq(HttpProtocol.Callback<GetFaqBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        // Fetches the FAQ from the settings endpoint with the token; no paging.
        params.put("api_name", "get_faq");
        post("https://203.0.113.10/api/set/api", params, GetFaqBean.class, callback);
    }

    public void getAgreement(HttpProtocol.Callback<UserAgreementBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        // Same settings endpoint, selecting the user agreement text by api_name.
        params.put("api_name", "get_user_agreement");
        post("https://203.0.113.10/api/set/api", params, UserAgreementBean.class, callback);
    }

    /**
     * 获取用户可兑换赠品数量
     * @param callback
     */
    public void getConvertNum(HttpProtocol.Callback<ConvertNumBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        // convertNum returns a count for the current token; the reply is typed as ConvertNumBean.
        params.put("api_name", "convertNum");
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", params, ConvertNumBean.class, callback);
    }

    /**
     * 获取:可兑换赠品列表
     * @param type
     * @param page
     * @param size
     * @param callback
     */
    public void getConvertList(String type, String page, String size, HttpProtocol.Callback<ConvertListBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "giftList");
        params.put("token", UserHelper.get().getToken());
        // This three-argument overload sends api_name "giftList" with a type filter and expects
        // ConvertListBean. The two-argument getConvertList below sends "convertList" and expects
        // GetConvertListBean; Java picks between them by argument count.
        params.put("type", type);
        params.put("page", page);
        params.put("size", size);
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", params, ConvertListBean.class, callback);
    }

    /**
     * 获取赠品邮寄
     * @param address_id
     * @param gift_id
     * @param remark
     * @param callback
     */
    public void getConvertMailGift(String address_id, String gift_id, String remark, HttpProtocol.Callback<MailGiftBean> callback) {
        HttpParams params = new HttpParams();
        // The address goes under "address_id" here, not "addr_id" as in the addr and mywawa calls;
        // remark may be empty.
        params.put("api_name", "mailGift");
        params.put("token", UserHelper.get().getToken());
        params.put("address_id", address_id);
        params.put("gift_id", gift_id);
        params.put("remark", remark);
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", params, MailGiftBean.class, callback);
    }

    /**
     * 赠品兑换列表
     * @param page
     * @param size
     * @param callback
     */
    public void giftConverList(int page, int size, HttpProtocol.Callback<GetGiftListBean> callback) {
        HttpParams params = new HttpParams();
        // Uses api_name "giftConverList" with int paging, a different action from the two-argument
        // getConvertList although both carry the same doc heading.
        params.put("api_name", "giftConverList");
        params.put("token", UserHelper.get().getToken());
        params.put("page", page);
        params.put("size", size);
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", params, GetGiftListBean.class, callback);
    }

    /**
     * 赠品兑换列表
     * @param page
     * @param size
     * @param callback
     */
    public void getConvertList(String page,String size,HttpProtocol.Callback<GetConvertListBean> callback) {
        HttpParams params = new HttpParams();
        // page and size are Strings in this overload; the server receives the same text as with
        // ints.
        params.put("api_name", "convertList");
        params.put("token", UserHelper.get().getToken());
        params.put("page", page);
        params.put("size",size);
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", params, GetConvertListBean.class, callback);
    }

    /**
     * 赠品兑换详情
     * @param gift_id
     * @param callback
     */
    public void getGiftDetails(String gift_id, HttpProtocol.Callback<GiftDetailsBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "giftDetails");
        params.put("token", UserHelper.get().getToken());
        // gift_id selects one gift for giftDetails; the same id feeds getSameGfitList, getBodyNum
        // and giftConvert.
        params.put("gift_id", gift_id);
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", params, GiftDetailsBean.class, callback);
    }

    /**
     * 同款赠品列表
     * @param gift_id
     * @param page
     * @param size
     * @param callback
     */
    public void getSameGfitList(String gift_id,String page,String size,HttpProtocol.Callback<SameGfitListBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "sameGfitList");
        params.put("token", UserHelper.get().getToken());
        // Pages the sameGfitList results for one gift_id, with page and size as Strings.
        params.put("gift_id", gift_id);
        params.put("page", page);
        params.put("size",size);
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", params, SameGfitListBean.class, callback);
    }

    /**
     * 娃娃数量
     * @param gift_id
     * @param callback
     */
    public void getBodyNum(String gift_id,HttpProtocol.Callback<BodyNumListBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "bodyNum");
        params.put("token", UserHelper.get().getToken());
        // bodyNum is asked per gift_id, with no paging.
        params.put("gift_id", gift_id);
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", params, BodyNumListBean.class, callback);
    }

    /**
     * 赠品兑换
     * @param gift_id
     * @param body_id
     * @param body_num
     * @param callback
     */
    public void giftConvert(String gift_id,String body_id,String body_num,HttpProtocol.Callback<GiftConvertBean> callback) {
        HttpParams params = new HttpParams();
        // Shares api_name "giftConvert" with exchangeGift but sends body_id and body_num instead
        // of w_list and expects GiftConvertBean; which fields the server reads in each form is
        // decided on the server side.
        params.put("api_name", "giftConvert");
        params.put("token", UserHelper.get().getToken());
        params.put("body_id", body_id);
        params.put("gift_id", gift_id);
        params.put("body_num",body_num);
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", params, GiftConvertBean.class, callback);
    }

    public void SendWawaAdress(String listString, String addr_id, String remark, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        // set_mail sends the prize list together with addr_id and remark, while sendChild uses the
        // "mail" action with only w_list; the two return different bean types.
        params.put("api_name", "set_mail");
        params.put("token", UserHelper.get().getToken());
        params.put("addr_id", addr_id);
        params.put("remark", remark);
        params.put("w_list", listString);
        post("https://203.0.113.10/api/mywawa/api", params, BaseBean.class, callback);
    }

    public void sendChild(String listString, HttpProtocol.Callback<SendChildBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "mail");
        params.put("token", UserHelper.get().getToken());
        // Only w_list is sent under the "mail" action, and the reply is typed as SendChildBean.
        params.put("w_list", listString);
        post("https://203.0.113.10/api/mywawa/api", params, SendChildBean.class, callback);
    }

    public void sureGet(String orderNumber, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "confirm");
        params.put("token", UserHelper.get().getToken());
        // The caller's orderNumber is sent under the key "waybillno".
        params.put("waybillno", orderNumber);
        post("https://203.0.113.10/api/waybill/api", params, BaseBean.class, callback);
    }

    public void exchangeGift(String gift_id, String listString, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "giftConvert");
        params.put("token", UserHelper.get().getToken());
        params.put("gift_id", gift_id);
        // Posts to the Record endpoint with the same api_name as giftConvert but with a serialized
        // prize list and a plain BaseBean reply.
        params.put("w_list", listString);
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", params, BaseBean.class, callback);
    }

    /**
     * 微信充值
     * @param pay_id
     * @param callback
     */
    public void WXcharge(String pay_id,HttpProtocol.Callback<WxPaybean> callback){
        HttpParams Params = new HttpParams();
        // The three recharge methods differ only in the "type" text ("1" here, "2" in ZFBcharge,
        // "3" in paypalRecharge) and in the bean class the reply is typed as; pay_id always
        // travels under "coin_id".
        Params.put("api_name", "recharge");
        Params.put("token", UserHelper.get().getToken());
        Params.put("coin_id", pay_id);
        Params.put("type","1");
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", Params,WxPaybean.class, callback);
    }

    /**
     * 支付宝充值
     * @param pay_id
     * @param callback
     */

    public void ZFBcharge(String pay_id, HttpProtocol.Callback<ZfbPaybean> callback){
        HttpParams Params = new HttpParams();
        Params.put("api_name", "recharge");
        Params.put("token", UserHelper.get().getToken());
        Params.put("coin_id", pay_id);
        // Identical to WXcharge except for type "2" and the ZfbPaybean reply.
        Params.put("type","2");
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", Params, ZfbPaybean.class, callback);
    }

    /**
     * paypal支付
     * @param pay_id
     * @param callback
     */
    public void paypalRecharge(String pay_id, HttpProtocol.Callback<PaypalBean> callback){
        HttpParams Params = new HttpParams();
        Params.put("api_name", "recharge");
        Params.put("token", UserHelper.get().getToken());
        Params.put("coin_id", pay_id);
        // Identical to WXcharge except for type "3" and the PaypalBean reply.
        Params.put("type","3");
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", Params, PaypalBean.class, callback);
    }

    /**
     * 获取公司信息
     * @param callback
     */
    public void getCompanyInfo(HttpProtocol.Callback<CompanyInfoBean> callback){
        HttpParams Params = new HttpParams();
        // Company info comes from the settings endpoint under get_company_name.
        Params.put("api_name", "get_company_name");
        Params.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/api/set/api", Params, CompanyInfoBean.class, callback);
    }

    /**
     * 获取 常见问题和建议
     * @param callback
     */
    public void getKnow(HttpProtocol.Callback<KnowBean> callback) {
        HttpParams Params = new HttpParams();
        // get_know on the same settings endpoint, with the token.
        Params.put("api_name", "get_know");
        Params.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/api/set/api", Params, KnowBean.class, callback);
    }

    public void getPayList(HttpProtocol.Callback<PayBean> callback) {
        HttpParams Params = new HttpParams();
        // The list of payment types comes from the Record endpoint, the same one the recharge
        // calls post to.
        Params.put("api_name", "get_paytype_list");
        Params.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", Params, PayBean.class, callback);
    }

    public void setUmengPushToken(String pushToken, HttpProtocol.Callback<BaseBean> callback) {
        // Token and id are read once into locals, so the emptiness check and the request use the
        // same values even if UserHelper changes in between.
        String token = UserHelper.get().getToken();
        String id = UserHelper.get().getId();
        // TextUtils.isEmpty is true for null or zero length. If any of the three is empty, the
        // method returns before posting and never calls the callback, so the caller gets neither
        // success nor failure; before login, for example, the token is empty and nothing is sent.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(id) || TextUtils.isEmpty(pushToken)) return;

        HttpParams Params = new HttpParams();
        Params.put("token", token);
        Params.put("uid", id);
        JsonObject jsonObject = new JsonObject();
        // The push token is wrapped as {"androidtoken":...} and sent through the same updateFields
        // service used for the profile edits.
        jsonObject.addProperty("androidtoken", pushToken);
        Params.put("fields", jsonObject.toString());
        post("https://203.0.113.10/api/public/?service=user.updateFields", Params, BaseBean.class, callback);
    }

    public void getVersion(HttpProtocol.Callback<VersionBean> callback) {
        HttpParams Params = new HttpParams();
        // Sends no token, so the version check does not depend on a logged-in user.
        Params.put("api_name", "get_version");
        post("https://203.0.113.10/api/usercode/api", Params, VersionBean.class, callback);
    }
    public void exchangeTwoNumber(String code,HttpProtocol.Callback<BaseBean> callback) {
        HttpParams Params = new HttpParams();
        // The code is sent as given under "code", together with the token, under the convert_code
        // action.
        Params.put("api_name" , "convert_code");
        Params.put("token", UserHelper.get().getToken());
        Params.put("code" , code);
        post("https://203.0.113.10/api/usercode/api", Params, BaseBean.class, callback);
    }

    /**
     * Two fixed constants, each carrying the text sent as "type" by setTrans, setBgmusic and
     * setYX; only "1" and "2" can be produced through this enum.
     */
    public enum Trans {
        ONE("1"),
        TWO("2");

        /**
         * Not declared final, but it is assigned only in the constructor, so each constant's value
         * never changes.
         */
        private String string;

        Trans(String string) {
            this.string = string;
        }

        /**
         * Returns the text put into the request, for example "2" for TWO.
         */
        public String getString() {
            return string;
        }
    }
}
