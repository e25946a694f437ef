/*
 * Declares the backend calls, each a POST whose body object Gson turns into JSON and whose reply
 * Gson reads into the given response type. Paths are relative to RetrofitClient's base URL, so
 * Dashboard goes to its "dashboard" path.
 */
package com.calteto.gurumatkaapp.api;

import com.calteto.gurumatkaapp.model.Basic_SendData;
import com.calteto.gurumatkaapp.model.DashboardResponse;
import com.calteto.gurumatkaapp.model.MembershipSendData;
import com.calteto.gurumatkaapp.model.PaymentResponse;
import com.calteto.gurumatkaapp.model.RegistrationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The backend's calls, each a JSON POST.
 */
public interface api {

    @POST("dashboard")
    Call<DashboardResponse> Dashboard(@Body Basic_SendData data);

    @POST("membership")
    Call<RegistrationResponse> SubscribeMembership(@Body MembershipSendData data);

    @POST("payments")
    Call<PaymentResponse> PAYMENT_RESPONSE_CALL(@Body MembershipSendData data);
}
