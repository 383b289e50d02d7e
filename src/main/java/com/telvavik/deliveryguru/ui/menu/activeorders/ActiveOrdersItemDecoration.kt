package com.telvavik.deliveryguru.ui.menu.activeorders

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.utils.dp

/**
 * Narrows the pages of the active orders pager: every page but the last is 57dp narrower than the
 * pager, so the next page peeks in, and the last is 16dp narrower. ActiveOrdersController measures
 * the titles at these widths.
 */
class ActiveOrdersItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val isLast = position == state.itemCount - 1
        outRect.left = 8.dp()
        outRect.right = if (isLast) 8.dp() else 49.dp()
    }
}
