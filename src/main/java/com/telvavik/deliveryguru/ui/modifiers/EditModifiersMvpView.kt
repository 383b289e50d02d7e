package com.telvavik.deliveryguru.ui.modifiers

import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface EditModifiersMvpView : BaseActivityMvpView
