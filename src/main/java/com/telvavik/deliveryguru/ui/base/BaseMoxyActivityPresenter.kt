package com.telvavik.deliveryguru.ui.base

/**
 * Presenter of a BaseMoxyActivity screen, whose view can also block and unblock the UI.
 */
abstract class BaseMoxyActivityPresenter<V : BaseActivityMvpView> : BaseMoxyPresenter<V>()
