package com.telvavik.deliveryguru.ui.widget.subheader

/**
 * Implemented by an adapter whose list is split into groups, each starting with a header item.
 */
interface ISubHeader {
    /**
     * True when the adapter item at this position is a group header.
     */
    fun isSubHeader(position: Int): Boolean
}
