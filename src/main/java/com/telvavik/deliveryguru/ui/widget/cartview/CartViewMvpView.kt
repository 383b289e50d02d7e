/*
 * Moxy view contract for CartView; it declares no methods of its own.
 */
package com.telvavik.deliveryguru.ui.widget.cartview

import com.arellomobile.mvp.MvpView

interface CartViewMvpView : MvpView
