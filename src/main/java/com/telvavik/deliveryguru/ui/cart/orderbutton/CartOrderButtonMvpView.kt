package com.telvavik.deliveryguru.ui.cart.orderbutton

import com.arellomobile.mvp.MvpView

interface CartOrderButtonMvpView : MvpView
