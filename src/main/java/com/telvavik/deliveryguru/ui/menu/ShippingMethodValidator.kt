package com.telvavik.deliveryguru.ui.menu

import android.app.Activity
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.dialogs.AppDialogBuilder
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity
import com.telvavik.deliveryguru.utils.Prefs
import javax.inject.Inject

/**
 * Checks on the menu screen that the chosen shipping method can still be used in the region.
 */
class ShippingMethodValidator @Inject constructor(
    private val activity: Activity,
    private val dialogsController: DialogsController
) {

    /**
     * When [region] has shipping methods but not the chosen one, shows a dialog that leads to the
     * order-type chooser.
     */
    fun validate(region: Region) {
        val type = Prefs.orderDetails.shippingType ?: return
        if (!Prefs.addressSelected || !region.hasShippingMethods() || region.getShippingMethod(type) != null) return
        dialogsController.show(
            AppDialogBuilder(activity)
                .setTitle(if (type == ShippingType.DELIVERY) R.string.delivery_unavailable else R.string.pickup_unavailable)
                .addButton(R.string.dialog_cancel)
                .addButton(R.string.continue_word) {
                    activity.startActivity(SelectOrderTypeActivity.createIntent(activity, true))
                }
                .build()
        )
    }
}
