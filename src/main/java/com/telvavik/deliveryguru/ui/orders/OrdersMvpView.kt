package com.telvavik.deliveryguru.ui.orders

import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface OrdersMvpView : BaseActivityMvpView
