/*
 * Drives phone sign-in in two steps: requestCode sends the phone number and keeps the response,
 * then confirmPhone uses the stored phone and the response id together with the user's code. After
 * confirmation, region settings are refreshed and the profile is fetched, and the flow succeeds
 * only if both succeed. While a view is attached, incoming SMS codes are passed to it. Each
 * request blocks the UI and unblocks it when it succeeds or fails, and API errors from the two
 * form steps go to analytics.
 */
package com.telvavik.deliveryguru.ui.auth

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.models.Profile
import com.telvavik.deliveryguru.data.api.models.auth.AuthRequestResponse
import com.telvavik.deliveryguru.data.interactors.RegionSettingsInteractor
import com.telvavik.deliveryguru.data.repositories.AuthRepository
import com.telvavik.deliveryguru.data.repositories.ProfileRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.RxUtils
import io.reactivex.Single
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import timber.log.Timber
import javax.inject.Inject

@InjectViewState
class AuthPresenter @Inject constructor(
        private val appSchedulers: AppSchedulers,
        private val regionSettingsInteractor: RegionSettingsInteractor,
        private val authRepository: AuthRepository,
        private val regionRepository: RegionRepository,
        private val profileRepository: ProfileRepository
) : BaseMoxyPresenter<AuthMvpView>() {
    /**
     * Set only by a successful code request; confirmPhone needs its id.
     */
    private var authRequestResponse: AuthRequestResponse? = null
    private var phone: String? = null
    private var codeRequestDisposable = Disposables.disposed()

    /**
     * Subscribes again on every attach, so each attached view gets the SMS codes.
     */
    override fun attachView(view: AuthMvpView) {
        super.attachView(view)
        authRepository.smsCodeObservable()
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    viewState.onSmsCodeReceived(it)
                }, RxUtils.defaultError())
                .unsubscribeOnDetach()
    }

    fun requestCode(phone: String) {
        // Stored before the request, so it keeps the latest number even if the request fails.
        this.phone = phone
        // Cancels any earlier request, so a slow earlier response cannot overwrite the newer one.
        codeRequestDisposable.dispose()
        viewState.blockUi()
        codeRequestDisposable = authRepository.requestAuth(phone)
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    authRequestResponse = it
                    viewState.unblockUi()
                    viewState.onCodeRequestSuccess(it)
                }, {
                    Timber.e(it)
                    viewState.unblockUi()
                    viewState.onCodeRequestError(it)
                    if (it is ApiException) Analytics.logAuthFormError(it)
                })
                .unsubscribeOnDetach()
    }

    fun confirmPhone(name: String, code: String, timerValue: String) {
        // Both checks throw before the UI is blocked, so calling this without a prior code request
        // fails at once and the UI stays usable.
        phone ?: throw IllegalStateException()
        authRequestResponse ?: throw IllegalStateException()

        viewState.blockUi()
        authRepository.confirmPhone(authRequestResponse!!.id, phone!!, name, code)
                .flatMap {
                    // The settings Completable is turned into a Single of Empty so zip can wait
                    // for it; only the profile goes on.
                    Single.zip(
                            regionSettingsInteractor.updateSettings().toSingleDefault(Empty),
                            profileRepository.profile(),
                            BiFunction { _: Empty, profile: Profile -> profile }
                    )
                }
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({ profile ->
                    viewState.unblockUi()
                    viewState.onPhoneConfirmed()
                    Analytics.logAuthFinished(timerValue, profile.name)
                }, {
                    // Covers a failure in the confirmation, the settings update or the profile
                    // fetch alike.
                    Timber.e(it)
                    viewState.unblockUi()
                    viewState.onPhoneConfirmationError(it)
                    if (it is ApiException) Analytics.logAuthCodeFormError(it)
                })
                .unsubscribeOnDetach()
    }

    /**
     * Reads the delivery conditions URL from the current region.
     */
    fun loadDeliveryConditionsUrl() {
        viewState.blockUi()
        regionRepository.getCurrentRegion()
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({ region ->
                    viewState.unblockUi()
                    // A null URL is passed on as an empty string.
                    viewState.onDeliveryConditionsUrlLoaded(region.deliveryConditionsUrl ?: "")
                }, {
                    Timber.e(it)
                    // On failure the view is only unblocked and gets no error callback.
                    viewState.unblockUi()
                })
                .unsubscribeOnDetach()
    }
}
