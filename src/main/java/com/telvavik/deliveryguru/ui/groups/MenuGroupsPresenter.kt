package com.telvavik.deliveryguru.ui.groups

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject

@InjectViewState
class MenuGroupsPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val menuRepository: MenuRepository
) : BaseMoxyPresenter<MenuGroupsMvpView>() {

    fun loadMenuGroups() {
        throw NotImplementedError("Menu screen: MenuActivity, groups, search, tags, banners, active orders (jobs J4, J5, J11)")
    }
}
