package com.telvavik.deliveryguru.ui.cart

import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface CartMvpView : BaseActivityMvpView
