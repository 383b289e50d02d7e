package com.telvavik.deliveryguru.ui.base

import com.arellomobile.mvp.MvpView

/**
 * Every generated view state implements exactly these two on top of the screen's own methods.
 * BaseMoxyActivity implements them for every screen.
 */
interface BaseActivityMvpView : MvpView {
    fun blockUi()

    fun unblockUi()
}
