package com.telvavik.deliveryguru.ui.dish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.databinding.FragmentMenuDetailBinding
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The details of one dish, or of one cart line. Its behaviour comes with the dish details issue.
 */
@AndroidEntryPoint
class ItemDetailFragment : Hilt_ItemDetailFragment<FragmentMenuDetailBinding>(), ItemDetailFragmentMvpView {

    @Inject
    lateinit var presenter: ItemDetailFragmentPresenter

    @Inject
    lateinit var cartManager: CartManager

    @Inject
    lateinit var dialogsController: DialogsController

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMenuDetailBinding =
        FragmentMenuDetailBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        throw NotImplementedError("Dish details and modifiers: ItemDetailActivity, ItemDetailFragment, CartItemDetailActivity, EditModifiersActivity (jobs J6, J7)")
    }

    companion object {
        private const val ARG_ITEM_ID = "ARG_ITEM_ID"
        private const val ARG_GROUP_ID = "ARG_GROUP_ID"
        private const val ARG_CART_ITEM_ID = "ARG_CART_ITEM_ID"

        fun newInstance(itemId: Long, groupId: Long): ItemDetailFragment = ItemDetailFragment().apply {
            arguments = bundleOf(ARG_ITEM_ID to itemId, ARG_GROUP_ID to groupId)
        }

        fun newInstanceForCartItem(cartItemId: Long): ItemDetailFragment = ItemDetailFragment().apply {
            arguments = bundleOf(ARG_CART_ITEM_ID to cartItemId)
        }
    }
}
