package com.telvavik.deliveryguru.ui.di

import com.telvavik.deliveryguru.ui.widget.cartview.CartViewPresenter
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewComponent

/**
 * Objects a Hilt view can look up through its own component, with
 * EntryPoints.get(view, AppViewComponent::class.java). Each call builds a new presenter; CartView
 * normally receives one through its injected presenter field instead.
 */
@EntryPoint
@InstallIn(ViewComponent::class)
interface AppViewComponent {
    fun cartViewPresenter(): CartViewPresenter
}
