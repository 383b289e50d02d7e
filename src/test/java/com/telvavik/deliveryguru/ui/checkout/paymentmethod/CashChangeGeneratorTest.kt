package com.telvavik.deliveryguru.ui.checkout.paymentmethod

import com.telvavik.deliveryguru.utils.Currency
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class CashChangeGeneratorTest {

    private fun amounts(currency: Currency, price: Int) =
        CashChangeGenerator.generate(currency, price.toBigDecimal()).map(BigDecimal::toInt)

    @Test
    fun roundsUpToEachBanknoteAndPaysTheOffsetAsOneNote() {
        // 65, 70, 80, 100 from the notes; 50 + 20 for the 13 left over gives 70 again.
        assertEquals(listOf(65, 70, 80, 100), amounts(Currency.USD, 63))
        // RUB has two special cases; 2000 + 5000 does not apply below 5000.
        assertEquals(listOf(1250, 1300, 1400, 1500, 2000, 5000), amounts(Currency.RUB, 1230))
    }

    @Test
    fun amountsThatFitExactlyNeedNoChangeAndAreLeftOut() {
        // 70 is paid exactly in fives, tens and 50 + 20: only 80 and 100 remain.
        assertEquals(listOf(80, 100), amounts(Currency.USD, 70))
    }

    @Test
    fun priceEqualToTheOffsetLeavesNothingToRound() {
        assertEquals(listOf(60, 100), amounts(Currency.USD, 50))
    }
}
