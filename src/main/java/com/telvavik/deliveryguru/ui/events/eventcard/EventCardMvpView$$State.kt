package com.telvavik.deliveryguru.ui.events.eventcard

import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Records each call as a command and forwards it to the attached views; the view has no commands
 * yet.
 */
class `EventCardMvpView$$State` :
    MvpViewState<EventCardMvpView>(),
    EventCardMvpView
