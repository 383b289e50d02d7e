package com.telvavik.deliveryguru.ui.tags

import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface TagsMvpView : BaseActivityMvpView
