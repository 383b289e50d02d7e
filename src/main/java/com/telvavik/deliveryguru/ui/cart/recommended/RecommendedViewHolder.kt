package com.telvavik.deliveryguru.ui.cart.recommended

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.database.MenuItem

/**
 * One recommended dish with its cart button. Its behaviour comes with the cart issue.
 */
class RecommendedViewHolder(
    itemView: View,
    val listener: Listener
) : RecyclerView.ViewHolder(itemView) {

    fun updateButton(menuItem: MenuItem, cartManager: CartManager) {
        throw NotImplementedError("Cart: CartActivity, CartPresenter, recommendations, promo codes, repeat order (job J8)")
    }

    interface Listener {
        /**
         * The cart changed.
         */
        fun onItemChange()

        /**
         * The count of an existing cart line of this dish changed.
         */
        fun onItemChange(menuItemId: Long)
    }
}
