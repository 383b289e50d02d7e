/*
 * Seeds the orders file cache, then stops the stub so the order request fails. getOrders is
 * expected to return the cached list along with the NO_INTERNET_CONNECTION exception instead of
 * failing.
 */
package com.telvavik.deliveryguru.data.repositories

import com.squareup.moshi.Types
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.data.api.ApiError
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import org.junit.Assert.assertEquals
import org.junit.Test

class OrderRepositoryTest : StubBackendTest() {

    @Test
    fun ordersFallBackToTheFileCacheWithTheExceptionWhenTheServerFails() {
        DataFileCacheFactory(component.resourceManager(), component.moshi())
            .create("orders", Types.newParameterizedType(List::class.java, Order::class.java), emptyList<Order>())
            .setData(listOf(Order(id = 7, number = "1007")))
        // Sign-in needs the server, so it runs before the stub is stopped.
        signIn()
        stub.stop()

        val response = component.orderRepository().getOrders().blockingGet()
        assertEquals(listOf("1007"), response.result.map { it.number })
        assertEquals(ApiError.NO_INTERNET_CONNECTION, response.exception?.error)
    }
}
