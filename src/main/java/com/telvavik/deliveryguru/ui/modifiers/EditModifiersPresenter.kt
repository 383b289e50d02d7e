package com.telvavik.deliveryguru.ui.modifiers

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject

/**
 * Presenter of EditModifiersActivity. Its behaviour comes with the dish details and modifiers
 * issue.
 */
@InjectViewState
class EditModifiersPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val menuRepository: MenuRepository
) : BaseMoxyPresenter<EditModifiersMvpView>()
