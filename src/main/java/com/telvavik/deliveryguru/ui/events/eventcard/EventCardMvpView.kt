package com.telvavik.deliveryguru.ui.events.eventcard

import com.arellomobile.mvp.MvpView

interface EventCardMvpView : MvpView
