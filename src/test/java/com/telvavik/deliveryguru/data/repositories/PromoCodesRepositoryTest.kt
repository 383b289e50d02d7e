/*
 * Applies promo codes through PromoCodesRepository over a cart of two copies of the menu's first
 * item. A valid code is stored in the server's form, a refused code surfaces as HTTP 422 and stays
 * out of the list, and revalidation drops a code once the cart has changed.
 */
package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.StubBackendTest
import org.junit.Assert.assertEquals
import org.junit.Test

class PromoCodesRepositoryTest : StubBackendTest() {

    @Test
    fun aValidCodeIsAppliedAndAnExpiredOneRefused() {
        val cart = component.cartManager()
        val pizza = component.menuRepository().getMenu(false).blockingGet().groups.first().items.first()
        repeat(2) { cart.addItem(pizza, null) }
        val codes = PromoCodesRepository(api) { cart }

        // The lowercase input comes back as WELCOME, and that server form is what promoCodes
        // keeps.
        assertEquals("WELCOME", codes.applyPromoCode("welcome").blockingGet().code)
        assertEquals(422, codes.applyPromoCode("SUMMER2023").apiError().httpCode)
        assertEquals(listOf("WELCOME"), codes.promoCodes)
    }

    @Test
    fun aCodeIsDroppedWhenTheCartNoLongerQualifies() {
        val cart = component.cartManager()
        val pizza = component.menuRepository().getMenu(false).blockingGet().groups.first().items.first()
        repeat(2) { cart.addItem(pizza, null) }
        val codes = PromoCodesRepository(api) { cart }
        codes.applyPromoCode("WELCOME").blockingGet()
        // With one pizza left, the cart no longer qualifies for WELCOME.
        cart.removeItem(pizza)

        codes.revalidatePromoCodes().blockingAwait()
        assertEquals(emptyList<String>(), codes.promoCodes)
    }
}
