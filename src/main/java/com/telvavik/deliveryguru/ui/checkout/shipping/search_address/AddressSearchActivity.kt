package com.telvavik.deliveryguru.ui.checkout.shipping.search_address

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Finds a delivery address by text. Its behaviour comes with the order type issue.
 */
@AndroidEntryPoint
class AddressSearchActivity : Hilt_AddressSearchActivity(), AddressSearchMvpView {

    @InjectPresenter
    lateinit var presenter: AddressSearchPresenter

    @ProvidePresenter
    fun providePresenter(): AddressSearchPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).addressSearchPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw NotImplementedError("Order type and address: SelectOrderTypeActivity, AddressSearchActivity (job J3)")
    }
}
