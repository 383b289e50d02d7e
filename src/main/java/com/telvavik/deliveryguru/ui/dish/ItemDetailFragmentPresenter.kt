package com.telvavik.deliveryguru.ui.dish

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject

/**
 * Presenter of ItemDetailFragment. Its behaviour comes with the dish details issue.
 */
@InjectViewState
class ItemDetailFragmentPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val menuRepository: MenuRepository
) : BaseMoxyPresenter<ItemDetailFragmentMvpView>()
