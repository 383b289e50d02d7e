/*
 * Holds one banner page inflated from item_banner. bind shows the text the caller has already
 * prepared, loads the banner's image URL with Glide through the given transformation, and sends
 * taps to the pager adapter's listener.
 */
package com.telvavik.deliveryguru.ui.menu.banners

import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Banner

/**
 * One banner page: its image with the banner's text over it.
 */
class BannerViewHolder(
    parent: ViewGroup,
    private val listener: BannerPagerAdapter.Listener
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false)) {

    private val image: ImageView = itemView.findViewById(R.id.bannerImage)
    private val text: TextView = itemView.findViewById(R.id.bannerText)

    fun bind(banner: Banner, text: SpannableStringBuilder, transform: Transformation<Bitmap>) {
        this.text.text = text
        // With the application context the load is not tied to any activity or fragment lifecycle.
        Glide.with(itemView.context.applicationContext)
            .load(banner.imageUrl)
            .transform(transform)
            .into(image)
        // The position is read when the tap happens, not at bind time. It can be NO_POSITION if
        // the holder is no longer bound.
        itemView.setOnClickListener { listener.onClick(banner, bindingAdapterPosition) }
    }
}
