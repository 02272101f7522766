// Stand-in for the HttpProtocol of cn.dlc.commonlibrary (not served by any registry): posts the
// params as a form (multipart when a file is among them) with OkHttp, reads the JSON reply with
// Gson into the class asked for, and answers the callback on the main thread.
package cn.dlc.commonlibrary.http.protocol;

import android.os.Handler;
import android.os.Looper;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpProtocol {
    private static final OkHttpClient sClient = new OkHttpClient();
    private static final Gson sGson = new Gson();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public interface Callback<T> {
        void onSuccess(T t);

        void onFailed(int errorCode, ErrorMsgException e);
    }

    protected <T> void post(String url, HttpParams params, final Class<T> clazz, final Callback<T> callback) {
        if (params == null) {
            params = new HttpParams();
        }
        Request request = new Request.Builder().url(url).post(body(params)).build();
        sClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final T t = sGson.fromJson(response.body().string(), clazz);
                    if (t == null) {
                        throw new IOException("empty reply, HTTP " + response.code());
                    }
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(t);
                        }
                    });
                } catch (Exception e) {
                    fail(callback, "unreadable reply: " + e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
    }

    private static RequestBody body(HttpParams params) {
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            multipart.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
        }
        for (Map.Entry<String, File> e : params.fileParamsMap.entrySet()) {
            File file = e.getValue();
            multipart.addFormDataPart(e.getKey(), file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        return multipart.build();
    }

    private <T> void fail(final Callback<T> callback, final String message) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(-1, new ErrorMsgException(message));
            }
        });
    }
}
