/*
 * Shows a bottom-sheet date picker seeded with a given date, then hands the picked day back
 * through a callback and closes the sheet.
 */
package com.telvavik.deliveryguru.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvavik.deliveryguru.databinding.DatePickerDialogBinding
import java.time.LocalDateTime

object DatePickerDialogFactory {
    fun create(context: Context, date: LocalDateTime, onDateSelected: (LocalDateTime)->Unit) : BottomSheetDialog = BottomSheetDialog(context).apply {
        val binding = DatePickerDialogBinding.inflate(LayoutInflater.from(context), null, false).apply {
            datePicker.apply {
                // Days after the current moment cannot be picked.
                maxDate = System.currentTimeMillis()
                // DatePicker months run 0 to 11 while Month.value runs 1 to 12, so March (3) is
                // passed as 2.
                updateDate(date.year, date.month.value-1, date.dayOfMonth)
            }
            selectButton.setOnClickListener {
                // Only the calendar day is kept, at 00:00, so the time part of the input date is
                // dropped.
                val time = LocalDateTime.of(
                        datePicker.year,
                        datePicker.month + 1,
                        datePicker.dayOfMonth,
                        0,
                        0
                )
                onDateSelected(time)
                dismiss()
            }
        }
        setContentView(binding.root)
    }
}
