/*
 * Turns a Retrofit HttpException into an ApiException. parseApiException reads the raw error body,
 * getErrors decodes it with the app's Moshi instance into ErrorJson entries, and getError maps the
 * first entry's code onto an ApiError constant. If the standard errors list comes back empty,
 * customParser rebuilds a one-entry list from a separate promocode object. Each failure along the
 * way ends as an empty list, which maps to UNKNOWN_ERROR.
 */
package com.telvavik.deliveryguru.data.api

import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.data.api.models.ErrorJson
import com.telvavik.deliveryguru.data.api.models.ErrorResponse
import com.telvavik.deliveryguru.data.api.models.errors.PromoCodeErrorJson
import com.telvavik.deliveryguru.utils.fromJson
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

object ErrorsParser {

    /**
     * Only the first entry decides the result: codes closed then cart_expired give CLOSED, while
     * the whole list still travels in the ApiException. An empty list or an unlisted code gives
     * UNKNOWN_ERROR.
     */
    private fun getError(jsonErrors: List<ErrorJson>): ApiError {
        val code =
            if (jsonErrors.isNotEmpty()) jsonErrors[0].code
            else null

        return when (code) {
            "invalid_phone" -> ApiError.INVALID_PHONE
            "invalid_client" -> ApiError.INVALID_CLIENT
            "invalid_auth_token" -> ApiError.INVALID_AUTH_TOKEN
            "invalid_refresh_token" -> ApiError.INVALID_REFRESH_TOKEN
            "incorrect_code" -> ApiError.INCORRECT_CODE_FOR_PHONE
            "expired_code" -> ApiError.EXPIRED_CODE_FOR_PHONE
            "exceeded_attempts" -> ApiError.EXCEEDED_ATTEMPTS
            "insufficient_total_price" -> ApiError.INSUFFICIENT_TOTAL_PRICE
            "incorrect_desired_at" -> ApiError.INCORRECT_DESIRED_AT
            "promocode_error" -> ApiError.PROMOCODE_NOT_VALID
            "insufficient_total_sum" -> ApiError.INSUFFICIENT_TOTAL_SUM
            "incorrect_restaurant" -> ApiError.INCORRECT_RESTAURANT
            "total_sum_changed" -> ApiError.TOTAL_SUM_CHANGED
            "already_sent" -> ApiError.ALREADY_SENT
            "change_geo_zone" -> ApiError.CHANGE_GEO_ZONE
            "customer_not_found" -> ApiError.CUSTOMER_NOT_FOUND
            "exists_processing_orders" -> ApiError.EXISTS_PROCESSING_ORDERS
            "geo_zone_not_found" -> ApiError.GEO_ZONE_NOT_FOUND
            "region_blocked" -> ApiError.REGION_BLOCKED
            "region_not_found" -> ApiError.REGION_NOT_FOUND
            "customer_blocked" -> ApiError.CUSTOMER_BLOCKED
            "closed" -> ApiError.CLOSED
            "cart_expired" -> ApiError.CART_EXPIRED
            "cart_has_deleted_items" -> ApiError.CART_HAS_DELETED_ITEMS
            "missing_uuid" -> ApiError.MISSING_UUID
            "email" -> ApiError.EMAIL
            "no_shipping_methods" -> ApiError.NO_SHIPPING_METHODS
            "unavailable_menu_items" -> ApiError.UNAVAILABLE_MENU_ITEMS
            else -> ApiError.UNKNOWN_ERROR
        }
    }

    @JvmStatic
    fun parseApiException(httpException: HttpException): ApiException {
        var errorBody: String? = null
        try {
            // The body stream is read once here, and the resulting string is reused both for
            // parsing and as the raw body in the exception. A missing response or body leaves
            // errorBody null.
            errorBody = httpException.response()?.errorBody()?.string()
        } catch (e: IOException) {
            Timber.e(e)
        }
        val jsonErrors: List<ErrorJson> = if (errorBody != null) {
            getErrors(errorBody)
        } else {
            emptyList()
        }
        val error = getError(jsonErrors)
        // The HTTP status code and the raw body are kept next to the mapped error so callers can
        // inspect them.
        return ApiException(error, jsonErrors, httpException.code(), errorBody)
    }

    private fun getErrors(errorBody: String): List<ErrorJson> {
        try {
            val errorResponse = fromJson(
                App.instance().appComponent().moshi(),
                errorBody,
                ErrorResponse::class.java
            ) ?: ErrorResponse()
            // A parsed response with a non-empty errors list wins; otherwise the same body is
            // parsed again by customParser.
            return (errorResponse
                .takeIf { it.errors.isNotEmpty() }
                ?: customParser(errorBody))
                .errors
        } catch (e: Exception) {
            return emptyList()
        }
    }

    // Promo code errors come as a separate "promocode" object instead of the errors list
    private fun customParser(errorBody: String): ErrorResponse {
        if (errorBody.contains("\"promocode\":")) {
            val promoCodeError = fromJson(
                App.instance().appComponent().moshi(),
                errorBody,
                PromoCodeErrorJson::class.java
            ) ?: PromoCodeErrorJson()
            val errorJson = ErrorJson()
            // If the promocode object is absent, the non-null assertion throws, and getErrors
            // catches it and returns an empty list.
            errorJson.description = promoCodeError.promocode!!.message
            errorJson.code = "promocode_error"
            return ErrorResponse(listOf(errorJson))
        }
        return ErrorResponse()
    }
}
