package com.telvavik.deliveryguru.ui.events

import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

/**
 * Every method here needs a matching command in the view state class.
 */
interface EventsMvpView : BaseActivityMvpView
