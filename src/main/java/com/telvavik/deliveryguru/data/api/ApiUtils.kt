package com.telvavik.deliveryguru.data.api

import com.telvavik.deliveryguru.data.repositories.AuthRepository
import com.telvavik.deliveryguru.utils.Empty
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import retrofit2.HttpException

/**
 * Turns every failure of an API call into an ApiException: an HTTP error is parsed from its body
 * by ErrorsParser, a network failure gives NO_INTERNET_CONNECTION, anything else UNKNOWN_ERROR.
 *
 * The auth variants fail at once with NOT_AUTHORIZED when no user is signed in. When the server
 * rejects the access token (INVALID_AUTH_TOKEN), they refresh it and repeat the call once; a
 * rejected refresh token (INVALID_REFRESH_TOKEN) signs the user out.
 */
object ApiUtils {

    fun <T> wrapApiCallSingle(s: Single<T?>): Single<T> =
        s.map { it ?: throw ApiException(ApiError.UNKNOWN_ERROR) }
            .onErrorResumeNext { e: Throwable -> Single.error(toApiException(e)) }

    fun <T> wrapAuthApiCallSingle(s: Single<T?>): Single<T> =
        Single.defer {
            if (!AuthRepository.getInstance().isAuthorized()) {
                Single.error(ApiException(ApiError.NOT_AUTHORIZED))
            } else {
                wrapApiCallSingle(s).onErrorResumeNext { e: Throwable ->
                    if (isInvalidAuthToken(e)) {
                        refreshToken().andThen(wrapApiCallSingle(s))
                    } else {
                        Single.error(e)
                    }
                }
            }
        }

    fun <T> wrapAuthApiCall(o: Observable<T?>): Observable<T> =
        Observable.defer {
            if (!AuthRepository.getInstance().isAuthorized()) {
                Observable.error(ApiException(ApiError.NOT_AUTHORIZED))
            } else {
                wrapApiCall(o).onErrorResumeNext { e: Throwable ->
                    if (isInvalidAuthToken(e)) {
                        refreshToken().andThen(wrapApiCall(o))
                    } else {
                        Observable.error(e)
                    }
                }
            }
        }

    fun wrapAuthApiCallCompletable(c: Completable): Completable =
        wrapAuthApiCallSingle(c.toSingleDefault(Empty)).ignoreElement()

    private fun <T> wrapApiCall(o: Observable<T?>): Observable<T> =
        o.map { it ?: throw ApiException(ApiError.UNKNOWN_ERROR) }
            .onErrorResumeNext { e: Throwable -> Observable.error(toApiException(e)) }

    private fun isInvalidAuthToken(e: Throwable) = e is ApiException && e.error == ApiError.INVALID_AUTH_TOKEN

    private fun refreshToken(): Completable {
        val authRepository = AuthRepository.getInstance()
        return authRepository.refreshToken()
            .ignoreElements()
            .doOnError { e ->
                if (e is ApiException && e.error == ApiError.INVALID_REFRESH_TOKEN) {
                    authRepository.logout()
                }
            }
    }

    private fun toApiException(e: Throwable): ApiException = when (e) {
        is ApiException -> e
        is HttpException -> ErrorsParser.parseApiException(e)
        is IOException -> ApiException(ApiError.NO_INTERNET_CONNECTION, e)
        else -> ApiException(ApiError.UNKNOWN_ERROR, e)
    }
}
