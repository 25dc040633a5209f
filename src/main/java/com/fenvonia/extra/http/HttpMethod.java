/*
 * Holds one Retrofit instance built on an OkHttp client whose cookie jar writes into and reads
 * from a static list shared by every instance. getInstance rebuilds the instance whenever the base
 * URL setting differs from the one it was built with; because the cookie list is static, the
 * session survives that rebuild. Services come from create, either on the shared client or on a
 * copy with longer timeouts that keeps the same cookie jar.
 */
package com.fenvonia.extra.http;

import android.content.Context;

import com.fenvonia.extra.constant.BaseConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：Retrofit 服务（RxJava 与协程两种）共用一个客户端和会话 Cookie。
 * 服务器地址取系统设置 {@link #BASE_URL_SETTING}，没有设置时用 {@link BaseConstant#BASE_URL}。
 */
public class HttpMethod {

    /** 服务器地址的设置项（以 / 结尾） */
    public static final String BASE_URL_SETTING = "campus.baseUrl";

    /**
     * Replaced, not updated, when the base URL changes; services created earlier keep calling the
     * old address.
     */
    private static HttpMethod instance;

    /** 会话 Cookie（JSESSIONID 等），登录后由服务器写入 */
    private static final List<Cookie> COOKIES = new ArrayList<>();

    private final String baseUrl;
    private final Retrofit retrofit;

    private HttpMethod(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        synchronized (COOKIES) {
                            for (Cookie cookie : cookies) {
                                // Any stored cookie with the same name goes first, whatever its
                                // domain, so a reply carrying an already expired cookie (for
                                // example Max-Age=0) deletes it without adding it back.
                                removeCookie(cookie.name());
                                if (cookie.expiresAt() > System.currentTimeMillis()) {
                                    COOKIES.add(cookie);
                                }
                            }
                        }
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        // Matches are copied out under the lock so OkHttp works on its own list
                        // while other threads change COOKIES.
                        List<Cookie> matching = new ArrayList<>();
                        synchronized (COOKIES) {
                            for (Cookie cookie : COOKIES) {
                                if (cookie.matches(url)) {
                                    matching.add(cookie);
                                }
                            }
                        }
                        return matching;
                    }
                })
                .build();
        // Retrofit throws IllegalArgumentException here if the base URL lacks a trailing slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static HttpMethod getInstance(Context context) {
        return getInstance();
    }

    public static synchronized HttpMethod getInstance() {
        String baseUrl = System.getProperty(BASE_URL_SETTING, BaseConstant.BASE_URL);
        // The system property is read on every call, so changing it makes the next call build a
        // new client.
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new HttpMethod(baseUrl);
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * 同 create(Class)，但连接和读取的超时为 timeoutMillis（查询较慢的统计接口用）
     */
    public <T> T create(Context context, long timeoutMillis, Class<T> service) {
        // The cast holds because the constructor gave Retrofit an OkHttpClient; newBuilder keeps
        // its cookie jar, so a service made with 60000 gets 60-second connect and read timeouts
        // and still sends the session cookie.
        OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder()
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .build();
        return retrofit.newBuilder().client(client).build().create(service);
    }

    /**
     * 当前会话的 Cookie，形如 name=value，没有时返回 null
     */
    public static String getCookie(String name) {
        synchronized (COOKIES) {
            for (Cookie cookie : COOKIES) {
                if (cookie.name().equals(name)) {
                    return cookie.name() + "=" + cookie.value();
                }
            }
        }
        return null;
    }

    /**
     * Only called inside synchronized (COOKIES); walks backwards so removing index i does not skip
     * the next element.
     */
    private static void removeCookie(String name) {
        for (int i = COOKIES.size() - 1; i >= 0; i--) {
            if (COOKIES.get(i).name().equals(name)) {
                COOKIES.remove(i);
            }
        }
    }
}
