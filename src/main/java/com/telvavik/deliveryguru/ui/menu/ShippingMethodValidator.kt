package com.telvavik.deliveryguru.ui.menu

import android.app.Activity
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import javax.inject.Inject

/**
 * Checks on the menu screen that the chosen shipping method can still be used. Its behaviour comes
 * with the menu screen issue.
 */
class ShippingMethodValidator @Inject constructor(
    private val activity: Activity,
    private val dialogsController: DialogsController
)
