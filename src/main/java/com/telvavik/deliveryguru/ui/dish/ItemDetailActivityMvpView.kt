package com.telvavik.deliveryguru.ui.dish

import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface ItemDetailActivityMvpView : BaseActivityMvpView
