package com.telvavik.deliveryguru.ui.auth

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.data.api.models.auth.AuthRequestResponse
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Sign-in by phone and SMS code. Started for a result by NavigationActivity; RESULT_OK means the
 * phone was confirmed.
 */
@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity(), AuthMvpView {

    @InjectPresenter
    lateinit var presenter: AuthPresenter

    @ProvidePresenter
    fun providePresenter(): AuthPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).authPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw NotImplementedError(ISSUE)
    }

    override fun onSmsCodeReceived(code: String) {
        throw NotImplementedError(ISSUE)
    }

    override fun onCodeRequestSuccess(response: AuthRequestResponse) {
        throw NotImplementedError(ISSUE)
    }

    override fun onCodeRequestError(e: Throwable) {
        throw NotImplementedError(ISSUE)
    }

    override fun onPhoneConfirmed() {
        throw NotImplementedError(ISSUE)
    }

    override fun onPhoneConfirmationError(e: Throwable) {
        throw NotImplementedError(ISSUE)
    }

    override fun onDeliveryConditionsUrlLoaded(url: String) {
        throw NotImplementedError(ISSUE)
    }

    companion object {
        private const val ISSUE =
            "Account: sign-in by SMS code, profile, edit profile, bonus points, saved cards (jobs J13-J16)"
    }
}
