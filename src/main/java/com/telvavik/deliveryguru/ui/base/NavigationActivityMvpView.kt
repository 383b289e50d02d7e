/*
 * Callbacks NavigationActivityPresenter sends: the current region, and a non-empty delivery
 * conditions URL.
 */
package com.telvavik.deliveryguru.ui.base

import com.arellomobile.mvp.MvpView
import com.telvavik.deliveryguru.data.api.models.Region

interface NavigationActivityMvpView : MvpView {
    fun onCurrentRegionLoaded(region: Region)

    fun onDeliveryConditionsUrlLoaded(url: String)
}
