/*
 * Runs in two modes chosen by its arguments. With a dish id, the presenter loads the dish and
 * calls showItem. With a cart line id, the line is looked up in CartManager and shown directly. In
 * that mode its modifiers, one-item price and group are used. showItem fills the views and wires
 * the cart button, whose clicks change the cart through CartManager. A cart-change subscription,
 * kept until onDestroyView, redraws the button. The presenter is attached in onViewCreated and
 * detached in onDestroyView, matching the view's life.
 */
package com.telvavik.deliveryguru.ui.dish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CartItem
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.databinding.FragmentMenuDetailBinding
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import com.telvavik.deliveryguru.ui.modifiers.EditModifiersActivity
import com.telvavik.deliveryguru.ui.utils.NoAddressHelper
import com.telvavik.deliveryguru.ui.widget.CartButton
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.RxUtils
import com.telvavik.deliveryguru.utils.Screen
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/**
 * The details of one dish with its cart button, or of one cart line with its modifiers and price.
 */
@AndroidEntryPoint
class ItemDetailFragment : Hilt_ItemDetailFragment<FragmentMenuDetailBinding>(), ItemDetailFragmentMvpView {

    /**
     * Injected by Hilt and attached to this fragment by hand, for as long as the view exists.
     */
    @Inject
    lateinit var presenter: ItemDetailFragmentPresenter

    @Inject
    lateinit var cartManager: CartManager

    /**
     * Passed to NoAddressHelper, which shows its dialogs through it.
     */
    @Inject
    lateinit var dialogsController: DialogsController

