package com.gallatro.rocket.network;

import android.os.Handler;
import android.os.Looper;

import com.gallatro.rocket.base.AppData;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitService {

    /**
     * Built on each call, so a change to AppData.BaseUrl applies to the next request. Callbacks
     * run on the main looper, where they may touch views.
     */
    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(AppData.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
