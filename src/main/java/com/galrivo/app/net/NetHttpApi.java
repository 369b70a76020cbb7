/*
 * Builds a single shared Retrofit on first use and hands out service proxies from it. Its OkHttp
 * client allows 15 s to connect and 20 s per read, and an interceptor adds the stored token.
 * Retrofit returns RxJava Observables and fastjson turns response bodies into beans.
 */
package com.galrivo.app.net;

import android.text.TextUtils;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.galrivo.app.util.SPUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The one Retrofit of the app. Every request carries the stored access token in the "token" header.
 */
public class NetHttpApi {

    /**
     * Created lazily by getInstance under that method's lock; null until the first call.
     */
    private static NetHttpApi instance;
    private final Retrofit retrofit;

    private NetHttpApi() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token is read on every request rather than once at build time. A
                        // token saved at login, or cleared at logout, therefore applies to the
                        // next call without rebuilding the client.
                        String token = SPUtil.getInstance().getString("access_token");
                        Request request = chain.request();
                        // When no token is stored, the request goes out unchanged, so calls made
                        // before login carry no token header.
                        if (!TextUtils.isEmpty(token)) {
                            // header() replaces any "token" header already on the request instead
                            // of adding a second one.
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(NetUrl.BASE_CLIENT_RES_URL)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new Retrofit2ConverterFactory().setParserFeatures(new Feature[]{Feature.SupportNonPublicField}))
                .build();
    }

    /**
     * synchronized so that two threads calling at the same time cannot each build a client.
     */
    public static synchronized NetHttpApi getInstance() {
        if (instance == null) {
            instance = new NetHttpApi();
        }
        return instance;
    }

    /**
     * Each call creates a new proxy for the interface; callers may keep and reuse it.
     */
    public <S> S getService(Class<S> service) {
        return retrofit.create(service);
    }
}
