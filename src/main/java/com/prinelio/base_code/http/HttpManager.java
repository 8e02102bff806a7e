/*
 * The static entry points build an OkHttp Request, tag it, call onStart and queue it on the shared
 * client. ResponseDispatcher reads the reply on OkHttp's thread and posts a Delivery to the main
 * handler, which calls onFinish and then RequestCallback.deliver. deliver takes the result type
 * from the callback subclass's generic argument and parses with Gson. cancel walks the client's
 * dispatcher for calls that carry an equal tag.
 */
package com.prinelio.base_code.http;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.prinelio.base_code.bean.BaseBean;
import com.prinelio.base_code.net.RetrofitFactory;
import com.prinelio.base_code.utils.CommonUtil;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Plain requests outside Retrofit: the reply is parsed into the callback's type argument (a
 * String is handed over as it came) and every callback runs on the main thread. Requests carry a
 * tag so that a closing screen can cancel its own.
 */
public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();
    /**
     * Bound to the main looper, so every posted Delivery runs on the UI thread, whatever thread
     * queued it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    /** GET url with params in the query. */
    public static <T> void get(String url, Map<String, String> params, Object tag, RequestCallback<T> callback) {
        // HttpUrl.get throws on a URL it can't parse; params must not be null, and each value is
        // percent-encoded into the query.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        INSTANCE.enqueue(new Request.Builder().url(builder.build()).tag(tag).build(), callback);
    }

    /** POST url with params as a form body, out of the URL. */
    public static <T> void post(String url, Map<String, String> params, Object tag, RequestCallback<T> callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        INSTANCE.enqueue(new Request.Builder().url(url).tag(tag).post(body.build()).build(), callback);
    }

    /** GET url into the folder dir of the external storage; the callback is handed the saved file's path. */
    public static void download(String url, String dir, Context context, RequestCallback<String> callback) {
        // download calls onStart itself because it skips enqueue. Its tag is the context, so
        // cancel(context) stops it.
        callback.onStart();
        Request request = new Request.Builder().url(url).tag(context).build();
        // dir is relative to the external storage root; for example, "app/apk" saves under that
        // root's app/apk folder.
        client().newCall(request).enqueue(new DownloadDispatcher(INSTANCE, callback, new File(Environment.getExternalStorageDirectory(), dir)));
    }

    /** POST params and files as a multipart form; the callback hears the upload's size when it has gone. */
    public static <T> void uploadFiles(String url, Map<String, String> params, List<File> files, Object tag, RequestCallback<T> callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue());
        }
        long size = 0;
        for (File file : files) {
            // Every file goes under the same part name "file", typed as raw bytes and named by its
            // local file name.
            body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            size += file.length();
        }
        // Reported once, before the request is queued and before onStart. Written and total both
        // equal the files' summed length, so two files of 100 and 300 bytes give (400, 400, true).
        callback.onProgress(size, size, true);
        INSTANCE.enqueue(new Request.Builder().url(url).tag(tag).post(body.build()).build(), callback);
    }

    private <T> void enqueue(Request request, RequestCallback<T> callback) {
        // onStart runs on the caller's thread, before the call is queued.
        callback.onStart();
        client().newCall(request).enqueue(new ResponseDispatcher<>(this, callback));
    }

    static OkHttpClient client() {
        return RetrofitFactory.getHttpClient();
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** Cancels the waiting and running requests made with that tag. */
    public void cancel(Object tag) {
        // The queued list is copied and the running calls are added, so cancelling can't disturb
        // the lists being walked.
        List<Call> calls = new ArrayList<>(client().dispatcher().queuedCalls());
        calls.addAll(client().dispatcher().runningCalls());
        for (Call call : calls) {
            // A null tag matches nothing. equals lets an equal tag match, not only the same
            // object.
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * One request's callbacks, on the main thread: onStart, then onFinish, then onSuccess with a
     * successful reply, onError(code, msg) with a refused one, or onFailure when nothing came back.
     */
    public static abstract class RequestCallback<T> {
        final Type type;

        public RequestCallback() {
            // For new RequestCallback<UserBean>() {} the type is UserBean. A subclass without a
            // direct type argument, such as a raw or further-derived one, falls back to String.
            Type superType = getClass().getGenericSuperclass();
            type = superType instanceof ParameterizedType ? ((ParameterizedType) superType).getActualTypeArguments()[0] : String.class;
        }

        public void onStart() {
        }

        public void onFinish() {
        }

        public abstract void onSuccess(T response);

        public void onFailure(Request request, Exception e) {
            CommonUtil.showToast("网络中断，请检查您的网络状态");
        }

        public void onError(int code, String msg) {
            CommonUtil.showToast(msg);
        }

        public void onProgress(long written, long total, boolean done) {
        }

        @SuppressWarnings("unchecked")
        void deliver(int code, String body) {
            // An identity check: only a String argument skips parsing and gets the raw body.
            if (type == String.class) {
                onSuccess((T) body);
                return;
            }
            // This parse runs on the main thread. An empty body makes Gson return null, which
            // reaches onSuccess as null.
            Object result = new Gson().fromJson(body, type);
            // A parsed BaseBean whose success isn't 1 goes to onError with the HTTP code (always
            // 2xx here) and the server's msg. Other types always reach onSuccess.
            if (result instanceof BaseBean && !((BaseBean) result).isSuccess()) {
                onError(code, ((BaseBean) result).getMsg());
            } else {
                onSuccess((T) result);
            }
        }
    }
}
