/*
 * Builds a short sorted list of cash amounts a customer might hand over for a given price. The
 * public generate picks the currency's banknotes and special cases, and the private one gathers
 * candidates: the price rounded up to each note, plus, for each special case, one larger note
 * topped up with smaller ones. Exact fits yield zero and are dropped along with duplicates.
 */
package com.telvavik.deliveryguru.ui.checkout.paymentmethod

import com.telvavik.deliveryguru.utils.Currency
import com.telvavik.deliveryguru.utils.isNotZero
import com.telvavik.deliveryguru.utils.isZero
import java.math.BigDecimal

object CashChangeGenerator {

	fun generate(currency: Currency, price: BigDecimal): List<BigDecimal> {
		return when (currency) {
			Currency.USD -> generate(
				price = price,
				banknotes = listOf(5, 10, 20, 50, 100),
				specialCases = listOf(SpecialCase(20, 50))
			)
			Currency.GBP -> generate(
				price = price,
				banknotes = listOf(5, 10, 20, 50),
				specialCases = listOf(SpecialCase(20, 50))
			)
			Currency.EGP -> generate(
				price = price,
				banknotes = listOf(10, 20, 50, 100, 200),
				specialCases = listOf(SpecialCase(20, 50))
			)
			Currency.RUB -> generate(
				price = price,
				banknotes = listOf(50, 100, 200, 500, 1000, 2000, 5000),
				specialCases = listOf(
					SpecialCase(200, 500),
					SpecialCase(2000, 5000)
				)
			)
			Currency.KGS -> generate(
				price = price,
				banknotes = listOf(20, 50, 100, 200, 500, 1000, 2000, 5000),
				specialCases = listOf(
					SpecialCase(20, 50),
					SpecialCase(200, 500),
					SpecialCase(2000, 5000)
				)
			)
		}
	}

	/**
	 * For USD and price 73: the notes give 75, 80, 80, 100 and 100, the 20+50 case gives 50 + 2×20
	 * = 90, and the result is 75, 80, 90, 100.
	 */
	private fun generate(price: BigDecimal,
						 banknotes: List<Int>,
						 specialCases: List<SpecialCase>): List<BigDecimal> {
		return mutableListOf<BigDecimal>().apply {
			addAll(getChanges(price, banknotes, BigDecimal.ZERO))
			for (sc in specialCases) {
				// Only when the price exceeds the larger note, so the part left for the smaller
				// notes is positive.
				if (price > sc.offset.toBigDecimal()) {
					addAll(getChanges(price - sc.offset.toBigDecimal(), listOf(sc.banknote), sc.offset.toBigDecimal()))
				}
			}
		}.distinct()
			.filter { it.isNotZero }
			.sorted()
			.toMutableList()
	}

	// Rounds the price up to a whole number of each banknote, then adds the offset; zero (dropped
	// later) when the price already fits exactly, since that needs no change
	private fun getChanges(price: BigDecimal, banknotes: List<Int>, offset: BigDecimal) =
		banknotes
			.map { note ->
				price.divideAndRemainder(note.toBigDecimal())
					.let { if (it[1].isZero) BigDecimal.ZERO else (it.first() + BigDecimal.ONE) * note.toBigDecimal() + offset }
			}
	
	/**
	 * One note of value offset pays first, and the rest is paid in multiples of banknote.
	 */
	private class SpecialCase(val banknote: Int, val offset: Int)
}
