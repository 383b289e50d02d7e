package com.telvavik.deliveryguru.ui.dish

import com.arellomobile.mvp.MvpView

interface ItemDetailFragmentMvpView : MvpView
