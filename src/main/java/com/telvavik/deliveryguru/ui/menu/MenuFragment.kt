/*
 * Shows the delivery menu screen: the dish list, a banner strip, active orders and a summary of
 * the chosen shipping method, all filled by MenuFragmentPresenter through MenuFragmentMvpView
 * callbacks. onViewCreated builds the adapters and controllers, attaches the presenter and
 * requests the menu and banners, and onDestroyView detaches it again. The list shows
 * MenuListLoadingAdapter until onMenuLoaded swaps in MenuListAdapter with its own
 * LinearLayoutManager, which onMenuGroupSelected and item-detail results then use for scrolling.
 * Tapping a dish opens ItemDetailActivity, and tapping the search bar adds ItemSearchFragment over
 * this screen with a shared-element transition.
 */
package com.telvavik.deliveryguru.ui.menu

import android.content.Intent
import android.os.Bundle
import android.transition.ChangeBounds
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.arellomobile.mvp.MvpView
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.ApiResponse
import com.telvavik.deliveryguru.data.api.models.ActiveOrder
import com.telvavik.deliveryguru.data.api.models.Banner
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.databinding.FragmentMenuBinding
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import com.telvavik.deliveryguru.ui.dish.ItemDetailActivity
import com.telvavik.deliveryguru.ui.menu.activeorders.ActiveOrdersController
import com.telvavik.deliveryguru.ui.menu.banners.BannersController
import com.telvavik.deliveryguru.ui.menu.search.ItemSearchFragment
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity
import com.telvavik.deliveryguru.ui.widget.subheader.SubHeaderDecorator
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Screen

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class MenuFragment : Hilt_MenuFragment<FragmentMenuBinding>(), MenuFragmentMvpView {

    @Inject
    lateinit var presenter: MenuFragmentPresenter

    @Inject
    lateinit var dialogsController: DialogsController

    companion object {
        /**
         * Request code sent with the item-detail launch in showDetail and matched in
         * onActivityResult.
         */
        private const val REQUEST_ITEM_DETAILS = 205
    }

    private lateinit var menuAdapter: MenuListAdapter
    /**
     * Set as the list's adapter by loadMenu while the presenter fetches the menu.
     */
    private val menuLoadingAdapter: MenuListLoadingAdapter = MenuListLoadingAdapter()
    /**
     * Stays null until a non-empty menu has loaded, and is set to the manager that onMenuLoaded
     * installs.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Reset in onDestroyView and set once per view in onMenuLoaded.
     */
    private var listInitialized = false

    private lateinit var bannersController: BannersController
    private lateinit var activeOrdersController: ActiveOrdersController

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMenuBinding {
        return FragmentMenuBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val menuListener = MenuListListener()
        // Created before attachView, because presenter callbacks such as onMenuLoaded and
        // onMenuGroupSelected use menuAdapter.
        menuAdapter = MenuListAdapter(menuListener, dialogsController)

        // Attached here only (each attach subscribes the presenter's streams again) and detached
        // in onDestroyView, so a view rebuilt from the back stack gets presenter callbacks again.
        presenter.attachView(this)

        // Search toolbar mode is off while the menu is shown, and openSearch turns it on.
        menuActivity.setSearchToolbar(false)

        bannersController = BannersController(binding.rootView, parentFragmentManager,
                object : BannersController.Delegate {
                    // Banners may page only while the activity's drawer is closed.
                    override fun isPageable() = menuActivity.isDrawerOpen.not()
                })

        // This first manager is replaced in onMenuLoaded by one kept in the layoutManager field.
        binding.menuRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // With no item animator, list updates take effect without change animations.
        binding.menuRecyclerView.itemAnimator = null

        binding.searchBar.searchBar.setOnClickListener {
            openSearch(Screen.MENU)
        }

        adjustEmptyViewMargin()

        activeOrdersController = ActiveOrdersController(requireContext(), binding)

        loadMenu()
        presenter.loadBanners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView(this)
        // The next view gets a new list, which needs the sub-header decoration again.
        listInitialized = false
    }

    private val menuActivity: MenuActivity
        get() = activity as MenuActivity

    private fun adjustEmptyViewMargin() {
        // Runs on every layout of the top container, so the empty view's top padding always
        // matches its height; a 320 px container gives 320 px of padding, keeping the empty
        // message below the top views.
        binding.topViewsContainer.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            binding.emptyView.setPadding(
                binding.emptyView.paddingLeft,
                binding.topViewsContainer.height,
                binding.emptyView.paddingRight,
                binding.emptyView.paddingBottom)
        }
    }

    fun openSearch(fromScreen: Screen) {
        Analytics.logOpenSearch(fromScreen)
        menuActivity.setSearchToolbar(true)
        val searchFragment = ItemSearchFragment.newInstance()
        // The bar grows into the search screen with ChangeBounds, and with no return transition it
        // does not animate back.
        searchFragment.sharedElementEnterTransition = ChangeBounds()
        searchFragment.sharedElementReturnTransition = null
        val transaction = parentFragmentManager.beginTransaction()
        transaction.addSharedElement(binding.searchBar.searchBar, getString(R.string.menu_search_bar))
        // The same transition name as in addSharedElement pairs this bar with the search
        // fragment's view.
        ViewCompat.setTransitionName(binding.searchBar.searchBar, getString(R.string.menu_search_bar))
        // The search fragment is added over this one rather than replacing it, and a back press
        // pops it off the back stack.
        transaction.setReorderingAllowed(true)
            .add(R.id.fragment, searchFragment, "TAG_ITEM_SEARCH_FRAGMENT")
            .addToBackStack(null)
            .commit()
    }

    override fun onResume() {
        super.onResume()
        // The banner controller is paused and resumed together with the fragment.
        bannersController.onResume()
        // Rebinds every row on each resume, for example after returning from item detail.
        menuAdapter.notifyDataSetChanged()
        // Region is loaded again on each resume, so the shipping summary shows any choice made in
        // SelectOrderTypeActivity.
        presenter.loadCurrentRegion()
    }

    override fun onPause() {
        super.onPause()
        bannersController.onPause()
    }

    override fun onBannersLoaded(response: ApiResponse<List<Banner>>) {
        // Only the result list of the response is used here.
        initBanners(response.result)
    }

    private fun initBanners(banners: List<Banner>) {
        bannersController.setBanners(banners)
    }

    override fun onMenuLoaded(items: List<UiMenuItem>) {
        // On an empty list only the empty view shows and the loading adapter stays attached to the
        // hidden list.
        binding.emptyView.isVisible = items.isEmpty()
        binding.menuRecyclerView.isVisible = items.isNotEmpty()

        if (items.isNotEmpty()) {
            layoutManager = LinearLayoutManager(context)
            binding.menuRecyclerView.setHasFixedSize(true)
            binding.menuRecyclerView.layoutManager = layoutManager
            binding.menuRecyclerView.adapter = menuAdapter
            binding.menuRecyclerView.isFocusable = false

            // addItemDecoration stacks a new decoration each time it is called, so the sub-header
            // decorator is added only on the first non-empty load of each view.
            if (!listInitialized) {
                listInitialized = true

                binding.menuRecyclerView.addItemDecoration(SubHeaderDecorator(menuAdapter))
            }
            // Items are set after the adapter and decoration are in place, and each non-empty load
            // gets a new layout manager.
            menuAdapter.setMenuItems(items)
        }
    }

    fun loadMenu() {
        // The loading adapter stays until onMenuLoaded attaches the real one.
        binding.menuRecyclerView.adapter = menuLoadingAdapter
        presenter.loadMenu()
    }

    override fun reloadBanners() {
        // The controller shows its loading state until onBannersLoaded delivers the new banners.
        bannersController.setLoading()
        presenter.loadBanners()
    }

    override fun onMenuGroupSelected(menuId: Long) {
        // Position of the group's row in the adapter, or -1 if the adapter has no such group.
        val groupAdapterIndex = menuAdapter.getAdapterPosition(menuId)

        // The app bar collapses without animation even when the group is not found.
        binding.appBar.setExpanded(false, false)
        // -1 means the group is not in the adapter. layoutManager stays null until a non-empty
        // menu has loaded. The group's title row is scrolled to the top.
        if (groupAdapterIndex != -1 && layoutManager != null) layoutManager?.scrollToPositionWithOffset(groupAdapterIndex, 0)
    }

    override fun onCurrentRegionLoaded(region: Region) {
        initShippingView(region)
    }

    override fun setActiveOrders(orders: List<ActiveOrder>) {
        activeOrdersController.setActiveOrders(orders)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results for any other request code are ignored.
        when (requestCode) {
            REQUEST_ITEM_DETAILS -> handleItemDetailResult(data)
        }
    }

    private fun handleItemDetailResult(data: Intent?) {
        data ?: return
        // A missing extra yields 0, so only positive ids lead to a scroll; id 42 at adapter
        // position 7 scrolls to row 7.
        val itemId = data.getLongExtra("EXTRA_ITEM_ID", 0)
        if (itemId > 0) {
            val itemIndex = menuAdapter.getAdapterPosition(itemId)
            if (itemIndex != -1) {
                // The scroll runs on the list's queue after 100 ms and uses whichever layout
                // manager the list holds by then.
                binding.menuRecyclerView.postDelayed({
                    binding.menuRecyclerView.layoutManager?.scrollToPosition(itemIndex)
                },
                    100)
            }
        }
    }

    private fun initShippingView(region: Region) {
        val orderDetails = Prefs.orderDetails
        // Without a selected address the prompt depends on the region: both methods ask for an
        // address or restaurant, delivery alone for an address, pickup alone for a restaurant, and
        // neither reports both as unavailable.
        if (!Prefs.addressSelected && region.hasPickup() && region.hasDelivery()) {
            binding.deliveryLayout.shippingTypeTextView.text = ""
            binding.deliveryLayout.shippingTextView.setText(R.string.menu_select_delivery_address_or_restaurant)
        } else if (!Prefs.addressSelected && region.hasDelivery()) {
            binding.deliveryLayout.shippingTypeTextView.text = ""
            binding.deliveryLayout.shippingTextView.setText(R.string.menu_select_delivery_address)
        } else if (!Prefs.addressSelected && region.hasPickup()) {
            binding.deliveryLayout.shippingTypeTextView.text = ""
            binding.deliveryLayout.shippingTextView.setText(R.string.menu_select_restaurant)
        } else if (!Prefs.addressSelected) {
            binding.deliveryLayout.shippingTypeTextView.text = ""
            binding.deliveryLayout.shippingTextView.setText(R.string.delivery_and_pickup_unavailable)
        } else if (orderDetails.shippingType == ShippingType.DELIVERY) {
            binding.deliveryLayout.shippingTypeTextView.setText(R.string.menu_delivery)
            binding.deliveryLayout.shippingTextView.text = orderDetails.address?.getAddressString(requireContext())
        } else if (orderDetails.shippingType == ShippingType.PICKUP) {
            binding.deliveryLayout.shippingTypeTextView.setText(R.string.menu_pickup)
            binding.deliveryLayout.shippingTextView.text = orderDetails.pickupPoint?.name
        }
        // The summary is shown and made clickable in every branch.
        binding.deliveryLayout.shippingLayout.isVisible = true
        binding.deliveryLayout.shippingLayout.setOnClickListener {
            startActivity(SelectOrderTypeActivity.createIntent(requireContext(), true))
            Analytics.logMapOpened("menu")
        }
    }

    /**
     * A dish without a subgroup sends -1 as the subgroup id.
     */
    private fun showDetail(menuItem: UiMenuItem) {
        val intent = ItemDetailActivity.createIntent(requireActivity(),
            menuItem.item.id,
            menuItem.group.id,
            if (menuItem.subgroup != null) menuItem.subgroup.id else -1)
        Analytics.logOpenDishDetails(Screen.MENU, menuItem.item)
        // Launched from the activity with REQUEST_ITEM_DETAILS, and does nothing if the fragment
        // is no longer attached to an activity.
        activity?.startActivityForResult(intent, REQUEST_ITEM_DETAILS)
    }

    /**
     * Inner class, so clicks can reach menuActivity and showDetail of this fragment.
     */
    private inner class MenuListListener : MenuListAdapter.Listener {

        override fun onItemClicked(item: UiMenuItem) {
            // The region check fragment is removed before the dish detail opens.
            menuActivity.removeRegionCheckFragment()
            showDetail(item)
        }
    }
}
