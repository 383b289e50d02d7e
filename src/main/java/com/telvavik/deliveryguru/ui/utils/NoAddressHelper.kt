package com.telvavik.deliveryguru.ui.utils

import android.content.Context
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.ui.dialogs.AppDialogBuilder
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity
import com.telvavik.deliveryguru.utils.Prefs

object NoAddressHelper {

    /**
     * True when a delivery address or pickup point is chosen. Otherwise shows a dialog that leads
     * to the order-type chooser and returns false, so the caller drops the cart action.
     */
    fun checkAddress(context: Context, dialogsController: DialogsController): Boolean {
        if (Prefs.addressSelected) return true
        dialogsController.show(
            AppDialogBuilder(context)
                .setTitle(R.string.menu_select_delivery_address_or_restaurant)
                .addButton(R.string.dialog_cancel)
                .addButton(R.string.continue_word) {
                    context.startActivity(SelectOrderTypeActivity.createIntent(context, true))
                }
                .build()
        )
        return false
    }
}
