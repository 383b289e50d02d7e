package com.telvavik.deliveryguru.ui.checkout.shipping

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.entity.Address
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import javax.inject.Inject

@InjectViewState
class DeliveryAddressPresenter @Inject constructor() : BaseMoxyPresenter<DeliveryAddressMvpView>() {

    /**
     * Checks the address and stores it in the order details, then answers onAddressSelected or
     * showAddressValidError.
     */
    fun handleAddressSelection(address: Address, finish: Boolean) {
        throw NotImplementedError("Checkout, payment method, delivery details, time, online payment, success screen (jobs J9, J10)")
    }
}
