/*
 * Shows the region's restaurants in a RecyclerView under a drawer toolbar, driven by
 * RestaurantsPresenter. onCreate builds the list and the switcher between loading, content and
 * retry, shows loading, and asks the presenter for data. Results come back through
 * onRestaurantsLoaded, possibly twice. Errors come through onRestaurantsLoadingError, which offers
 * a retry that repeats the load.
 */
package com.telvavik.deliveryguru.ui.restaurants

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Restaurant
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.restaurant.RestaurantActivity
import com.telvavik.deliveryguru.ui.utils.EntryListAdapter
import com.telvavik.deliveryguru.ui.utils.ViewStateManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Drawer screen listing the region's restaurants; a tap opens one.
 */
@AndroidEntryPoint
class RestaurantsActivity : Hilt_RestaurantsActivity(), RestaurantsMvpView {

    /**
     * Filled by Moxy through the presenters binder, which calls providePresenter below.
     */
    @InjectPresenter
    lateinit var presenter: RestaurantsPresenter

    /**
     * Takes the presenter from the Hilt entry point of this activity's component instead of
     * constructing it.
     */
    @ProvidePresenter
    fun providePresenter(): RestaurantsPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).restaurantsPresenter()

    /**
     * Assigned in onCreate before loadData, because both view callbacks use it and reading a
     * lateinit before it is assigned throws.
     */
    private lateinit var viewStateManager: ViewStateManager

    /**
     * The last lambda receives the tapped restaurant and opens RestaurantActivity with its id.
     */
    private val adapter = EntryListAdapter<Restaurant>({ it.name }, { it.address }) {
        startActivity(RestaurantActivity.createIntent(this, it.id))
    }

    override fun getTitleResId() = R.string.restaurants

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutInflater.inflate(R.layout.activity_list, null))
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setupNavigationDrawer(toolbar)
        // This screen does not use the list layout's menu arrow.
        findViewById<View>(R.id.menuArrow).visibility = View.GONE
        val list = findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        viewStateManager = ViewStateManager(findViewById<ViewGroup>(R.id.contentContainer), list)
        viewStateManager.showLoading()
        presenter.loadData()
    }

    /**
     * Replacing the items handles the second, distance-sorted call the same way as the first.
     */
    override fun onRestaurantsLoaded(restaurants: List<Restaurant>) {
        adapter.items = restaurants
        viewStateManager.showContent()
    }

    /**
     * The retry action shows loading again and reruns loadData, so the error view comes back if
     * the load fails again.
     */
    override fun onRestaurantsLoadingError(e: Throwable) {
        val error = errorMapper.mapThrowable(e)
        viewStateManager.showRetry(error.title, error.description, true) {
            viewStateManager.showLoading()
            presenter.loadData()
        }
    }
}
