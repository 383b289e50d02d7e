/*
 * Builds the toolbar, the drawer and the cart button, adds MenuFragment once, and shows the groups
 * list as a back-stack entry over it. MenuPresenter comes from a Hilt entry point and reports
 * region and cart changes through the MenuMvpView callbacks here; each region is then passed to
 * the injected validator. Back, the groups menu item and openSearch all close the groups list by
 * popping its back-stack entry. Dish-detail results are handed on to MenuFragment.
 */
package com.telvavik.deliveryguru.ui.menu

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.ui.cart.CartActivity
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.groups.MenuGroupsFragment
import com.telvavik.deliveryguru.utils.Screen
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

/**
 * The menu screen: it hosts MenuFragment in R.id.fragment, opens the groups list and the search
 * over it, and shows the cart button.
 */
@AndroidEntryPoint
class MenuActivity : Hilt_MenuActivity(), MenuMvpView {

    @InjectPresenter
    lateinit var presenter: MenuPresenter

    @Inject
    lateinit var shippingMethodValidator: ShippingMethodValidator

    private lateinit var toolbarLayout: View
    private lateinit var cartButton: TextView

    /**
     * The generated presenters binder calls this to create the presenter, so the presenter comes
     * from the activity's Hilt component.
     */
    @ProvidePresenter
    fun providePresenter(): MenuPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).menuPresenter()

    /**
     * True while the navigation drawer is open.
     */
    val isDrawerOpen: Boolean
        get() = getDrawerLayout().isDrawerOpen(GravityCompat.START)

    /**
     * Null until the transaction in onCreate has been committed and executed.
     */
    private val menuFragment: MenuFragment?
        get() = supportFragmentManager.findFragmentByTag(TAG_MENU) as MenuFragment?

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects shippingMethodValidator inside super.onCreate, so it is set from this point
        // on.
        super.onCreate(savedInstanceState)
        setContentView(layoutInflater.inflate(R.layout.activity_menu, null))
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.menu)
        setSupportActionBar(toolbar)
        setupNavigationDrawer(toolbar)
        toolbarLayout = findViewById(R.id.toolbarLayout)
        cartButton = findViewById(R.id.menuCartButton)
        cartButton.setOnClickListener { startActivity(Intent(this, CartActivity::class.java)) }
        // After a restore, the fragment manager re-creates MenuFragment under TAG_MENU by itself,
        // so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment, MenuFragment(), TAG_MENU).commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_groups) return super.onOptionsItemSelected(item)
        // The item works as a toggle: a tap while the groups list is shown closes the list.
        if (supportFragmentManager.findFragmentByTag(TAG_GROUPS) != null) {
            closeMenuGroups()
        } else {
            // The list is added on top of MenuFragment rather than replacing it, and it is pushed
            // under TAG_GROUPS so that closeMenuGroups and Back can pop it.
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment, MenuGroupsFragment(), TAG_GROUPS)
                .addToBackStack(TAG_GROUPS)
                .commit()
        }
        return true
    }

    /**
     * Switches the toolbar between the menu form and the search form: the search has its own
     * field in place of the toolbar, and the drawer stays closed meanwhile.
     */
    fun setSearchToolbar(search: Boolean) {
        toolbarLayout.isVisible = !search
        // The drawer is locked closed, not just closed, so a swipe cannot open it over the search
        // field.
        getDrawerLayout().setDrawerLockMode(
            if (search) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED
        )
    }

    /**
     * Removes the fragment shown under [REGION_CHECK_FRAGMENT_TAG], if any.
     */
    fun removeRegionCheckFragment() {
        supportFragmentManager.findFragmentByTag(REGION_CHECK_FRAGMENT_TAG)?.let {
            // Allowing state loss lets the removal run even after the activity state has been
            // saved, where commit would throw.
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    override fun onCurrentRegionLoaded(region: Region) {
        super.onCurrentRegionLoaded(region)
        // The validator runs on every region load, after the base handling.
        shippingMethodValidator.validate(region)
    }

    override fun onCartChanged(count: Int) {
        cartButton.text = getString(R.string.menu_cart_button, count)
        // An empty cart hides the button. For example, a count of 3 shows the button with 3 in its
        // text.
        cartButton.isVisible = count > 0
    }

    override fun closeMenuGroups() {
        // Inclusive popping removes the TAG_GROUPS entry and every entry above it. If no such
        // entry exists, nothing is popped.
        supportFragmentManager.popBackStack(TAG_GROUPS, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun openSearch() {
        // The groups list is closed first, so the search opens over MenuFragment alone.
        closeMenuGroups()
        menuFragment?.openSearch(Screen.MENU)
    }

    /**
     * Back closes the drawer first, then the search or the groups list, then the screen.
     */
    override fun onBackPressedInternal() {
        // An open drawer is left to the base handling. Otherwise, the top back-stack entry is
        // popped before the screen itself is left.
        if (!isDrawerOpen && supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressedInternal()
        }
    }

    /**
     * MenuFragment starts the dish details through this activity, so their result is passed on to
     * it here.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the dish-details request is passed on; every other result stays with the activity
        // and its base class.
        if (requestCode == REQUEST_ITEM_DETAILS) {
            @Suppress("DEPRECATION")
            menuFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * Public so that other classes can add or find that fragment under the same tag.
         */
        const val REGION_CHECK_FRAGMENT_TAG = "REGION_CHECK_FRAGMENT"
        private const val TAG_MENU = "TAG_MENU_FRAGMENT"
        private const val TAG_GROUPS = "TAG_MENU_GROUPS_FRAGMENT"
        /**
         * A result reaches MenuFragment only when the request carries this code.
         */
        private const val REQUEST_ITEM_DETAILS = 205
    }
}
