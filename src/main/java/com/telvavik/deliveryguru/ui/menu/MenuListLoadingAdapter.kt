package com.telvavik.deliveryguru.ui.menu

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Placeholder rows shown while the menu loads. Its behaviour comes with the menu screen issue.
 */
class MenuListLoadingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        throw NotImplementedError(ISSUE)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        throw NotImplementedError(ISSUE)
    }

    override fun getItemCount(): Int {
        throw NotImplementedError(ISSUE)
    }

    private companion object {
        const val ISSUE = "Menu screen: MenuActivity, groups, search, tags, banners, active orders (jobs J4, J5, J11)"
    }
}
