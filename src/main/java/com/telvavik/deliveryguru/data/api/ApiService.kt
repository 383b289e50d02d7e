/*
 * Declares the backend REST endpoints for Retrofit, which builds the implementation. Each method
 * maps to one HTTP request whose relative path, having no leading slash, resolves against the base
 * URL's path. Results come as RxJava Single, Observable or Completable, so a request runs only
 * when subscribed, and Completable reports only success or failure. Request bodies and most
 * responses pass through the configured converter, while getCalculator and sendFeedback return the
 * raw ResponseBody.
 */
package com.telvavik.deliveryguru.data.api

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.telvavik.deliveryguru.data.api.models.ActiveOrdersResponse
import com.telvavik.deliveryguru.data.api.models.BonusPointsHistoryResponse
import com.telvavik.deliveryguru.data.api.models.CardPaymentInfoResponse
import com.telvavik.deliveryguru.data.api.models.CardsResponse
import com.telvavik.deliveryguru.data.api.models.CartValidationRequest
import com.telvavik.deliveryguru.data.api.models.CartValidationResponse
import com.telvavik.deliveryguru.data.api.models.DeletePaymentBindingRequest
import com.telvavik.deliveryguru.data.api.models.GeoZonesResponse
import com.telvavik.deliveryguru.data.api.models.GeozoneResponse
import com.telvavik.deliveryguru.data.api.models.HideOrderFromActiveRequest
import com.telvavik.deliveryguru.data.api.models.MenuResponse
import com.telvavik.deliveryguru.data.api.models.NearestRegionResponse
import com.telvavik.deliveryguru.data.api.models.OnlinePaymentInfoRequest
import com.telvavik.deliveryguru.data.api.models.OrderCreationRequest
import com.telvavik.deliveryguru.data.api.models.OrderResponse
import com.telvavik.deliveryguru.data.api.models.OrdersResponse
import com.telvavik.deliveryguru.data.api.models.PaymentStatusResponse
import com.telvavik.deliveryguru.data.api.models.Profile
import com.telvavik.deliveryguru.data.api.models.PromoCodeResponse
import com.telvavik.deliveryguru.data.api.models.PromotionsResponse
import com.telvavik.deliveryguru.data.api.models.PushTokenJson
import com.telvavik.deliveryguru.data.api.models.RecommendationsResponse
import com.telvavik.deliveryguru.data.api.models.RegionSettings
import com.telvavik.deliveryguru.data.api.models.Restaurant
import com.telvavik.deliveryguru.data.api.models.RestaurantFromServer
import com.telvavik.deliveryguru.data.api.models.RestaurantMarker
import com.telvavik.deliveryguru.data.api.models.RestaurantsResponse
import com.telvavik.deliveryguru.data.api.models.SaveProfileRequest
import com.telvavik.deliveryguru.data.api.models.StartupResponse
import com.telvavik.deliveryguru.data.api.models.StopListResponse
import com.telvavik.deliveryguru.data.api.models.SystemInfoJson
import com.telvavik.deliveryguru.data.api.models.UndeliveredOrdersResponse
import com.telvavik.deliveryguru.data.api.models.events.EventResponse
import com.telvavik.deliveryguru.data.api.models.events.EventsResponse
import com.telvavik.deliveryguru.data.api.models.payment.GooglePaymentResponse
import com.telvavik.deliveryguru.data.api.models.payment.PaymentToken
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    @GET("startup")
    @NonNull
    fun startup(): Single<StartupResponse?>

    @GET("profile")
    @NonNull
    fun getProfile(): Single<Profile?>

    /**
     * PATCH sends only the fields present in SaveProfileRequest as serialized, and the response is
     * parsed back into a Profile.
     */
    @PATCH("profile")
    @NonNull
    fun saveProfile(@Body profile: SaveProfileRequest?): Single<Profile?>

    @GET("region")
    @NonNull
    fun getRegionSettings(): Single<RegionSettings?>

    /**
     * The response body is ignored; only the HTTP outcome reaches the subscriber.
     */
    @POST("push_tokens")
    @NonNull
    fun sendPushToken(@Body pushToken: PushTokenJson?): Completable

    @GET("orders")
    @NonNull
    fun getOrders(): Single<OrdersResponse?>

    /**
     * Retrofit substitutes id into the path, so id 42 requests orders/42.
     */
    @GET("orders/{id}")
    @NonNull
    fun getOrder(@Path("id") id: Long): Single<OrderResponse?>

    @GET("orders/active")
    @NonNull
    fun getActiveOrders(): Single<ActiveOrdersResponse?>

    @GET("orders/last_undelivered")
    @NonNull
    fun getUndeliveredOrders(): Single<UndeliveredOrdersResponse?>

    /**
     * Two overloads hit the same endpoint, one keyed by restaurant and one by coordinates. The
     * caller gets the unparsed body.
     */
    @GET("carts/calculator")
    @NonNull
    fun getCalculator(@NonNull @Query("restaurant_id") restaurantId: Long): Single<ResponseBody?>

    @GET("carts/calculator")
    @NonNull
    fun getCalculator(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Single<ResponseBody?>

    @DELETE("orders/{id}")
    @NonNull
    fun deleteOrder(@Path("id") id: Long): Completable

    /**
     * Same path as getOrder and deleteOrder; the verb and the HideOrderFromActiveRequest body
     * select the action.
     */
    @PATCH("orders/{id}")
    @NonNull
    fun hideOrderFromActive(@Path("id") id: Long,
                            @Body request: HideOrderFromActiveRequest?): Completable

    @GET("stop_lists/of_restaurant")
    @NonNull
    fun getStopList(@NonNull @Query("restaurant_id") restaurantId: Long): Single<StopListResponse?>

    /**
     * Retrofit omits a query parameter whose value is null, so getEvents(null, 1, 20) requests
     * events?page=1&page_size=20.
     */
    @GET("events")
    @NonNull
    fun getEvents(@NonNull @Query("event_type") type: String?,
                  @NonNull @Query("page") pageNumber: Int, @NonNull @Query("page_size") pageSize: Int): Single<EventsResponse?>

    @GET("events/{id}")
    @NonNull
    fun getEvent(@NonNull @Path("id") id: Int): Single<EventResponse?>

    @GET("geo_zones")
    @NonNull
    fun getCurrentRegionGeoZones(): Single<GeoZonesResponse?>

    @GET("geo_zones/all_regions")
    @NonNull
    fun getAllGeoZones(): Single<GeoZonesResponse?>

    /**
     * Three methods share geo_zones/search and differ only in their query parameters. This one
     * sends coordinates and returns a Single.
     */
    @GET("geo_zones/search")
    @NonNull
    fun getGeozoneByLocation(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Single<GeozoneResponse?>

    /**
     * Null arguments are omitted, so getGeozone("X", null, null) sends only city. This variant,
     * unlike the coordinate one, returns an Observable.
     */
    @GET("geo_zones/search")
    @NonNull
    fun getGeozone(@Nullable @Query("city") city: String?,
                   @Nullable @Query("street") street: String?,
                   @Nullable @Query("building") building: String?): Observable<GeozoneResponse?>

    @GET("geo_zones/search")
    @NonNull
    fun getCustomGeozone(@Nullable @Query("unconfirmed_address") unconfirmedAddress: String?): Observable<GeozoneResponse?>

    @POST("orders")
    @NonNull
    fun createOrder(@Body orderCreationRequest: OrderCreationRequest?): Single<OrderResponse?>

    /**
     * The items total goes as a String query value, exactly as the caller formats it.
     */
    @GET("promocodes")
    @NonNull
    fun validatePromoCode(@Query("code") code: String?, @Query("total_items") itemsPrice: String?): Single<PromoCodeResponse?>

    @GET("banners")
    @NonNull
    fun getPromotions(): Single<PromotionsResponse?>

    @GET("menu_data")
    @NonNull
    fun getMenuData(): Single<MenuResponse?>

    @GET("region/nearest")
    @NonNull
    fun getNearestRegion(@NonNull @Query("latitude") latitude: Double,
                         @NonNull @Query("longitude") longitude: Double): Single<NearestRegionResponse?>

    /**
     * Both parameters are always sent; pickupPoint is passed as text rather than a boolean.
     */
    @GET("restaurants/points")
    @NonNull
    fun getRestaurantMarkers(@Query("pickup_point") pickupPoint: String,
                             @Query("region_id") regionId: Long): Single<RestaurantsResponse<RestaurantMarker?>?>

    @GET("restaurants")
    @NonNull
    fun getRestaurants(): Single<RestaurantsResponse<Restaurant?>?>

    @GET("restaurants/{id}")
    @NonNull
    fun getRestaurant(@Path("id") id: Long): Single<RestaurantFromServer?>

    @GET("menu_items/recommendation")
    @NonNull
    fun getRecommendations(): Single<RecommendationsResponse?>

    @Multipart
    @POST("feedbacks")
    @NonNull
    fun sendFeedback(@NonNull @Part("reason_code") reasonCode: String?,
                     @NonNull @Part("reason_title") reasonTitle: String?,
                     @NonNull @Part("email") email: String?,
                     @NonNull @Part("message") message: String?,
                     @NonNull @Part("system_info") systemInfo: SystemInfoJson?,
                     @NonNull @Part files: List<MultipartBody.Part?>?): Single<ResponseBody?>

    @POST("carts/validate")
    @NonNull
    fun validateCart(@Body body: CartValidationRequest?): Single<CartValidationResponse?>

    /**
     * The argument pagesNumber is sent as the page query parameter.
     */
    @GET("point_histories")
    @NonNull
    fun getBonusPointsHistory(@Query("page_size") pageSize: Int,
                              @Query("page") pagesNumber: Int): Single<BonusPointsHistoryResponse?>

    /**
     * POST to this path requests payment info for the order, while GET on the same path in
     * getPaymentStatus reads its status.
     */
    @POST("orders/{order_id}/payment")
    @NonNull
    fun getOnlinePaymentInfo(@Path("order_id") orderId: Long, @Body data: OnlinePaymentInfoRequest?): Observable<CardPaymentInfoResponse?>

    @GET("orders/{order_id}/payment")
    @NonNull
    fun getPaymentStatus(@Path("order_id") orderId: Long): Observable<PaymentStatusResponse?>

    /**
     * Parameter order is free in Retrofit; the body comes first here and the path value second.
     */
    @POST("orders/{order_id}/payment/google_pay")
    @NonNull
    fun sendGoogleToken(@Body token: PaymentToken?, @Path("order_id") orderId: Long): Single<GooglePaymentResponse?>

    @GET("payments/cards")
    @NonNull
    fun getUserCards(): Single<CardsResponse?>

    @HTTP(method = "DELETE", path = "payments/cards", hasBody = true)
    @NonNull
    fun deleteCard(@Body data: DeletePaymentBindingRequest?): Completable

    /**
     * Returns the new order as an Observable rather than a Single.
     */
    @POST("orders/{order_id}/clone")
    @NonNull
    fun cloneOrder(@Path("order_id") orderId: Long): Observable<OrderResponse?>

    /**
     * Deletes the account of the user tied to the current request; no id is sent.
     */
    @DELETE("users/my")
    @NonNull
    fun deleteAccount(): Completable
}
