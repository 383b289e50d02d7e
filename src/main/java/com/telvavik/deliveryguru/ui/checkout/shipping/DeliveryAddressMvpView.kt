package com.telvavik.deliveryguru.ui.checkout.shipping

import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface DeliveryAddressMvpView : BaseActivityMvpView {

    fun showAddressValidError()

    /**
     * @param finish true when the screen should close with RESULT_OK
     */
    fun onAddressSelected(finish: Boolean)
}
