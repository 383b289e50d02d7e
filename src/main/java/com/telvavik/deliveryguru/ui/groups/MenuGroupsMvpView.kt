/*
 * The view side of the groups list, which receives the loaded groups.
 */
package com.telvavik.deliveryguru.ui.groups

import com.arellomobile.mvp.MvpView

interface MenuGroupsMvpView : MvpView {

    fun onMenuGroupsLoaded(menuGroups: List<MenuCategory>)
}
