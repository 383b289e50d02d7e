package com.telvavik.deliveryguru.ui.menu

import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface MenuMvpView : BaseActivityMvpView
