package com.telvavik.deliveryguru.ui.orders

import com.telvavik.deliveryguru.data.api.models.OrderState

object OrderUtil {

    /**
     * The step of the order progress for a status: 0 accepted, 1 being prepared, 2 on the way
     * (delivery) or waiting at the pickup point (pickup), 3 delivered. Cancelled and unknown
     * statuses have no step and give -1.
     */
    fun getStatusStep(status: String?, isDelivery: Boolean): Int =
        when (OrderState.fromStatus(status, isDelivery)) {
            OrderState.ACCEPTED -> 0
            OrderState.PREPARING -> 1
            OrderState.WAITING_FOR_PICKUP,
            OrderState.DELIVERING -> 2
            OrderState.DELIVERED -> 3
            OrderState.UNKNOWN,
            OrderState.CANCELED -> -1
        }
}
