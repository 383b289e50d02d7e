/*
 * Search results screen: the presenter delivers geocoder matches, possibly an empty list, and
 * errors through these methods.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping.search_address

import com.telvavik.deliveryguru.data.api.models.geo.GeoCodeResponse
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface AddressSearchMvpView : BaseActivityMvpView {
    fun showAddresses(addresses: List<GeoCodeResponse>)

    fun showError(e: Throwable)
}
