/*
 * Holds the MyCard rows for the cards list and gives each row a CardViewHolder, with every holder
 * sharing one listener. setCards replaces the whole list, removeCard trims it, and both redraw the
 * full list.
 */
package com.telvavik.deliveryguru.ui.cards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CardsAdapter(
    private val listener: Listener,
) : RecyclerView.Adapter<CardViewHolder>() {

    private val items = mutableListOf<MyCard>()

    fun setCards(cards: List<MyCard>) {
        items.clear()
        items.addAll(cards)
        notifyDataSetChanged()
    }

    fun removeCard(id: String) {
        // Every row with a matching idForRemoval is removed, so duplicates go together. An unknown
        // id changes nothing but still triggers a redraw.
        items.removeAll { it.idForRemoval == id }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CardViewHolder {
        return CardViewHolder(parent, listener)
    }

    override fun onBindViewHolder(
        holder: CardViewHolder,
        position: Int,
    ) {
        holder.bind(items[position])
    }

    interface Listener {

        fun onDeleteClick(card: MyCard)
    }
}
