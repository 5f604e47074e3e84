/*
 * Builds and caches Retrofit ApiService instances: one plain, one encrypted, each tied to the
 * application it was made with. getInstance picks the cached client by the encry flag and rebuilds
 * it only when the application context differs. The constructor takes the base URL from the
 * application for that flag. For the encrypted client only, it adds an interceptor that stamps
 * user headers on every request.
 */
package com.ralbezo.core.booklib.net;

import android.content.Context;

import com.ralbezo.core.base.CustumApplication;
import com.ralbezo.core.booklib.bean.UserInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One client per encry flag and application. The encrypted (signed-in) client names the user in
 * the userid and token headers of every request, so calls without params still reach the user's
 * data.
 */
public class RetrofitClient {
    /**
     * The two caches are independent, so asking for one flag never rebuilds the other.
     */
    private static RetrofitClient plainClient;
    private static RetrofitClient userClient;

    /**
     * Kept so getInstance can detect a client built for a different application object.
     */
    private final CustumApplication application;
    private ApiService api;

    private RetrofitClient(Context context, final boolean encry) {
        application = (CustumApplication) context.getApplicationContext();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (encry) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // The user is read on each request, not at construction, so credentials saved
                    // after the client is built still reach the headers.
                    UserInfo user = application.GetUserInfo(application);
                    Request request = chain.request().newBuilder()
                            .header("userid", user.getUserID())
                            .header("token", user.getUserPass())
                            .build();
                    return chain.proceed(request);
                }
            });
        }
        // Gson decodes the JSON bodies into the beans, and the RxJava2 adapter is what lets
        // ApiService methods return Flowable.
        api = new Retrofit.Builder()
                .baseUrl(application.GetBaseUrl(application, encry))
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * A null encry counts as false.
     */
    public static synchronized RetrofitClient getInstance(Context context, Boolean encry) {
        // Boolean.TRUE.equals treats null as false without unboxing it.
        if (Boolean.TRUE.equals(encry)) {
            // The client is rebuilt when the cached one belongs to another application object, for
            // example the first call after a new Application instance.
            if (userClient == null || userClient.application != context.getApplicationContext()) {
                userClient = new RetrofitClient(context, true);
            }
            return userClient;
        }
        if (plainClient == null || plainClient.application != context.getApplicationContext()) {
            plainClient = new RetrofitClient(context, false);
        }
        return plainClient;
    }

    public ApiService getApi() {
        return api;
    }
}
