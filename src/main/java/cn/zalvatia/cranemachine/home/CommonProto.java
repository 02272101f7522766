/*
 * Wraps the app's server requests in one lazily created singleton. Each method builds form
 * parameters and hands them to the inherited post helper with a bean class, and the parsed result
 * reaches the caller only through the callback. Most requests carry an api_name that selects the
 * operation and the current user's token. The token is read at call time, so it belongs to whoever
 * is logged in when the request is made. Several operations share one endpoint and differ only in
 * api_name.
 */
package cn.zalvatia.cranemachine.home;

import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.zalvatia.cranemachine.base.BaseBean;
import cn.zalvatia.cranemachine.base.http.WrapHttpProtocol;
import cn.zalvatia.cranemachine.home.bean.AudienceDetailBean;
import cn.zalvatia.cranemachine.home.bean.AudienceListBean;
import cn.zalvatia.cranemachine.home.bean.AudienceWawaBean;
import cn.zalvatia.cranemachine.home.bean.CansendBean;
import cn.zalvatia.cranemachine.home.bean.GetKeywordBean;
import cn.zalvatia.cranemachine.home.bean.GetQuickBean;
import cn.zalvatia.cranemachine.home.bean.HomeHotBean;
import cn.zalvatia.cranemachine.home.bean.IndexListBean;
import cn.zalvatia.cranemachine.home.bean.NewNoticeBean;
import cn.zalvatia.cranemachine.home.bean.ServiceSwitchBean;
import cn.zalvatia.cranemachine.mine.bean.PersonServiceBean;
import cn.zalvatia.cranemachine.utils.helper.UserHelper;

import com.lzy.okgo.model.HttpParams;

public class CommonProto extends WrapHttpProtocol {

    /**
     * The holder class defers creating the instance until get() first runs, and JVM class
     * initialization makes that creation happen once even across threads.
     */
    private static class InstanceHolder {
        private static final CommonProto sProtocol = new CommonProto();
    }

    public static CommonProto get() {
        return InstanceHolder.sProtocol;
    }

    /**
     * Private, so get() is the only way to obtain an instance.
     */
    private CommonProto() {
    }

