/*
 * Renders one menu item row and keeps its cart button in step with the cart. bind fills in the
 * text, price, image and availability state, then hands off to setupMorphingButton. That method
 * wires the button's three clicks to cart changes or to the modifiers screen, and subscribes to
 * cart change events. Each event reruns updateButton, so the row redraws with animation whenever
 * the cart changes. The subscription is held in cartChangedDisposable until onRecycled disposes
 * it.
 */
package com.telvavik.deliveryguru.ui.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.databinding.ItemMenuListChildBinding
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import com.telvavik.deliveryguru.ui.modifiers.EditModifiersActivity
import com.telvavik.deliveryguru.ui.utils.NoAddressHelper
import com.telvavik.deliveryguru.ui.widget.CartButton
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.RxUtils
import com.telvavik.deliveryguru.utils.Screen
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import androidx.recyclerview.widget.RecyclerView

/**
 * Prefs.menuCellType equal to "small" picks the compact layout, and any other value picks the full
 * one. Both layouts are bound through ItemMenuListChildBinding, so they need the same view ids.
 */
class MenuItemHolder(parent: ViewGroup, private val listener: MenuListAdapter.Listener) : RecyclerView.ViewHolder(
    if (Prefs.menuCellType == "small")
        LayoutInflater.from(parent.context).inflate(R.layout.item_menu_list_child_small, parent, false)
    else
        LayoutInflater.from(parent.context).inflate(R.layout.item_menu_list_child, parent, false)
) {
    private val binding = ItemMenuListChildBinding.bind(itemView)
    private val maxLines: Int = itemView.resources.getInteger(R.integer.menu_item_max_lines)
    /**
     * Starts as an already-disposed Disposable, so onRecycled can dispose it before any bind
     * without a null check.
     */
    private var cartChangedDisposable: Disposable = Disposables.disposed()


    fun bind(uiMenuItem: UiMenuItem, cartManager: CartManager, dialogsController: DialogsController) {

        val item = uiMenuItem.item

        val context = itemView.context
        binding.titleView.text = item.name

        binding.description.text = item.description
        binding.price.text = NumberUtils.formatPriceWithCurrency(context, item.price)

        val count = cartManager.getCount(item)
        // Sets the count without animation on bind; updateButton sets it again once the
        // subscription is in place.
        binding.cartButton.setCount(count, false)

        setupMorphingButton(item, uiMenuItem.itemGroupId(), cartManager, context, dialogsController)

        val imageCornerRadius = context.resources.getDimension(R.dimen.image_corner_radius).toInt()
        Glide.with(context.applicationContext)
            .load(item.thumbUrl)
            .override(binding.image.width, binding.image.height)
            .placeholder(R.drawable.menu_placeholder_list)
            .error(R.drawable.menu_placeholder_list)
            .transform(RoundedCornersTransformation(imageCornerRadius, 0))
            .into(binding.image)

        itemView.setOnClickListener { listener.onItemClicked(uiMenuItem) }

        // An item shows as unavailable only when it is in the stop list and an address is
        // selected. With no address, stop-listed items look normal and keep their cart button.
        val notAvailable = item.isInStopList && Prefs.addressSelected
        itemView.alpha = if (notAvailable) 0.5f else 1.0f
        binding.notAvailable.visibility = if (notAvailable) View.VISIBLE else View.GONE
        binding.cartButton.visibility = if (notAvailable) View.GONE else View.VISIBLE
    }


    private fun setupMorphingButton(
        menuItem: MenuItem,
        groupId: Long,
        cartManager: CartManager,
        context: Context,
        dialogsController: DialogsController
    ) {
        val count = cartManager.getCount(menuItem)
        // The initial enabled states come from the current count; for example, with count 0 and
        // maxCount 5, minus is disabled and plus is enabled.
        binding.cartButton.setButton1Enabled(count > 0)
        binding.cartButton.setButton2Enabled(count < menuItem.maxCount)
        binding.cartButton.setState(count == 0)

        binding.cartButton.setClickListener(object : CartButton.ClickListener {
            override fun onMainButton() {
                // Every click first runs NoAddressHelper.checkAddress and does nothing when it
                // returns false.
                if (!NoAddressHelper.checkAddress(context, dialogsController)) return
                // Items with modifiers open EditModifiersActivity with the item id, group id and
                // Screen.MENU instead of adding the item straight to the cart.
                if (menuItem.hasModifiers()) {
                    context.startActivity(
                        EditModifiersActivity.createIntent(context, menuItem.id, groupId, Screen.MENU)
                    )
                } else {
                    cartManager.addItem(menuItem, groupId)
                    // The analytics event receives the cart's item list size as it is after the
                    // add.
                    Analytics.logItemAddedToCart(menuItem, Screen.MENU, cartManager.items.size)
                }
            }

            override fun onButtonOne() {
                if (!NoAddressHelper.checkAddress(context, dialogsController)) return
                // removeItem can return null; the minus event is logged only for a non-null
                // result.
                val item = cartManager.removeItem(menuItem)
                if (item != null) {
                    Analytics.logCartMinusButtonClicked(item, Screen.MENU)
                }
            }

            override fun onButtonTwo() {
                if (!NoAddressHelper.checkAddress(context, dialogsController)) return
                // Repeats the limit check even when the button is enabled. For example, with
                // maxCount 3 and count 3 the click returns early.
                if (cartManager.getCount(menuItem) >= menuItem.maxCount) return
                if (menuItem.hasModifiers()) {
                    context.startActivity(
                        EditModifiersActivity.createIntent(context, menuItem.id, groupId, Screen.MENU)
                    )
                } else {
                    Analytics.logCartPlusButtonClicked(cartManager.addItem(menuItem, groupId), Screen.MENU)
                }
            }
        })

        // Cart events are moved to the main thread before updateButton touches views. Errors go to
        // RxUtils.defaultError.
        cartChangedDisposable = cartManager.cartChangedObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { updateButton(menuItem, true, cartManager) },
                RxUtils.defaultError()
            )
        // Draws the current state once without animation, because the observable may not emit
        // until the cart changes.
        updateButton(menuItem, false, cartManager)
    }

    private fun updateButton(menuItem: MenuItem, animate: Boolean, cartManager: CartManager) {
        val count = cartManager.getCount(menuItem)
        binding.cartButton.setCount(count)
        val hasModifiers = menuItem.hasModifiers()
        // For items with modifiers, the state flag is false only at count 1, and a separate
        // counter shows the count when it is above 1. For example, count 2 shows "2" and count 1
        // hides the counter.
        if (hasModifiers) {
            binding.cartButton.setState(count != 1, animate)
            binding.counter.text = count.toString()
            binding.counterContainer.visibility = if (count > 1) View.VISIBLE else View.GONE
        } else {
            // Items without modifiers follow the same enable rules as setupMorphingButton, now
            // with animation.
            binding.counterContainer.visibility = View.GONE
            binding.cartButton.setButton1Enabled(count > 0)
            binding.cartButton.setButton2Enabled(count < menuItem.maxCount)
            binding.cartButton.setState(count == 0, animate)
        }
    }

    fun onRecycled() {
        // Without this, the holder keeps receiving cart events and updating views after it leaves
        // the list.
        cartChangedDisposable.dispose()
    }
}
