/*
 * Declares the one result the checkout success screen receives from its presenter.
 */
package com.telvavik.deliveryguru.ui.checkout

import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface CheckoutSuccessMvpView : BaseActivityMvpView {

    fun onDataLoaded(region: Region, order: Order)
}
