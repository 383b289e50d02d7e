/*
 * Lists the callbacks the cards screen receives: a loading indicator, the card list or its load
 * error, and deletion results.
 */
package com.telvavik.deliveryguru.ui.cards

import com.telvavik.deliveryguru.data.api.models.CardsResponse
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface CardsMvpView : BaseActivityMvpView {
    fun showLoading()

    fun onDataLoaded(data: CardsResponse)

    fun onDataLoadingError(e: Throwable)

    fun onBindingDeleted(bindingId: String)

    fun cardDeleteError(e: Throwable)
}
