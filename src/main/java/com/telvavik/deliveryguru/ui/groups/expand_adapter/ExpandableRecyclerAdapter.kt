package com.telvavik.deliveryguru.ui.groups.expand_adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * A list of parent rows that expand to show their child rows. Subclasses give each parent's
 * children and bind the rows; a row is a parent index with a child index, -1 for the parent itself.
 */
abstract class ExpandableRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var expandCollapseListener: ExpandCollapseListener? = null

    private val expanded = mutableSetOf<Int>()

    /**
     * The visible rows in order, as (parent index, child index or -1).
     */
    protected var rows: List<Pair<Int, Int>> = emptyList()
        private set

    protected abstract val parentCount: Int

    protected abstract fun childCount(parent: Int): Int

    fun setExpandCollapseListener(listener: ExpandCollapseListener?) {
        expandCollapseListener = listener
    }

    /**
     * Rebuilds the rows; call once the parents are set.
     */
    protected fun buildRows() {
        rows = (0 until parentCount).flatMap { p ->
            listOf(p to -1) + if (p in expanded) (0 until childCount(p)).map { p to it } else emptyList()
        }
    }

    /**
     * Expands a collapsed parent or collapses an expanded one.
     */
    protected fun toggle(parent: Int) {
        val expand = expanded.add(parent)
        if (!expand) expanded.remove(parent)
        val position = rows.indexOf(parent to -1)
        buildRows()
        val children = childCount(parent)
        if (expand) {
            notifyItemRangeInserted(position + 1, children)
            expandCollapseListener?.onListItemExpanded(parent, position - parent, children)
        } else {
            notifyItemRangeRemoved(position + 1, children)
            expandCollapseListener?.onListItemCollapsed(parent)
        }
    }

    override fun getItemCount(): Int = rows.size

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
