package com.telvavik.deliveryguru.ui.menu

import android.os.Bundle
import androidx.core.view.GravityCompat
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

/**
 * The menu screen: it hosts MenuFragment in R.id.fragment. Its behaviour comes with the menu screen
 * issue.
 */
@AndroidEntryPoint
class MenuActivity : Hilt_MenuActivity(), MenuMvpView {

    @InjectPresenter
    lateinit var presenter: MenuPresenter

    @Inject
    lateinit var shippingMethodValidator: ShippingMethodValidator

    @ProvidePresenter
    fun providePresenter(): MenuPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).menuPresenter()

    /**
     * True while the navigation drawer is open.
     */
    val isDrawerOpen: Boolean
        get() = getDrawerLayout().isDrawerOpen(GravityCompat.START)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw NotImplementedError(ISSUE)
    }

    /**
     * Switches the toolbar between the menu form and the search form.
     */
    fun setSearchToolbar(search: Boolean) {
        throw NotImplementedError(ISSUE)
    }

    fun removeRegionCheckFragment() {
        throw NotImplementedError(ISSUE)
    }

    private companion object {
        const val ISSUE = "Menu screen: MenuActivity, groups, search, tags, banners, active orders (jobs J4, J5, J11)"
    }
}
