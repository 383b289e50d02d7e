package com.telvavik.deliveryguru.ui.restaurant

import android.content.Context
import android.util.AttributeSet
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import com.telvavik.deliveryguru.ui.utils.ActivityBlockingController
import com.telvavik.deliveryguru.ui.utils.PermissionRequestController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * One restaurant's card (used by the restaurant screens). Its fields are injected from the
 * constructor by Hilt_RestaurantView, so the hosting activity must be a Hilt BaseActivity.
 */
@AndroidEntryPoint
class RestaurantView : Hilt_RestaurantView, RestaurantViewMvpView {

    @Inject
    lateinit var presenter: RestaurantViewPresenter

    @Inject
    lateinit var activityBlockingController: ActivityBlockingController

    @Inject
    lateinit var dialogsController: DialogsController

    @Inject
    lateinit var permissionRequestController: PermissionRequestController

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
