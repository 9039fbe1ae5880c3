package cn.galvevex.feiyuexuetang.util;

import cn.galvevex.feiyuexuetang.AppContext;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Okhttp网络库工具类
 */
public final class HttpClientUtil {
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * The server's address ("http://127.0.0.1:8080"); when the system property is set, every
     * request and image load goes there instead of the host written in its URL.
     */
    private static final String SERVER = System.getProperty("api.server");

    static {
        client.setConnectTimeout(60, TimeUnit.SECONDS);
        client.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                return chain.proceed(request.newBuilder().url(toServer(request.urlString())).build());
            }
        });
    }

    /**
     * @return the url with its scheme and host replaced by the configured server, if any
     */
    public static String toServer(String url) {
        if (SERVER == null || url == null || !url.startsWith("http")) {
            return url;
        }
        return url.replaceFirst("^https?://[^/]+", SERVER);
    }

    public static Request buildRequest(String requestUrl) {
        String userCode = StringUtil.encodeBase64(AppContext.getUserCode());
        String userPass = StringUtil.encodeBase64(AppContext.getUserPassword());

        return new Request.Builder().url(requestUrl)
                .addHeader("User-Code", userCode)
                .addHeader("User-Pass", userPass)
                .build();
    }

    /**
     * 当前是同步调用的，因此要把这个请求放在子线程池中调用，会出现{@link android.os.NetworkOnMainThreadException} 异常
     *
     * @param request 将要发的请求
     * @return 返回的响应值
     */
    public static Response execute(Request request) throws IOException {
        return client.newCall(request).execute();
    }
}
