package cn.galvevex.feiyuexuetang.util2;

import cn.galvevex.feiyuexuetang.AppContext;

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

    static {
        client.setConnectTimeout(60, TimeUnit.SECONDS);
    }

    public static Request buildRequest(String requestUrl) {
        String userCode = StringUtil.encodeBase64(AppContext.getUserPortrait());
        String userPass = StringUtil.encodeBase64(AppContext.getUserNickname());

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
    public static Response execute2(Request request) throws IOException {
        return client.newCall(request).execute();
    }
}
