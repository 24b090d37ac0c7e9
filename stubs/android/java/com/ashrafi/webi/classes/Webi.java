// Stand-in for the Webi HTTP library (com.ashrafi.webi), which no registry serves: own code
// written from this app's calls. It sends the request with OkHttp and answers on the main thread.
package com.ashrafi.webi.classes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ashrafi.webi.enums.Methods;
import com.ashrafi.webi.interfaces.OnFailed;
import com.ashrafi.webi.interfaces.OnResponse;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request, built by chained calls and sent by connect(). The URL is the default of
 * WebiConfig when with() runs, unless from() names another. Callbacks may be set before or after
 * connect(): they are read when the answer is handed to the main thread.
 */
public class Webi {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String url;
    private Methods method = Methods.GET;
    private final Map<String, String> posts = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private int retryTimes = 1;
    private int readTimeOut = 10000;
    private OnResponse onResponse;
    private OnFailed onFailed;

    private Webi() {
        url = WebiConfig.init().getDefaultUrl();
    }

    public static Webi with(Context context) {
        return new Webi();
    }

    public Webi from(String url) {
        this.url = url;
        return this;
    }

    public Webi setMethod(Methods method) {
        this.method = method;
        return this;
    }

    /** A null value is sent as the text "null". */
    public Webi addPost(String key, Object value) {
        posts.put(key, String.valueOf(value));
        return this;
    }

    public Webi addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public Webi setBearerToken(String token) {
        return addHeader("Authorization", "Bearer " + token);
    }

    /** How many times in all the request is sent while no reply comes. */
    public Webi setRetryTimes(int times) {
        retryTimes = Math.max(1, times);
        return this;
    }

    public Webi setReadTimeOut(int millis) {
        readTimeOut = millis;
        return this;
    }

    public Webi onResponse(OnResponse onResponse) {
        this.onResponse = onResponse;
        return this;
    }

    public Webi setOnFailed(OnFailed onFailed) {
        this.onFailed = onFailed;
        return this;
    }

    public Webi connect() {
        Request.Builder request = new Request.Builder();
        if (method == Methods.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> post : posts.entrySet()) {
                form.add(post.getKey(), post.getValue());
            }
            request.url(url).post(form.build());
        } else {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> post : posts.entrySet()) {
                query.addQueryParameter(post.getKey(), post.getValue());
            }
            request.url(query.build());
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        OkHttpClient client = CLIENT.newBuilder()
                .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                .build();
        send(client, request.build(), retryTimes);
        return this;
    }

    private void send(OkHttpClient client, Request request, int triesLeft) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (triesLeft > 1) {
                    send(client, request, triesLeft - 1);
                } else {
                    MAIN.post(() -> {
                        if (onFailed != null) {
                            onFailed.failed(-1);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                MAIN.post(() -> {
                    if (code >= 200 && code < 300) {
                        if (onResponse != null) {
                            onResponse.Response(body, url);
                        }
                    } else if (onFailed != null) {
                        onFailed.failed(code);
                    }
                });
            }
        });
    }
}
