/*
 * Base activity that wraps each subclass's content in a navigation drawer, routes drawer item taps
 * to other screens, and shows a call button for the current region's phone. onCreate inflates the
 * drawer shell and makes it the window content; after that, the overridden setContentView places
 * the subclass's view inside the drawer. The presenter is attached in onCreate and on each resume
 * and detached on pause. Its callbacks deliver the region and the delivery conditions URL. The
 * profile item goes through an auth screen first when the user is not authorized, and the result
 * comes back in onActivityResult.
 */
package com.telvavik.deliveryguru.ui.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.repositories.AuthRepository
import com.telvavik.deliveryguru.databinding.NavbarActivityBinding
import com.telvavik.deliveryguru.ui.about.AboutAppActivity
import com.telvavik.deliveryguru.ui.auth.AuthActivity
import com.telvavik.deliveryguru.ui.bonuspoints.BonusPointsHistoryActivity
import com.telvavik.deliveryguru.ui.editprofile.EditProfileActivity
import com.telvavik.deliveryguru.ui.events.EventsActivity
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.orders.OrdersActivity
import com.telvavik.deliveryguru.ui.profile.ProfileActivity
import com.telvavik.deliveryguru.ui.restaurant.RestaurantActivity
import com.telvavik.deliveryguru.ui.restaurants.RestaurantsActivity
import com.telvavik.deliveryguru.ui.webview.WebViewActivity
import com.telvavik.deliveryguru.ui.widget.NavigationView
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Screen
import com.telvavik.deliveryguru.utils.ShadowController
import com.telvavik.deliveryguru.utils.Utils
import javax.inject.Inject

open class NavigationActivity : BaseMoxyActivity(), NavigationActivityMvpView {
    companion object {
        /**
         * Request codes. REQUEST_AUTH is 110 and is used only for the auth screen opened from the
         * profile item.
         */
        const val REQUEST_SETTINGS = 109
        const val REQUEST_AUTH = REQUEST_SETTINGS + 1
    }

    @Inject
    lateinit var navigationPresenter: NavigationActivityPresenter

    @Inject
    lateinit var authRepository: AuthRepository

    private lateinit var binding: NavbarActivityBinding

    private lateinit var activityContentView: View

    /**
     * Last region delivered by the presenter. It stays null until onCurrentRegionLoaded runs, and
     * openProfile then treats the region check as false.
     */
    private var region: Region? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NavbarActivityBinding.inflate(layoutInflater)
        // Calls the base implementation directly, because this class's own override adds views
        // into the drawer layout instead of setting the window content.
        super.setContentView(binding.root)

        // Only the exact value "fitEnd" changes the scale type. Any other value keeps the scale
        // type from the layout.
        if (getString(R.string.navigation_background_scale_type) == "fitEnd") {
            binding.navigationBackground.scaleType = ImageView.ScaleType.FIT_END
        }

        navigationPresenter.attachView(this)
        navigationPresenter.loadCurrentRegion()

        // The callback is enabled and bound to this activity's lifecycle, so every back press goes
        // through the overridable onBackPressedInternal.
        onBackPressedDispatcher.addCallback(this, true) {
            onBackPressedInternal()
        }

        // The button stays hidden until onCurrentRegionLoaded finds a non-empty phone.
        binding.callDeliveryServiceButton.isVisible = false

