package com.telvavik.deliveryguru.ui.menu.banners

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Banner
import com.telvavik.deliveryguru.ui.events.eventcard.EventCardDialog

/**
 * The promo banner carousel of the menu screen, built under rootView. It pages by itself every few
 * seconds while resumed; a tap on a banner opens the card of its event.
 */
class BannersController(
    private val rootView: View,
    private val fragmentManager: FragmentManager,
    private val delegate: Delegate
) {
    private val container: View = rootView.findViewById(R.id.bannersContainer)
    private val pager: ViewPager2 = rootView.findViewById(R.id.bannersPager)
    private val loading: View = rootView.findViewById(R.id.bannersLoading)
    private val handler = Handler(Looper.getMainLooper())

    private val adapter = BannerPagerAdapter(rootView.context) { banner, _ ->
        banner.eventId?.let { EventCardDialog.newInstance(it).show(fragmentManager, EVENT_CARD_TAG) }
    }

    private val nextPage = object : Runnable {
        override fun run() {
            val count = adapter.itemCount
            if (count > 1 && delegate.isPageable()) pager.currentItem = (pager.currentItem + 1) % count
            handler.postDelayed(this, PAGE_DELAY_MS)
        }
    }

    init {
        pager.adapter = adapter
    }

    fun onResume() {
        handler.removeCallbacks(nextPage)
        handler.postDelayed(nextPage, PAGE_DELAY_MS)
    }

    fun onPause() {
        handler.removeCallbacks(nextPage)
    }

    /**
     * The carousel is hidden when there are no banners.
     */
    fun setBanners(banners: List<Banner>) {
        adapter.setBanners(banners)
        loading.isVisible = false
        pager.isVisible = true
        container.isVisible = banners.isNotEmpty()
    }

    /**
     * Shows the loading state in place of the banners shown so far, if any.
     */
    fun setLoading() {
        loading.isVisible = true
        pager.isVisible = false
    }

    interface Delegate {
        /**
         * Banners page automatically only while this is true.
         */
        fun isPageable(): Boolean
    }

    private companion object {
        const val PAGE_DELAY_MS = 5000L
        const val EVENT_CARD_TAG = "EVENT_CARD"
    }
}
