package com.telvavik.deliveryguru.ui.menu.search

import com.arellomobile.mvp.MvpView

interface ItemSearchMvpView : MvpView
