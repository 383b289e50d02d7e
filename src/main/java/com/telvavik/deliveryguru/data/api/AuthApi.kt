package com.telvavik.deliveryguru.data.api

import com.telvavik.deliveryguru.data.api.models.auth.AuthRequestResponse
import com.telvavik.deliveryguru.data.api.models.auth.AuthTokenResponse
import com.telvavik.deliveryguru.data.api.models.auth.PhoneConfirmResponse
import com.telvavik.deliveryguru.data.api.models.auth.ServerTimeResponse
import com.telvavik.deliveryguru.data.api.models.auth.SmsRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The sign-in server (base URL R.string.auth_url). A sign-in is: serverTime, then requestSms
 * signed with that time, then confirmPhone with the code from the SMS. refreshToken renews the
 * access token.
 */
interface AuthApi {

    @GET("server_time")
    fun serverTime(): Single<ServerTimeResponse?>

    @POST("sms")
    fun requestSms(@Body request: SmsRequest?): Single<AuthRequestResponse?>

    /**
     * [id] is AuthRequestResponse.id of the SMS request; [name] is the name the user typed.
     */
    @FormUrlEncoded
    @POST("confirm")
    fun confirmPhone(
        @Field("id") id: String,
        @Field("code") code: String,
        @Field("name") name: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String
    ): Single<PhoneConfirmResponse?>

    @FormUrlEncoded
    @POST("token")
    fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String
    ): Single<AuthTokenResponse?>
}
