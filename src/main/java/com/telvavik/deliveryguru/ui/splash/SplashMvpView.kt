package com.telvavik.deliveryguru.ui.splash

import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

/**
 * Calls reach the activity through SplashMvpView$$State, which queues them for replay.
 */
interface SplashMvpView : BaseActivityMvpView {

    fun onError(e: Throwable)

    /**
     * Startup data is loaded and the order type (delivery address or pickup point) must be chosen.
     */
    fun openMap()

    /**
     * Startup data is loaded and the saved address is still valid, so the menu opens.
     */
    fun openMenu()
}
