/*
 * Shows bonus point history entries in a RecyclerView and builds every row in code, with no layout
 * file. Pages are added through addItems, which appends them and reports only the inserted range
 * to the list. onBindViewHolder passes the item at a position to the holder's bind, which fills
 * the holder's three text views. Each row holds a weighted column with the description above the
 * date and, on the right, a points column as wide as its text. Dates are turned from seconds into
 * milliseconds and formatted as day, month and year in the device's default locale.
 */
package com.telvavik.deliveryguru.ui.bonuspoints.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.data.api.models.BonusPointsHistoryJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Bonus point history rows, in the order the pages arrive.
 */
class BonusPointAdapter : RecyclerView.Adapter<BonusPointAdapter.BonusPointViewHolder>() {

    /**
     * Grows only through addItems and is never cleared, so a position stays bound to the same
     * entry.
     */
    private val items = mutableListOf<BonusPointsHistoryJson>()

    /**
     * Appends a page; the rows already shown stay.
     */
    fun addItems(items: List<BonusPointsHistoryJson>) {
        // An empty page returns before any notification, so no zero-length insert is reported.
        if (items.isEmpty()) return
        // The old size is the first new position: with 20 rows shown and a page of 10, positions
        // 20 to 29 are reported as inserted.
        val start = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusPointViewHolder {
        return BonusPointViewHolder(parent)
    }

    /**
     * Indexing the list directly holds because every growth of items has been reported before the
     * list asks for the position.
     */
    override fun onBindViewHolder(holder: BonusPointViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * A row: the description and the date on the left, the signed points on the right.
     */
    class BonusPointViewHolder private constructor(
        root: LinearLayout,
        private val descriptionView: TextView,
        private val dateView: TextView,
        private val pointsView: TextView
    ) : RecyclerView.ViewHolder(root) {

        /**
         * Creates the four views from the parent's context and hands them to the private
         * constructor, whose init lays them out; only the points view gets end alignment, centred
         * vertically.
         */
        constructor(parent: ViewGroup) : this(
            LinearLayout(parent.context),
            TextView(parent.context),
            TextView(parent.context),
            TextView(parent.context).apply { gravity = Gravity.END or Gravity.CENTER_VERTICAL }
        )

        init {
            // 16 dp in pixels: at a density of 2.0 that is 32 px on the left and right and 16 px
            // at the top and bottom.
            val padding = (16 * root.resources.displayMetrics.density).toInt()
            root.orientation = LinearLayout.HORIZONTAL
            root.gravity = Gravity.CENTER_VERTICAL
            root.setPadding(padding, padding / 2, padding, padding / 2)
            // RecyclerView layout params let the row take the list's full width while its height
            // follows its content.
            root.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val texts = LinearLayout(root.context).apply { orientation = LinearLayout.VERTICAL }
            texts.addView(descriptionView)
            texts.addView(dateView)
            // A width of 0 with weight 1 gives the text column all the width the points column
            // leaves over.
            root.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            root.addView(pointsView, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
        }

        /**
         * Sets all three texts on every bind, so a recycled holder never keeps an earlier entry's
         * text; a null description becomes empty, and zero points read "0" with no sign.
         */
        fun bind(item: BonusPointsHistoryJson) {
            descriptionView.text = item.description.orEmpty()
            // A new formatter is created on each bind and uses the default time zone, so the same
            // timestamp can show a different day on devices in different zones.
            dateView.text = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                .format(Date(item.createdAtSeconds * 1000))
            // Earned points carry a plus sign; spent ones already have their minus.
            pointsView.text = if (item.points > 0) "+${formatPoints(item.points)}" else formatPoints(item.points)
        }

        /**
         * Whole numbers without a fraction: 10.0 reads "10", 2.5 reads "2.5".
         */
        private fun formatPoints(points: Float): String {
            // The value is compared with its whole-number truncation: -3.0 equals -3 and reads
            // "-3", while -2.5 truncates to -2, differs, and reads "-2.5".
            return if (points == points.toLong().toFloat()) points.toLong().toString() else points.toString()
        }
    }
}
