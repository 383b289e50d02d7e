/*
 * Moshi model of saved card and SBP payment bindings.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

data class CardsResponse(
    @Json(name = "cards") val cards: List<PaymentBindingJson> = emptyList(),
    @Json(name = "sbp_bindings") val sbpBindings: List<SbpBinding> = emptyList()
) {
    /**
     * Returns a copy with the matching binding removed; the same id string is checked against card
     * ids and against each SBP bindingId turned into text.
     */
    fun removeBinding(id: String)= copy(
        cards = cards.filter { it.id != id },
        sbpBindings = sbpBindings.filter { it.bindingId.toString() != id }
    )

    fun isEmpty() = cards.isEmpty() && sbpBindings.isEmpty()
}
