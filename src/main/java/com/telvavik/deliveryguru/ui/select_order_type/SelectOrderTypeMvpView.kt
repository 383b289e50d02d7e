package com.telvavik.deliveryguru.ui.select_order_type

import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface SelectOrderTypeMvpView : BaseActivityMvpView