    /**
     * Set only in cart line mode; while it is null, the modifiers row is hidden and the menu price
     * and the group argument are used.
     */
    private var cartLine: CartItem? = null
    /**
     * Starts disposed; setupCartButton replaces it each time a dish is shown.
     */
    private var cartChanges: Disposable = Disposables.disposed()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMenuDetailBinding =
        FragmentMenuDetailBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The composition button toggles the composition section open and closed.
        binding.compositionButton.setOnClickListener { binding.compositionContainer.isVisible = !binding.compositionContainer.isVisible }
        // Attached before either mode starts, and detached in onDestroyView.
        presenter.attachView(this)
        val args = requireArguments()
        // Only newInstanceForCartItem puts a cart line id into the arguments.
        if (!args.containsKey(ARG_CART_ITEM_ID)) {
            presenter.loadItem(args.getLong(ARG_ITEM_ID))
            return
        }
        // A line gone from the cart leaves nothing to show.
        cartLine = cartManager.items.find { it.cartRecord.id == args.getLong(ARG_CART_ITEM_ID) }
        // When the line is no longer in the cart, the whole activity finishes.
        cartLine?.let { showItem(it.menuItem) } ?: requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed with the view, so cart changes no longer touch a released binding.
        cartChanges.dispose()
        presenter.detachView(this)
    }

    override fun showItem(item: MenuItem) {
        val context = requireContext()
        // The main image is preferred, with the thumbnail as fallback and a placeholder while it
        // loads.
        Glide.with(this).load(item.mainUrl ?: item.thumbUrl).placeholder(R.drawable.menu_placeholder_list).into(binding.dishImage)
        binding.titleView.text = item.name
        binding.weightView.text = item.weight
        binding.descriptionView.text = item.description
        binding.descriptionTitle.isVisible = !item.description.isNullOrEmpty()
        binding.modifiersView.text = cartLine?.modifiersDescription
        // In dish mode the description is null, so the modifiers section stays hidden.
        binding.modifiersContainer.isVisible = !cartLine?.modifiersDescription.isNullOrEmpty()
        binding.compositionView.text = item.composition
        // orEmpty formats a missing value as an empty string instead of "null".
        binding.proteinsView.text = getString(R.string.dish_proteins, item.proteins.orEmpty())
        binding.fatsView.text = getString(R.string.dish_fats, item.fats.orEmpty())
        binding.carbohydratesView.text = getString(R.string.dish_carbohydrates, item.carbohydrates.orEmpty())
        binding.caloriesView.text = getString(R.string.dish_calories, item.calories)
        // A cart line's one-item price takes precedence over the menu price.
        binding.priceLayout.priceView.text = NumberUtils.formatPriceWithCurrency(context, cartLine?.oneItemPrice ?: item.price)
        // As on the menu, a stop-listed dish can be ordered only before an address is chosen.
        binding.priceLayout.cartButton.isVisible = !(item.isInStopList && Prefs.addressSelected)
        // getLong returns 0 for a missing group, so cart line mode, and any group id of zero or
        // less, falls back to the cart line's group; in dish mode with no valid group this is
        // null.
        setupCartButton(item, requireArguments().getLong(ARG_GROUP_ID).takeIf { it > 0 } ?: cartLine?.cartRecord?.groupId)
    }

    private fun setupCartButton(item: MenuItem, groupId: Long?) {
        val context = requireContext()
        // Dishes with modifiers open the modifier editor instead of being added directly.
        val editModifiers = { startActivity(EditModifiersActivity.createIntent(context, item.id, groupId, Screen.MENU)) }
        binding.priceLayout.cartButton.setClickListener(object : CartButton.ClickListener {
            override fun onMainButton() {
                // Each handler first checks the address; when the check fails, the cart is left as
                // it is.
                if (!NoAddressHelper.checkAddress(context, dialogsController)) return
                if (item.hasModifiers()) return editModifiers()
                cartManager.addItem(item, groupId)
                // Logged after the add, so the count includes the new item.
                Analytics.logItemAddedToCart(item, Screen.MENU, cartManager.items.size)
            }

            override fun onButtonOne() {
                if (!NoAddressHelper.checkAddress(context, dialogsController)) return
                // Logged only when removeItem returns something, meaning an item was removed.
                cartManager.removeItem(item)?.let { Analytics.logCartMinusButtonClicked(it, Screen.MENU) }
            }

            override fun onButtonTwo() {
                if (!NoAddressHelper.checkAddress(context, dialogsController)) return
                // Adding stops at maxCount, matching the plus button that updateCartButton
                // disables there.
                if (cartManager.getCount(item) >= item.maxCount) return
                if (item.hasModifiers()) return editModifiers()
                Analytics.logCartPlusButtonClicked(cartManager.addItem(item, groupId), Screen.MENU)
            }
        })
        // showItem can run again, so the old subscription is stopped before a new one redraws the
        // button.
        cartChanges.dispose()
        cartChanges = cartManager.cartChangedObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateCartButton(item, true) }, RxUtils.defaultError())
        // The first draw is not animated; later redraws after cart changes are.
        updateCartButton(item, false)
    }

    /**
     * As on the menu rows: a dish with modifiers shows the count row only at one, and above one
     * the main button with the count badge.
     */
    private fun updateCartButton(item: MenuItem, animate: Boolean) {
        val count = cartManager.getCount(item)
        val button = binding.priceLayout.cartButton
        button.setCount(count, animate)
        button.setButton1Enabled(count > 0)
        // For example, with maxCount 5 the plus button is enabled at 4 and disabled at 5.
        button.setButton2Enabled(count < item.maxCount)
        // For example, a dish with modifiers passes true at 0 or 2 and false at 1, while one
        // without passes true only at 0.
        button.setState(if (item.hasModifiers()) count != 1 else count == 0, animate)
        binding.counterView.text = count.toString()
        // The separate counter shows only for a dish with modifiers at two or more, for example
        // "2".
        binding.counterView.isVisible = item.hasModifiers() && count > 1
    }

    companion object {
        private const val ARG_ITEM_ID = "ARG_ITEM_ID"
        private const val ARG_GROUP_ID = "ARG_GROUP_ID"
        private const val ARG_CART_ITEM_ID = "ARG_CART_ITEM_ID"

        /**
         * Dish mode: the group id selects the cart group; zero or less falls back as in showItem.
         */
        fun newInstance(itemId: Long, groupId: Long): ItemDetailFragment = ItemDetailFragment().apply {
            arguments = bundleOf(ARG_ITEM_ID to itemId, ARG_GROUP_ID to groupId)
        }

        /**
         * Cart line mode: no group argument is stored, so the cart line's own group is used.
         */
        fun newInstanceForCartItem(cartItemId: Long): ItemDetailFragment = ItemDetailFragment().apply {
            arguments = bundleOf(ARG_CART_ITEM_ID to cartItemId)
        }
    }
}
