/*
 * Shows one restaurant, loaded by RestaurantActivityPresenter and drawn by RestaurantView. The
 * intent chooses the mode: with the single flag, the presenter gets a null id; otherwise it gets
 * the id extra. onCreate sets up the toolbar for that mode, shows loading and starts load. The
 * presenter answers with a loaded or an error call, and retry repeats load.
 */
package com.telvavik.deliveryguru.ui.restaurant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.RestaurantFromServer
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.utils.ViewStateManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Drawer screen of one restaurant (route, call). In single-restaurant mode it replaces the list;
 * opened from the list, it has a back arrow instead of the drawer.
 */
@AndroidEntryPoint
class RestaurantActivity : Hilt_RestaurantActivity(), RestaurantActivityMvpView {

    @InjectPresenter
    lateinit var presenter: RestaurantActivityPresenter

    @ProvidePresenter
    fun providePresenter(): RestaurantActivityPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).restaurantActivityPresenter()

    private lateinit var viewStateManager: ViewStateManager

    /**
     * A getter that reads the intent on each use; without the extra it is false, as for intents
     * from createIntent.
     */
    private val single get() = intent.getBooleanExtra(PARAM_SINGLE_RESTAURANT, false)

    override fun getTitleResId() = R.string.restaurant

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutInflater.inflate(R.layout.activity_restaurant, null))
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Single mode keeps the drawer. Otherwise the toolbar gets a back icon and the drawer is
        // locked closed so it cannot be swiped open.
        if (single) {
            setupNavigationDrawer(toolbar)
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)
            getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
        findViewById<View>(R.id.menuArrow).visibility = View.GONE
        // The content view holds RestaurantView and stays hidden behind loading until the
        // restaurant arrives.
        viewStateManager = ViewStateManager(findViewById<ViewGroup>(R.id.contentContainer), findViewById<View>(R.id.content))
        viewStateManager.showLoading()
        load()
    }

    /**
     * createIntent(context, 42) loads restaurant 42, and the single intent passes null. A missing
     * id extra outside single mode gives 0.
     */
    private fun load() = presenter.loadRestaurant(if (single) null else intent.getLongExtra(PARAM_RESTAURANT_ID, 0))

    override fun onRestaurantLoaded(restaurant: RestaurantFromServer) {
        // The title changes from the generic restaurant string to the restaurant's name.
        title = restaurant.name
        findViewById<RestaurantView>(R.id.restaurantView).setRestaurant(restaurant)
        viewStateManager.showContent()
    }

    override fun onRestaurantLoadingError(e: Throwable) {
        val error = errorMapper.mapThrowable(e)
        viewStateManager.showRetry(error.title, error.description, true) {
            // Loading is shown here, before load, just as onCreate does before its first call.
            viewStateManager.showLoading()
            load()
        }
    }

    companion object {
        /**
         * The keys are private, so intents are built only by the two factories below.
         */
        private const val PARAM_SINGLE_RESTAURANT = "PARAM_SINGLE_RESTAURANT"
        private const val PARAM_RESTAURANT_ID = "PARAM_RESTAURANT_ID"

        /**
         * Opens the region's only restaurant, in place of the restaurants list.
         */
        fun createIntentForSingleRestaurant(context: Context): Intent {
            return Intent(context, RestaurantActivity::class.java)
                .putExtra(PARAM_SINGLE_RESTAURANT, true)
        }

        /**
         * Leaves the single flag unset, so the screen opens with the back arrow.
         */
        fun createIntent(context: Context, restaurantId: Long): Intent =
            Intent(context, RestaurantActivity::class.java).putExtra(PARAM_RESTAURANT_ID, restaurantId)
    }
}
