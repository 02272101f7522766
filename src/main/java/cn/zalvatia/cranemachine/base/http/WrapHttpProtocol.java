/*
 * Routes every API post through one place, which can redirect the host and sorts decoded replies
 * by code before the caller's callback sees them.
 */
package cn.zalvatia.cranemachine.base.http;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.zalvatia.cranemachine.base.BaseBean;

import com.lzy.okgo.model.HttpParams;

/**
 * The base of the app's API classes: a reply whose code is not 1 reaches onFailed with the
 * server's message.
 */
public class WrapHttpProtocol extends HttpProtocol {
    /** The server's host as the API classes name it. */
    private static final String SERVER = "203.0.113.10";
    /** A system property that, when set, puts another host (with its port) in SERVER's place. */
    public static final String SERVER_PROPERTY = "cranemachine.server";

    @Override
    protected <T> void post(String url, HttpParams params, Class<T> clazz, final Callback<T> callback) {
        // Read on every call, so setting or clearing the property affects the next request.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null) {
            // Swaps only the exact host between "://" and the next slash. For example, a value
            // ending in /img, as ApiTest sets, also puts that path in front of the rest of the
            // URL.
            url = url.replace("://" + SERVER + "/", "://" + server + "/");
        }
        super.post(url, params, clazz, new Callback<T>() {
            @Override
            public void onSuccess(T t) {
                // Requires clazz to be a BaseBean subclass; any other reply type fails this cast.
                BaseBean bean = (BaseBean) t;
                if (bean.code == 1) {
                    callback.onSuccess(t);
                } else {
                    callback.onFailed(bean.code, new ErrorMsgException(bean.msg));
                }
            }

            @Override
            public void onFailed(int errorCode, ErrorMsgException e) {
                callback.onFailed(errorCode, e);
            }
        });
    }
}
