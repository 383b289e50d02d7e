package com.telvavik.deliveryguru.ui.menu.banners

import android.view.View
import androidx.fragment.app.FragmentManager
import com.telvavik.deliveryguru.data.api.models.Banner

/**
 * The promo banner carousel of the menu screen, built under rootView. Its behaviour comes with the
 * menu screen issue.
 */
class BannersController(
    private val rootView: View,
    private val fragmentManager: FragmentManager,
    private val delegate: Delegate
) {

    fun onResume() {
        throw NotImplementedError(ISSUE)
    }

    fun onPause() {
        throw NotImplementedError(ISSUE)
    }

    fun setBanners(banners: List<Banner>) {
        throw NotImplementedError(ISSUE)
    }

    fun setLoading() {
        throw NotImplementedError(ISSUE)
    }

    interface Delegate {
        /**
         * Banners page automatically only while this is true.
         */
        fun isPageable(): Boolean
    }

    private companion object {
        const val ISSUE = "Menu screen: MenuActivity, groups, search, tags, banners, active orders (jobs J4, J5, J11)"
    }
}
