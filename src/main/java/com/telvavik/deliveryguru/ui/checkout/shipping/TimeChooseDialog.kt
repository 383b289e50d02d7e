package com.telvavik.deliveryguru.ui.checkout.shipping

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.fragment.app.DialogFragment
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.utils.Utils
import java.util.Locale
import org.joda.time.DateTime
import ru.deliveryguru.timepicker.TimeSupport

/**
 * Lets the user pick the desired delivery or pickup time: "as soon as possible", then every
 * half hour of today and tomorrow that the region's working hours for the shipping method allow,
 * from an hour on. The host activity implements DateChangeListener and gets (day, time).
 */
class TimeChooseDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val isDelivery = requireArguments().getBoolean(ARG_IS_DELIVERY)
        val region = App.instance().appComponent().regionRepository().getCurrentRegion().blockingGet()
        val hours = region.getShippingMethod(if (isDelivery) ShippingType.DELIVERY else ShippingType.PICKUP)?.workingHoursMap().orEmpty()
        val now = Utils.getCorrectCurrentTime(region.utcOffset)
        val first = now.plusMinutes(LEAD_MINUTES + STEP_MINUTES - 1).let { it.withMinuteOfHour(it.minuteOfHour / STEP_MINUTES * STEP_MINUTES) }
            .withSecondOfMinute(0).withMillisOfSecond(0)
        val end = now.withTimeAtStartOfDay().plusDays(2)
        val times = generateSequence(first) { it.plusMinutes(STEP_MINUTES) }.takeWhile { it.isBefore(end) }
            .filter { hours[it.dayOfWeek]?.isWorking(it) == true }.toList()
        val locale = Locale.getDefault()
        val labels = listOf(getString(R.string.as_soon_as)) + times.map {
            getString(R.string.delivery_date_time_value, it.dayOfWeek().getAsShortText(locale) + it.toString(", dd ") +
                it.monthOfYear().getAsText(locale), it.toString("HH:mm"))
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.select_time)
            .setItems(labels.toTypedArray()) { _, which ->
                val time = if (which == 0) DateTime(TimeSupport.EMPTY_STAMP) else times[which - 1]
                (activity as? DateChangeListener)?.onChangeDate(Pair(time.withTimeAtStartOfDay(), time))
            }
            .create()
    }

    interface DateChangeListener {
        /**
         * A second value equal to DateTime(TimeSupport.EMPTY_STAMP) means the time was reset.
         */
        fun onChangeDate(time: Pair<DateTime, DateTime>)
    }

    companion object {
        private const val ARG_IS_DELIVERY = "ARG_IS_DELIVERY"
        private const val STEP_MINUTES = 30
        private const val LEAD_MINUTES = 60

        fun getInstance(isDelivery: Boolean): TimeChooseDialog = TimeChooseDialog().apply {
            arguments = bundleOf(ARG_IS_DELIVERY to isDelivery)
        }
    }
}
