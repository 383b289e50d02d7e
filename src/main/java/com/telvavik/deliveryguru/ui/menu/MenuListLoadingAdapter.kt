/*
 * Shows a fixed five rows, each an ImageView of menu_placeholder_list, 136dp high, with 16dp side
 * padding and 12dp vertical padding. Every row is identical, so binding does nothing and the
 * position is ignored.
 */
package com.telvavik.deliveryguru.ui.menu

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.utils.dp

/**
 * Placeholder rows shown while the menu loads.
 */
class MenuListLoadingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 136.dp())
            setPadding(16.dp(), 12.dp(), 16.dp(), 12.dp())
            // FIT_START scales the drawable into the padded area, keeps its aspect ratio, and
            // aligns it to the top-left.
            scaleType = ImageView.ScaleType.FIT_START
            setImageResource(R.drawable.menu_placeholder_list)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = ROWS

    private companion object {
        const val ROWS = 5
    }
}
