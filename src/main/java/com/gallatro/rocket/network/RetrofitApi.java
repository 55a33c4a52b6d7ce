package com.gallatro.rocket.network;

import com.gallatro.rocket.models.BestUserModel;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The backend's calls, relative to AppData.BaseUrl. The account token goes as a header, the
 * parameters (see request.RequestParams) as the JSON body.
 */
public interface RetrofitApi {
    @POST("best_users")
    Call<BestUserModel> getBestUsers(@Header("token") String token, @Body JsonObject params);
}
