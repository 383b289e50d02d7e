package com.telvavik.deliveryguru.ui.cart.recommended

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.ui.widget.CartButton
import com.telvavik.deliveryguru.utils.NumberUtils

/**
 * One recommended dish with its cart button.
 */
class RecommendedViewHolder(
    itemView: View,
    val listener: Listener
) : RecyclerView.ViewHolder(itemView) {

    private val cartButton: CartButton = itemView.findViewById(R.id.cartButton)

    fun bind(menuItem: MenuItem, cartManager: CartManager) {
        itemView.findViewById<TextView>(R.id.title).text = menuItem.name
        itemView.findViewById<TextView>(R.id.price).text = NumberUtils.formatPriceWithCurrency(itemView.context, menuItem.price)
        cartButton.setClickListener(MorphingButtonClickListener(menuItem, this, cartManager))
        updateButton(menuItem, cartManager)
    }

    /**
     * A dish with modifiers keeps the single add button: each portion is made in the modifier editor.
     */
    fun updateButton(menuItem: MenuItem, cartManager: CartManager) {
        val count = cartManager.getCount(menuItem)
        cartButton.setCount(count)
        cartButton.setButton2Enabled(count < menuItem.maxCount)
        cartButton.setState(count == 0 || menuItem.hasModifiers(), true)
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
