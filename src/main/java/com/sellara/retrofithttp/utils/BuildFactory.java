/*
 * Builds Retrofit service proxies for a given base URL that parse JSON with Gson. Each create call
 * makes a new OkHttpClient and Retrofit, so services share no connection pool. The client's
 * interceptor adds the stored "token" setting as the Authorization header. The factory itself is a
 * lazily created singleton guarded by a synchronized getter.
 */
package com.sellara.retrofithttp.utils;

import android.text.TextUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BuildFactory {
    private static BuildFactory mFactory;

    private BuildFactory() {
    }

    public static synchronized BuildFactory getInstance() {
        if (mFactory == null) {
            mFactory = new BuildFactory();
        }
        return mFactory;
    }

    public <T> T create(Class<T> service, String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            // The token is read again on every request, so a token saved after create was called
            // still applies.
            String token = SPUtils.getInstance().getString("token");
            // A request that already sets Authorization keeps its own value, and a null or empty
            // token leaves the request as it is.
            if (!TextUtils.isEmpty(token) && request.header("Authorization") == null) {
                request = request.newBuilder().header("Authorization", token).build();
            }
            return chain.proceed(request);
        }).build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