        binding.navigationView.listener = object : NavigationView.Listener {
            override fun onItemClicked(itemId: NavigationView.NavigationItem) = handleNavigation(itemId)
        }

        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                // The screen value is resolved from the runtime class each time the drawer opens.
                Analytics.logOpenSidebar(screen)
            }

            override fun onDrawerClosed(drawerView: View) {
                Analytics.logCloseSidebar()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        navigationPresenter.attachView(this)
    }

    override fun onPause() {
        super.onPause()
        navigationPresenter.detachView(this)
    }

    /**
     * Maps the concrete subclass to an analytics screen. RestaurantActivity shares RESTAURANTS
     * with the list screen, and EditProfileActivity shares PROFILE. Any class not listed throws
     * UnsupportedOperationException.
     */
    private val screen: Screen
        get() = when (javaClass) {
            MenuActivity::class.java -> Screen.MENU
            OrdersActivity::class.java -> Screen.ORDERS
            RestaurantsActivity::class.java,
            RestaurantActivity::class.java -> Screen.RESTAURANTS
            WebViewActivity::class.java -> Screen.DELIVERY_CONDITIONS
            AboutAppActivity::class.java -> Screen.ABOUT
            BonusPointsHistoryActivity::class.java -> Screen.BONUS_POINTS
            EventsActivity::class.java -> Screen.NEWS
            ProfileActivity::class.java,
            EditProfileActivity::class.java -> Screen.PROFILE
            else -> throw UnsupportedOperationException("Override this method in child activity")
        }

    /**
     * The toggle is registered as a drawer listener so the toolbar icon follows the drawer's
     * slide. syncState matches the icon to the drawer's current open or closed state.
     */
    protected fun setupNavigationDrawer(toolbar: Toolbar) {
        val drawerLayout = binding.drawerLayout
        val toggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
    }

    /**
     * Must run after onCreate has created the binding. A null view fails at the !! check. Adding
     * at index 0 makes the content the drawer layout's first child, so later children such as the
     * drawer panel are drawn above it.
     */
    override fun setContentView(contentView: View?) {
        activityContentView = contentView!!
        // move created content into the drawer layout
        val coordinatorParams = CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT)
        activityContentView.layoutParams = coordinatorParams
        binding.drawerLayout.addView(activityContentView, 0)
    }

    override fun initToolbarShadowController() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Does nothing if the layout has no view with this id. The content view must be a
        // ViewGroup, or the cast fails.
        toolbar?.let { ShadowController(this, it, activityContentView as ViewGroup, R.layout.toolbar_shadow, Gravity.BOTTOM) }
    }

    protected open fun onBackPressedInternal() {
        // If the start drawer is open, a back press only closes it. Otherwise the activity
        // finishes.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            finish()
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one hides the button. The click
     * listener dials the phone of the region passed in here.
     */
    override fun onCurrentRegionLoaded(region: Region) {
        this.region = region
        val phoneEmpty = TextUtils.isEmpty(region.phone)
        if (phoneEmpty) {
            binding.callDeliveryServiceButton.isVisible = false
        } else {
            binding.callDeliveryServiceButton.isVisible = true
            binding.callDeliveryServiceButton.setOnClickListener {
                Utils.startDialActivity(this, region.phone)
            }
        }
    }

    override fun onDeliveryConditionsUrlLoaded(url: String) {
        // The two flags start the web view in a new task and clear the existing one, so it
        // replaces the current back stack.
        val intent = WebViewActivity.createIntent(this, getString(R.string.delivery_terms), url, true, true)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun handleNavigation(navigation: NavigationView.NavigationItem) {
        // The drawer is closed before any branch runs, including branches that return early.
        binding.drawerLayout.closeDrawers()
        when (navigation) {
            NavigationView.NavigationItem.ORDERS,
            NavigationView.NavigationItem.MENU,
            NavigationView.NavigationItem.RESTAURANTS,
            NavigationView.NavigationItem.APP_INFO -> {
                val activityIntent = getActivityIntent(navigation)
                // Selecting the screen already shown only closes the drawer. For example, tapping
                // MENU while in MenuActivity does nothing more, because the class names match.
                if (activityIntent.component?.className == javaClass.name) return
                // These top-level items replace the whole back stack instead of stacking on top of
                // it.
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(activityIntent)
            }
            NavigationView.NavigationItem.DELIVERY_RULES -> {
                // The presenter loads the URL and answers through onDeliveryConditionsUrlLoaded.
                // Nothing happens when this is already the WebViewActivity.
                if (javaClass != WebViewActivity::class.java)
                    navigationPresenter.loadDeliveryConditionsUrl()
            }
            // NEWS and ACTIONS both open EventsActivity on top of the current stack. Only NEWS
            // adds the "IS_NEWS" extra.
            NavigationView.NavigationItem.NEWS -> {
                val activityIntent = getActivityIntent(navigation)
                activityIntent.putExtra("IS_NEWS", true)
                startActivity(activityIntent)
            }
            NavigationView.NavigationItem.ACTIONS -> {
                startActivity(getActivityIntent(navigation))
            }
            NavigationView.NavigationItem.PROFILE -> {
                // Unauthorized users are sent to AuthActivity first. On RESULT_OK,
                // onActivityResult then opens the profile.
                if (authRepository.isAuthorized()) {
                    openProfile()
                } else {
                    startActivityForResult(Intent(this, AuthActivity::class.java), REQUEST_AUTH)
                }
            }
            else -> {}
        }
    }

    /**
     * Only ORDERS, MENU, RESTAURANTS, APP_INFO, NEWS and ACTIONS are mapped. Any other item throws
     * IllegalStateException, so handleNavigation calls this only for those six.
     */
    private fun getActivityIntent(navigationItem: NavigationView.NavigationItem): Intent {
        return when (navigationItem) {
            NavigationView.NavigationItem.ORDERS -> Intent(this, OrdersActivity::class.java)
            NavigationView.NavigationItem.MENU -> Intent(this, MenuActivity::class.java)
            NavigationView.NavigationItem.RESTAURANTS -> {
                // The stored single-restaurant flag chooses between the one restaurant's screen
                // and the list of restaurants.
                if (Prefs.isSingleRestaurant) {
                    RestaurantActivity.createIntentForSingleRestaurant(this)
                } else {
                    Intent(this, RestaurantsActivity::class.java)
                }
            }
            NavigationView.NavigationItem.APP_INFO -> Intent(this, AboutAppActivity::class.java)
            NavigationView.NavigationItem.NEWS,
            NavigationView.NavigationItem.ACTIONS -> Intent(this, EventsActivity::class.java)
            else -> throw IllegalStateException()
        }
    }

    fun getDrawerLayout(): DrawerLayout {
        return binding.drawerLayout
    }

    private fun openProfile() {
        // ProfileActivity opens when the region allows online card or SBP payment, or when points
        // are enabled in the stored region settings. Otherwise EditProfileActivity opens. A null
        // region makes the first condition false, so the points flag alone decides.
        if (region?.onlineCardOrSbpEnabled() == true || Prefs.regionSettings.pointsSettings.enabled) {
            startActivity(ProfileActivity.createIntent(this))
        } else {
            startActivity(EditProfileActivity.createIntent(this, true))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other result, including a cancelled auth screen, is passed on to the superclass.
        if (requestCode == REQUEST_AUTH && resultCode == Activity.RESULT_OK) {
            openProfile()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
