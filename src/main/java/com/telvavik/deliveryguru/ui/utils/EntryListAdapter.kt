/*
 * Row text, image and click all come from the caller's lambdas, so one layout serves any item type
 * T. Every bind looks up the row's child views again and overwrites all their state, because
 * RecyclerView reuses holders for different items.
 */
package com.telvavik.deliveryguru.ui.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvavik.deliveryguru.R

/**
 * Rows of item_list_entry (title, description, an image when [imageUrl] gives one); a tap on a row
 * calls [onClick].
 */
class EntryListAdapter<T>(
    private val title: (T) -> String?,
    private val description: (T) -> String?,
    private val imageUrl: (T) -> String? = { null },
    private val onClick: (T) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Assigning a list, even an equal one, rebinds every row with no item animations, so the whole
    // list should be set in one assignment.
    var items: List<T> = emptyList()
        set(value) {
            field = value
            @Suppress("NotifyDataSetChanged")
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_entry, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.titleView).text = title(item)
        view.findViewById<TextView>(R.id.descriptionView).text = description(item)
        val url = imageUrl(item)
        val image = view.findViewById<ImageView>(R.id.imageView)
        // The image is hidden when the lambda returns null, so a reused row that showed a picture
        // for an earlier item does not show it for this one. Glide is given the application
        // context, so the load is not tied to an activity's lifecycle.
        image.isVisible = url != null
        if (url != null) Glide.with(view.context.applicationContext).load(url).into(image)
        // The listener is replaced on every bind, so a reused row reports its current item, not
        // the one it was first bound to.
        view.setOnClickListener { onClick(item) }
    }
}
