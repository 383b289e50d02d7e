package com.telvavik.deliveryguru.ui.base

import android.content.Intent
import android.os.Bundle
import com.arellomobile.mvp.MvpDelegate
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import com.telvavik.deliveryguru.ui.utils.ActivityBlockingController
import com.telvavik.deliveryguru.ui.utils.ActivityResultController
import com.telvavik.deliveryguru.ui.utils.ErrorMapper
import com.telvavik.deliveryguru.ui.utils.ErrorsController
import com.telvavik.deliveryguru.ui.utils.PermissionRequestController
import com.telvavik.deliveryguru.ui.utils.TopSnackBarManager
import javax.inject.Inject

/**
 * Activity base with Moxy presenters: it owns the MvpDelegate and forwards the lifecycle to it the
 * way Moxy's MvpAppCompatActivity does (that class is built on the support library, not AndroidX).
 *
 * The fields are set by BaseMoxyActivity_MembersInjector during super.onCreate, before the delegate
 * creates the presenters, so @ProvidePresenter methods may use the activity's entry point.
 */
abstract class BaseMoxyActivity : BaseActivity(), BaseActivityMvpView {

    @Inject
    lateinit var errorMapper: ErrorMapper

    @Inject
    lateinit var topSnackBarManager: TopSnackBarManager

    @Inject
    lateinit var activityBlockingController: ActivityBlockingController

    @Inject
    lateinit var errorsController: ErrorsController

    @Inject
    lateinit var activityResultController: ActivityResultController

    @Inject
    lateinit var permissionRequestController: PermissionRequestController

    @Inject
    lateinit var cartManager: CartManager

    @Inject
    lateinit var dialogsController: DialogsController

    private var mvpDelegate: MvpDelegate<out BaseMoxyActivity>? = null

    /**
     * Created on first use and kept for the activity's life.
     */
    fun getMvpDelegate(): MvpDelegate<*> {
        return mvpDelegate ?: MvpDelegate(this).also { mvpDelegate = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Presenters exist from here on, so subclasses may call them right after super.onCreate.
        getMvpDelegate().onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        getMvpDelegate().onAttach()
    }

    override fun onResume() {
        super.onResume()
        // A second attach is ignored by the delegate for presenters already attached in onStart.
        getMvpDelegate().onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        getMvpDelegate().onSaveInstanceState(outState)
        getMvpDelegate().onDetach()
    }

    override fun onStop() {
        super.onStop()
        getMvpDelegate().onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        getMvpDelegate().onDestroyView()
        // Presenters survive a configuration change and are destroyed only when the screen ends.
        if (isFinishing) {
            getMvpDelegate().onDestroy()
        }
    }

    override fun blockUi() {
        activityBlockingController.block()
    }

    override fun unblockUi() {
        activityBlockingController.unblock()
    }

    fun showTopSnackBarError(e: Throwable) {
        topSnackBarManager.show(e)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResultController.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionRequestController.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
