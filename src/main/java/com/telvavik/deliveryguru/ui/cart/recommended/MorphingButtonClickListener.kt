/*
 * Handles taps on a recommended item's cart button on the cart screen. Items with modifiers open
 * EditModifiersActivity instead of being added directly. Plain items are added or removed through
 * the shared CartManager; the holder's listener is told of each change, and each action is logged
 * to Analytics.
 */
package com.telvavik.deliveryguru.ui.cart.recommended

import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.ui.modifiers.EditModifiersActivity
import com.telvavik.deliveryguru.ui.widget.CartButton
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.Screen

internal class MorphingButtonClickListener(
        private val menuItem: MenuItem,
        private val holder: RecommendedViewHolder,
        private val cartManager: CartManager
) : CartButton.ClickListener {

    override fun onMainButton() {
        if (menuItem.hasModifiers()) {
            holder.itemView.context.startActivity(
                    EditModifiersActivity.createIntent(holder.itemView.context, menuItem.id, null, Screen.MENU, EditModifiersActivity.Source.CART_RECOMMENDATIONS)
            )
        } else {
            // Comparing list sizes shows whether the add created a new cart entry. An unchanged
            // size (for example 3 before and 3 after) means an existing entry changed or nothing
            // was added, so the per-item change is also sent.
            val lastSize = cartManager.items.size
            cartManager.addItem(menuItem, null)
            val changed = cartManager.items.size > lastSize
            holder.listener.onItemChange()
            if (!changed) {
                holder.listener.onItemChange(menuItem.id)
            }
            holder.updateButton(menuItem, cartManager)
            Analytics.logItemAddedToCartFromCartRecommendations(menuItem)
        }
    }

    override fun onButtonOne() {
        // The minus click is logged only when removeItem returns a non-null value.
        cartManager.removeItem(menuItem)?.apply {
            Analytics.logCartMinusButtonClicked(this, Screen.MENU)
        }
    }

    override fun onButtonTwo() {
        if (cartManager.getCount(menuItem) >= menuItem.maxCount) {
            return
        }
        if (menuItem.hasModifiers()) {
            holder.itemView.context.startActivity(
                    EditModifiersActivity.createIntent(holder.itemView.context, menuItem.id, null, Screen.MENU, EditModifiersActivity.Source.CART_RECOMMENDATIONS)
            )
        } else {
            Analytics.logCartPlusButtonClicked(cartManager.addItem(menuItem, null), Screen.MENU)
        }
    }
}
