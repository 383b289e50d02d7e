package com.telvavik.deliveryguru.ui.groups.expand_adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * A list of parent rows that expand to show their child rows.
 */
abstract class ExpandableRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var expandCollapseListener: ExpandCollapseListener? = null

    fun setExpandCollapseListener(listener: ExpandCollapseListener?) {
        expandCollapseListener = listener
    }

    interface ExpandCollapseListener {
        /**
         * @param position the parent's index among the parents
         * @param expandedCountBeforePosition how many child rows of expanded parents are listed
         * before it, so position + expandedCountBeforePosition is its adapter position
         * @param childCount how many child rows it shows now
         */
        fun onListItemExpanded(position: Int, expandedCountBeforePosition: Int, childCount: Int)

        fun onListItemCollapsed(position: Int)
    }
}
