package com.telvavik.deliveryguru.ui.restaurant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Drawer screen of one restaurant (route, call). In single-restaurant mode it replaces the list.
 */
@AndroidEntryPoint
class RestaurantActivity : Hilt_RestaurantActivity(), RestaurantActivityMvpView {

    @InjectPresenter
    lateinit var presenter: RestaurantActivityPresenter

    @ProvidePresenter
    fun providePresenter(): RestaurantActivityPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).restaurantActivityPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw NotImplementedError(ISSUE)
    }

    companion object {
        private const val ISSUE =
            "Restaurants, news and promo actions, web pages, about, feedback, debug settings (jobs J17-J21)"

        private const val PARAM_SINGLE_RESTAURANT = "PARAM_SINGLE_RESTAURANT"

        /**
         * Opens the region's only restaurant, in place of the restaurants list.
         */
        fun createIntentForSingleRestaurant(context: Context): Intent {
            return Intent(context, RestaurantActivity::class.java)
                .putExtra(PARAM_SINGLE_RESTAURANT, true)
        }
    }
}
