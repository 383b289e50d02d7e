package com.telvavik.deliveryguru.ui.checkout.shipping

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.entity.Address
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.Prefs
import javax.inject.Inject

@InjectViewState
class DeliveryAddressPresenter @Inject constructor() : BaseMoxyPresenter<DeliveryAddressMvpView>() {

    /**
     * Checks the address and stores it in the order details, then answers onAddressSelected or
     * showAddressValidError. An address without a street line is refused.
     */
    fun handleAddressSelection(address: Address, finish: Boolean) {
        if (address.address().isBlank()) {
            viewState.showAddressValidError()
            return
        }
        Prefs.orderDetails = Prefs.orderDetails.apply { this.address = address }
        viewState.onAddressSelected(finish)
    }
}
