package com.telvavik.deliveryguru.ui.menu.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Menu search, added over MenuFragment. Its behaviour comes with the menu screen issue.
 */
@AndroidEntryPoint
class ItemSearchFragment : Hilt_ItemSearchFragment<ViewBinding>(), ItemSearchMvpView {

    @Inject
    lateinit var presenter: ItemSearchPresenter

    @Inject
    lateinit var cartManager: CartManager

    @Inject
    lateinit var dialogsController: DialogsController

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        throw NotImplementedError("Menu screen: MenuActivity, groups, search, tags, banners, active orders (jobs J4, J5, J11)")
    }

    companion object {
        fun newInstance(): ItemSearchFragment = ItemSearchFragment()
    }
}
