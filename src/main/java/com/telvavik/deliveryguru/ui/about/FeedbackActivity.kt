package com.telvavik.deliveryguru.ui.about

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.entity.FeedbackReason
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Feedback form: a reason, a message, attachments, sent with the device's system info.
 */
@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity(), FeedbackMvpView {

    @InjectPresenter
    lateinit var presenter: FeedbackPresenter

    @ProvidePresenter
    fun providePresenter(): FeedbackPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).feedbackPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw NotImplementedError(ISSUE)
    }

    override fun onReasonsLoaded(reasons: List<FeedbackReason>) {
        throw NotImplementedError(ISSUE)
    }

    override fun onFeedbackSuccess() {
        throw NotImplementedError(ISSUE)
    }

    companion object {
        private const val ISSUE =
            "Restaurants, news and promo actions, web pages, about, feedback, debug settings (jobs J17-J21)"
    }
}
