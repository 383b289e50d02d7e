package com.telvavik.deliveryguru.ui.menu.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.databinding.ItemDishSearchResultBinding
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import com.telvavik.deliveryguru.ui.modifiers.EditModifiersActivity
import com.telvavik.deliveryguru.ui.utils.NoAddressHelper
import com.telvavik.deliveryguru.ui.widget.CartButton
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.RxUtils
import com.telvavik.deliveryguru.utils.Screen

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * Cart-aware search result row. bind fills name, price and image, then initCartButton wires the
 * button's three clicks and subscribes to cart changes so the count refreshes live. That
 * subscription stays in cartChangedDisposable until onRecycled disposes it, and the adapter calls
 * onRecycled before each bind. Every click returns at once unless NoAddressHelper.checkAddress
 * passes. Items with modifiers open EditModifiersActivity instead of being added straight to the
 * cart.
 */
class SearchResultViewHolder(
    parent: ViewGroup,
    private val dialogsController: DialogsController,
    private val listener: ItemSearchResultsAdapter.Listener,
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_dish_search_result, parent, false)
) {

    private val binding = ItemDishSearchResultBinding.bind(itemView)
    /**
     * Starts already disposed, so calling onRecycled before the first bind does nothing harmful.
     */
    private var cartChangedDisposable: Disposable = Disposables.disposed()

    fun bind(menuItem: MenuItem, isRecommendation: Boolean, cartManager: CartManager) {
        // Sets the button without animation here. updateButton runs right after and may replace
        // the state for items with modifiers.
        val count = cartManager.getCount(menuItem)
        binding.name.text = menuItem.name
        binding.cartButton.setCount(count, false)
        binding.cartButton.setState(count == 0)
        binding.price.text = NumberUtils.formatPriceWithCurrency(itemView.context, menuItem.price)
        binding.cartButton.setButton2Enabled(count < 99)

        loadImage(menuItem)
        initCartButton(menuItem, isRecommendation, cartManager)

        itemView.setOnClickListener {
            listener.onItemClick(menuItem)
        }
    }

    private fun loadImage(menuItem: MenuItem) {
        // The radius comes from a dimension resource in pixels, and the 0 passed next is the
        // transformation's margin.
        val radius = itemView.resources.getDimensionPixelSize(R.dimen.image_corner_radius)
        val options = RequestOptions().apply {
            placeholder(R.drawable.menu_placeholder_list)
            transform(RoundedCornersTransformation(radius, 0))
        }

        Glide.with(itemView.context)
            .load(menuItem.thumbUrl)
            .apply(options)
            .into(binding.image)
    }

    private fun initCartButton(menuItem: MenuItem, isRecommendation: Boolean, cartManager: CartManager) {
        updateButton(menuItem, cartManager, animate = false)

        binding.cartButton.setClickListener(object : CartButton.ClickListener {
            override fun onMainButton() {
                if (!NoAddressHelper.checkAddress(itemView.context, dialogsController)) return
                // Items with modifiers go to the editor, where the choices are made, and the
                // source depends on the list's recommendation flag.
                if (menuItem.hasModifiers()) {
                    itemView.context.startActivity(
                        EditModifiersActivity.createIntent(
                            itemView.context,
                            menuItem.id,
                            null,
                            Screen.SEARCH_RESULT,
                            if (isRecommendation) {
                                EditModifiersActivity.Source.SEARCH_RECOMMENDATIONS
                            } else {
                                EditModifiersActivity.Source.GENERAL
                            }
                        )
                    )
                } else {
                    cartManager.addItem(menuItem, null)

                    // Recommendation adds use their own analytics event. Other adds also log the
                    // cart's item count after the add.
                    if (isRecommendation) {
                        Analytics.logItemAddedToCartFromSearchRecommendations(menuItem)
                    } else {
                        Analytics.logItemAddedToCart(menuItem, Screen.SEARCH_RESULT, cartManager.items.size)
                    }
                }
            }

            override fun onButtonOne() {
                if (!NoAddressHelper.checkAddress(itemView.context, dialogsController)) return
                val cartItem = cartManager.removeItem(menuItem)!!
                Analytics.logCartMinusButtonClicked(cartItem, Screen.SEARCH_RESULT)
            }

            override fun onButtonTwo() {
                if (!NoAddressHelper.checkAddress(itemView.context, dialogsController)) return
                // Checks the 99 cap again at click time instead of relying only on the plus
                // button's enabled state.
                if (cartManager.getCount(menuItem) >= 99) return

                if (menuItem.hasModifiers()) {
                    itemView.context.startActivity(
                        EditModifiersActivity.createIntent(
                            itemView.context,
                            menuItem.id,
                            null,
                            Screen.SEARCH_RESULT,
                            if (isRecommendation) {
                                EditModifiersActivity.Source.SEARCH_RECOMMENDATIONS
                            } else {
                                EditModifiersActivity.Source.GENERAL
                            }
                        )
                    )
                } else {
                    val cartItem = cartManager.addItem(menuItem, null)
                    Analytics.logCartPlusButtonClicked(cartItem, Screen.SEARCH_RESULT)
                }
            }
        })

        // Each cart change reads the count again and redraws with animation. It is observed on the
        // main thread because the callback touches views.
        cartChangedDisposable = cartManager.cartChangedObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateButton(menuItem, cartManager, animate = true)
            }, RxUtils.defaultError())
    }

    private fun updateButton(menuItem: MenuItem, cartManager: CartManager, animate: Boolean) {
        val count = cartManager.getCount(menuItem)
        binding.cartButton.setCount(count)

        // An item counts as unavailable only when it is in the stop list and an address is
        // selected. Then the row is dimmed to half opacity, the notice is shown and the buttons
        // are hidden.
        val isNotAvailable = menuItem.isInStopList && Prefs.addressSelected
        itemView.alpha = if (isNotAvailable) 0.5f else 1f
        binding.notAvailable.visibility = if (isNotAvailable) View.VISIBLE else View.GONE
        binding.buttonsContainer.visibility = if (isNotAvailable) View.GONE else View.VISIBLE

        // With modifiers, the state follows count != 1 and the counter shows only above 1. For
        // example, count 3 shows "3" with state true, while count 1 hides the counter with state
        // false. Without modifiers the counter stays hidden and the state follows count == 0.
        if (menuItem.hasModifiers()) {
            binding.cartButton.setState(count != 1, animate)
            binding.counter.text = count.toString()

            binding.counter.visibility = if (count > 1) View.VISIBLE else View.GONE
        } else {
            binding.counter.visibility = View.GONE
            binding.cartButton.setButton2Enabled(count < 99)
            binding.cartButton.setState(count == 0, animate)
        }
    }

    /**
     * Stops cart updates for the bound item. It is needed before rebinding so a row never listens
     * for two items at once.
     */
    fun onRecycled() {
        cartChangedDisposable.dispose()
    }
}
