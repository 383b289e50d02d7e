/*
 * Inflates one card row and fills it from a MyCard, passing taps on its delete button to the
 * shared adapter listener.
 */
package com.telvavik.deliveryguru.ui.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.ItemMyCardBinding

class CardViewHolder(
    parent: ViewGroup,
    private val listener: CardsAdapter.Listener,
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.item_my_card,
        parent,
        false,
    ),
) {

    private val binding: ItemMyCardBinding = ItemMyCardBinding.bind(itemView)

    fun bind(card: MyCard) {
        binding.cardText.text = card.label
        // A true isCard shows the card icon, while false marks an SBP binding and shows the SBP
        // pay icon.
        binding.cardIcon.setImageResource(if (card.isCard) R.drawable.ic_card else R.drawable.ic_sbp_pay)
        // The click handler is set again on every bind, so a recycled row deletes the card it
        // shows now.
        binding.cardDeleteButton.setOnClickListener {
            listener.onDeleteClick(card)
        }
    }
}
