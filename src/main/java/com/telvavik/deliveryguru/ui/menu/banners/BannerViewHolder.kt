package com.telvavik.deliveryguru.ui.menu.banners

import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.Transformation
import com.telvavik.deliveryguru.data.api.models.Banner

/**
 * One banner page. Its layout and behaviour come with the menu screen issue; until then the page
 * is an empty frame.
 */
class BannerViewHolder(
    parent: ViewGroup,
    private val listener: BannerPagerAdapter.Listener
) : RecyclerView.ViewHolder(FrameLayout(parent.context)) {

    fun bind(banner: Banner, text: SpannableStringBuilder, transform: Transformation<Bitmap>) {
        throw NotImplementedError("Menu screen: MenuActivity, groups, search, tags, banners, active orders (jobs J4, J5, J11)")
    }
}
