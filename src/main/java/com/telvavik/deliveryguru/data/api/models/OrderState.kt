package com.telvavik.deliveryguru.data.api.models

/**
 * A state of the order for displaying on the order screen. State is calculated from shipping method
 * and order status by fromStatus() function.
 */
enum class OrderState {
    /**
     * Result for a null status or any status string that fromStatus does not list.
     */
    UNKNOWN,
    ACCEPTED,
    PREPARING,
    WAITING_FOR_PICKUP,
    DELIVERING,
    DELIVERED,
    CANCELED;

    /**
     * Self-pickup orders never show DELIVERING. "ready", "waiting_for_delivery" and "delivering"
     * all map to WAITING_FOR_PICKUP. A delivery order stays PREPARING until the status is
     * "delivering".
     */
    companion object {

        /**
         * Calculate state of the order for displaying on the screen.
         * @param[status] a real status of the order
         * @param[isDelivery] if false then this is an order with self pickup shipping
         * @return a state of the order for displaying
         */
        fun fromStatus(status: String?, isDelivery: Boolean): OrderState = when (status) {
            in listOf("new", "confirmed", "on_distribution", "processing", "sended_to_point", "not_confirmed") ->
                ACCEPTED
            "being_prepared" ->
                PREPARING
            in listOf("ready", "waiting_for_delivery") ->
                if (isDelivery) PREPARING else WAITING_FOR_PICKUP
            "delivering" ->
                if (isDelivery) DELIVERING else WAITING_FOR_PICKUP
            "delivered" ->
                DELIVERED
            "cancelled" ->
                CANCELED
            else ->
                UNKNOWN
        }
    }
}