    /**
     * Requests one page of the index listing; page and size are passed through without any range
     * check.
     */
    public void indexList(int page, int size, HttpProtocol.Callback<IndexListBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "index");
        httpParams.put("token", UserHelper.get().getToken());
        httpParams.put("page", page);
        httpParams.put("size", size);
        post("https://203.0.113.10/api/mywawa/api", httpParams, IndexListBean.class, callback);
    }

    /**
     * Unlike the other methods, this sends no parameters and so no token; the operation is chosen
     * by the query in the URL instead.
     */
    public void homeHot(HttpProtocol.Callback<HomeHotBean> callback) {
        post("https://203.0.113.10/api/public/?service=Home.getHot", null, HomeHotBean.class, callback);
    }

    //获取首页新通知
    public void get_new_notice(HttpProtocol.Callback<NewNoticeBean> callback) {
        // Sends only the operation name and token, posting to the notice endpoint rather than the
        // shared one.
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "get_new_notice");
        httpParams.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/api/notice/api", httpParams, NewNoticeBean.class, callback);
    }

    /**
     * 首页观众列表
     * @param roomId
     * @param callback
     */
    public void game_audience(String roomId,HttpProtocol.Callback<AudienceListBean> callback){
        // Same operation and endpoint as the paged overload below, but it omits page and size.
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "game_audience");
        httpParams.put("token", UserHelper.get().getToken());
        httpParams.put("room_id", roomId);
        post("https://203.0.113.10/api/mywawa/api", httpParams, AudienceListBean.class, callback);
    }

    /**
     * Paged variant of the audience list; the two overloads differ only in the page and size
     * fields.
     */
    public void game_audience(int page,int size,String roomId,HttpProtocol.Callback<AudienceListBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "game_audience");
        httpParams.put("token", UserHelper.get().getToken());
        httpParams.put("room_id", roomId);
        httpParams.put("page", page);
        httpParams.put("size", size);
        post("https://203.0.113.10/api/mywawa/api", httpParams, AudienceListBean.class, callback);
    }

    /**
     * 观众列表点击的详情页面
     * @param user_id
     * @param callback
     */
    public void audience_detail(String user_id,HttpProtocol.Callback<AudienceDetailBean> callback){
        // user_id selects whose detail is returned, and it is sent alongside the caller's token,
        // not instead of it.
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "audience_detail");
        httpParams.put("token", UserHelper.get().getToken());
        httpParams.put("user_id",user_id);
        post("https://203.0.113.10/api/mywawa/api", httpParams, AudienceDetailBean.class, callback);
    }
    /**
     * Pages through one user's list by page only; unlike the other paged calls, no size is sent.
     */
    public void audience_wawa(String user_id, int page,HttpProtocol.Callback<AudienceWawaBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "audience_wawa");
        httpParams.put("token", UserHelper.get().getToken());
        httpParams.put("page", page);
        httpParams.put("user_id",user_id);
        post("https://203.0.113.10/api/mywawa/api", httpParams, AudienceWawaBean.class, callback);
    }


    /**
     * 发送私人服务
     */
    public void sendPersonService(String room_id, String service_text_id, HttpProtocol.Callback<BaseBean> callback){
        // The reply is parsed only as BaseBean, so nothing beyond the base fields reaches the
        // callback.
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "room_game_service");
        httpParams.put("token", UserHelper.get().getToken());
        httpParams.put("room_id",room_id);
        httpParams.put("service_text_id",service_text_id);
        post("https://203.0.113.10/api/room/api", httpParams, BaseBean.class, callback);

    }

    /**
     * Shares the room endpoint with sendPersonService and get_service_switch, differing only in
     * api_name.
     */
    public void getPersonServiceList(HttpProtocol.Callback<PersonServiceBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "room_service_text");
        httpParams.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/api/room/api", httpParams, PersonServiceBean.class, callback);
    }

    /**
     * 获取可赠送娃娃列表
     *
     * @param callback
     */
    public void canSendList(HttpProtocol.Callback<CansendBean> callback) {
        // Takes no argument besides the callback, so the list returned depends only on the token
        // sent.
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "my_donation_wawa");
        httpParams.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/api/mywawa/api", httpParams, CansendBean.class, callback);
    }

    /**
     * 赠送娃娃
     *
     * @param callback
     */
    public void sendChild(String w_list, String to_user_id, String msg, HttpProtocol.Callback<BaseBean> callback) {
        // w_list is sent as one string exactly as given, so the caller must format it; the reply
        // is parsed only as BaseBean.
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "donation_wawa");
        httpParams.put("token", UserHelper.get().getToken());
        httpParams.put("w_list", w_list);
        httpParams.put("to_user_id", to_user_id);
        httpParams.put("msg", msg);
        post("https://203.0.113.10/api/mywawa/api", httpParams, BaseBean.class, callback);
    }

    /**
     * 快捷礼物
     *
     * @param callback
     */
    public void get_quick(HttpProtocol.Callback<GetQuickBean> callback) {
        // Uses the settings endpoint, which get_keyword also uses with a different api_name.
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "get_quick");
        httpParams.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/api/set/api", httpParams, GetQuickBean.class, callback);
    }

    /**
     * 房间界面显示服务点击列表
     *
     * @param callback
     */
    public void get_service_switch(HttpProtocol.Callback<ServiceSwitchBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "get_service_switch");
        httpParams.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/api/room/api", httpParams, ServiceSwitchBean.class, callback);
    }

    /**
     * 关键词查询
     *
     * @param callback
     */
    public void get_keyword(HttpProtocol.Callback<GetKeywordBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "get_keyword");
        httpParams.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/api/set/api", httpParams, GetKeywordBean.class, callback);
    }

    /**
     * 判断房间人数是否达到上限
     * @param roomId
     * @param callback
     */
    public void checkRoomPeopleMax(String roomId,HttpProtocol.Callback<BaseBean> callback){
        // The outcome comes back only as BaseBean fields, so the caller must read the base result
        // to decide whether to enter the room.
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "before_into_room");
        httpParams.put("room_id", roomId);
        httpParams.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/api/mywawa/api", httpParams, BaseBean.class, callback);
    }
}
