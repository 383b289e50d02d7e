package com.telvavik.deliveryguru.ui.restaurants

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Drawer screen listing the region's restaurants.
 */
@AndroidEntryPoint
class RestaurantsActivity : Hilt_RestaurantsActivity(), RestaurantsMvpView {

    @InjectPresenter
    lateinit var presenter: RestaurantsPresenter

    @ProvidePresenter
    fun providePresenter(): RestaurantsPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).restaurantsPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw NotImplementedError(
            "Restaurants, news and promo actions, web pages, about, feedback, debug settings (jobs J17-J21)"
        )
    }
}
