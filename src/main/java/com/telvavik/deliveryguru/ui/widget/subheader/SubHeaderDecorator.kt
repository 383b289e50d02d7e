/*
 * On each draw pass, finds the header of the group holding the first laid-out child by walking
 * positions back from it, then draws a view for that header over the top of the list. That view
 * comes from one cached view holder, rebound only when the header position changes and replaced
 * when the view type changes. When the next header's top comes within the pinned header's height,
 * the pinned header is drawn shifted up by the overlap. The cached holder and position persist
 * between passes, so one decorator instance serves one list.
 */
package com.telvavik.deliveryguru.ui.widget.subheader

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the group at the top of the list pinned over it. The pinned header is a copy
 * made by the list's own adapter (same view type, bound to the header's position); the next
 * group's header pushes it up as it arrives.
 */
class SubHeaderDecorator(private val subHeader: ISubHeader) : RecyclerView.ItemDecoration() {

    private var headerHolder: RecyclerView.ViewHolder? = null
    private var headerPosition = RecyclerView.NO_POSITION

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // An empty list draws nothing; a child with NO_POSITION, such as one being removed, also
        // skips this frame.
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return
        // Checks every position from the top child back to 0 until a header is found; when no
        // header is at or above it, nothing is pinned.
        val position = (topPosition downTo 0).firstOrNull { subHeader.isSubHeader(it) } ?: return
        val header = getHeaderView(parent, position) ?: return

        var offset = 0f
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            // With a 48 px header and the next header's top at 30, the offset is -18, so the
            // pinned copy is drawn 18 px higher.
            if (childPosition > position && subHeader.isSubHeader(childPosition) &&
                child.top > 0 && child.top < header.height
            ) {
                offset = (child.top - header.height).toFloat()
                break
            }
        }

        c.save()
        c.translate(parent.paddingLeft.toFloat(), offset)
        header.draw(c)
        c.restore()
    }

    @Suppress("UNCHECKED_CAST")
    private fun getHeaderView(parent: RecyclerView, position: Int): View? {
        val adapter = parent.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return null
        // A position the adapter no longer has, for example after the data shrank, draws nothing.
        if (position >= adapter.itemCount) return null
        val viewType = adapter.getItemViewType(position)
        var holder = headerHolder
        if (holder == null || holder.itemViewType != viewType) {
            holder = adapter.createViewHolder(parent, viewType)
            headerHolder = holder
            // Resetting the position forces the new holder to be bound below.
            headerPosition = RecyclerView.NO_POSITION
        }
        if (headerPosition != position) {
            adapter.onBindViewHolder(holder, position)
            headerPosition = position
        }
        val view = holder.itemView
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        val params = view.layoutParams
        // A fixed positive height from the layout params is used exactly; otherwise the header may
        // grow up to the list's height. The width excludes the list's horizontal padding, and
        // onDrawOver shifts the drawing by the left padding to match.
        val heightSpec = if (params != null && params.height > 0) {
            View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.AT_MOST)
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }
}
