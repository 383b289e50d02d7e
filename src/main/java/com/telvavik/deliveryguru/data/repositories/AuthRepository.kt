/*
 * Handles phone-number login and the stored token pair. requestAuth fetches the server time, signs
 * it with a fresh nonce and asks for an SMS; confirmPhone then exchanges the code for tokens,
 * saves them in Prefs and emits true. logout clears the tokens and the profile and emits false,
 * which ActiveOrdersRepository receives through isAuthorizedObservable. Incoming SMS codes are
 * relayed through a separate subject.
 */
package com.telvavik.deliveryguru.data.repositories

import android.text.TextUtils
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.AuthApi
import com.telvavik.deliveryguru.data.api.models.auth.AuthRequestResponse
import com.telvavik.deliveryguru.data.api.models.auth.AuthTokenResponse
import com.telvavik.deliveryguru.data.api.models.auth.PhoneConfirmResponse
import com.telvavik.deliveryguru.data.api.models.auth.SmsRequest
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.ResourceManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthRepository @Inject constructor(
    resourceManager: ResourceManager,
    private val authApi: AuthApi,
    private val api: ApiService,
    private val authSigner: AuthSigner,
    private val profileRepository: ProfileRepository
) {
    /**
     * Read once at construction: clientId goes with the SMS, confirm and refresh calls, and
     * clientSecret goes with confirm and refresh.
     */
    private val clientId = resourceManager.getString(R.string.client_id)
    private val clientSecret = resourceManager.getString(R.string.client_secret)

    /**
     * Seeded from the stored tokens, so a new subscriber learns the current state at once. After
     * that, only confirmPhone and logout push values; a token refresh does not.
     */
    private val authorizedSubject = BehaviorSubject.createDefault(isAuthorized())
    /**
     * Codes are not replayed, so a code that arrives before anyone subscribes is lost.
     */
    private val smsCodeSubject: PublishSubject<String> = PublishSubject.create()

    companion object {
        @JvmStatic
        fun getInstance(): AuthRepository {
            return App.instance().appComponent().authRepository()
        }
    }

    /**
     * The signed timestamp comes from the server's clock, not the device's.
     */
    fun requestAuth(phone: String): Single<AuthRequestResponse> {
        return ApiUtils.wrapApiCallSingle(authApi.serverTime())
            .flatMap { getSmsToken(phone, it.timeSeconds) }
    }

    private fun getSmsToken(phone: String, serverTime: Int): Single<AuthRequestResponse> {
        val nonce = UUID.randomUUID().toString()
        // The same nonce and time are sent in the request and signed together; for example, time
        // 1000 gives "1000|" followed by the nonce.
        val sig = authSigner.sign("${serverTime}|${nonce}")

        return ApiUtils.wrapApiCallSingle(authApi.requestSms(SmsRequest(phone, clientId, nonce, serverTime, sig)))
    }

    fun confirmPhone(id: String, phone: String, name: String, code: String): Single<PhoneConfirmResponse> {
        return ApiUtils.wrapApiCallSingle(authApi.confirmPhone(id, code, name, clientId, clientSecret))
            .doOnSuccess {
                Prefs.authToken = it.authToken
                Prefs.refreshToken = it.refreshToken
                Prefs.auid = it.auid
                authorizedSubject.onNext(true)
            }
    }

    fun isAuthorized(): Boolean {
        // Both tokens must be present, and TextUtils.isEmpty treats null and "" alike.
        return !TextUtils.isEmpty(Prefs.authToken) && !TextUtils.isEmpty(Prefs.refreshToken)
    }

    /**
     * Only the access token is replaced; the refresh token in Prefs stays as it was.
     */
    fun refreshToken(): Observable<AuthTokenResponse> =
        ApiUtils.wrapApiCallSingle(authApi.refreshToken(Prefs.refreshToken, clientId, clientSecret))
            .toObservable()
            .doOnNext {
                Prefs.authToken = it.authToken
            }

    fun logout(): Observable<Empty> {
        // The tokens and the profile are cleared as soon as logout is called, before anyone
        // subscribes to the returned Observable.
        Prefs.authToken = ""
        Prefs.refreshToken = ""
        Prefs.auid = null
        authorizedSubject.onNext(false)
        profileRepository.removeProfile()
        return Observable.just(Empty)
    }

    fun isAuthorizedObservable(): Observable<Boolean> {
        return authorizedSubject
    }

    fun deleteAccount(): Observable<Empty> {
        return ApiUtils.wrapAuthApiCallSingle(api.deleteAccount().toSingleDefault(Empty))
            .toObservable()
            .flatMap {
                // Runs only after the server confirms the deletion; on failure the local tokens
                // are kept.
                logout()
            }
    }

    fun smsCodeReceived(code: String) {
        Timber.d("smsCodeReceived")
        smsCodeSubject.onNext(code)
    }

    fun smsCodeObservable(): Observable<String> {
        return smsCodeSubject
    }
}
