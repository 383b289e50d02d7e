// Stand-in for TimeSupport of the ru.deliveryguru.timepicker library, which no registry here serves: only the member the app uses.
package ru.deliveryguru.timepicker

object TimeSupport {

    /**
     * Epoch millis of the "no time chosen" value: a picked pair whose second value is
     * DateTime(EMPTY_STAMP) means the user reset the time.
     */
    const val EMPTY_STAMP: Long = 0L
}
