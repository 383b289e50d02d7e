package com.telvavik.deliveryguru.ui.select_order_type

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Choice of delivery (and its address) or pickup (and its point). Its behaviour comes with the
 * order type issue.
 */
@AndroidEntryPoint
class SelectOrderTypeActivity : Hilt_SelectOrderTypeActivity(), SelectOrderTypeMvpView {

    @InjectPresenter
    lateinit var presenter: SelectOrderTypePresenter

    @ProvidePresenter
    fun providePresenter(): SelectOrderTypePresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).selectOrderTypePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw NotImplementedError("Order type and address: SelectOrderTypeActivity, AddressSearchActivity (job J3)")
    }

    companion object {
        private const val PARAM_FROM_APP = "PARAM_FROM_APP"

        /**
         * @param fromApp true when the screen is opened from inside the app (menu header,
         * checkout, delivery details) to change the choice, false on startup
         */
        fun createIntent(context: Context, fromApp: Boolean = false): Intent =
            Intent(context, SelectOrderTypeActivity::class.java)
                .putExtra(PARAM_FROM_APP, fromApp)
    }
}
