/*
 * Contract RecommendedPresenter drives: one call carrying the dishes to list.
 */
package com.telvavik.deliveryguru.ui.cart.recommended

import com.arellomobile.mvp.MvpView
import com.telvavik.deliveryguru.data.database.MenuItem

interface RecommendedMvpView : MvpView {
    fun showRecommendations(items: List<MenuItem>)
}
