/*
 * Fills a restaurant card from one server model and handles its two actions: tapping the phone
 * line dials the number, and the route button asks for location permission and then lets
 * RestaurantViewPresenter build the route. The view attaches and detaches its own presenter as it
 * enters and leaves the window, so the presenter's commands are applied to it only while it is
 * attached. Those commands send blockUi and unblockUi to the activity's blocking controller and
 * location errors to a dialog. setRestaurant may run again with another restaurant, because it
 * rewrites every line and rebuilds the photo strip.
 */
package com.telvavik.deliveryguru.ui.restaurant

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.RestaurantFromServer
import com.telvavik.deliveryguru.exceptions.NoPermissionException
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import com.telvavik.deliveryguru.ui.utils.ActivityBlockingController
import com.telvavik.deliveryguru.ui.utils.PermissionRequestController
import com.telvavik.deliveryguru.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * One restaurant's card (used by the restaurant screens): photos, address, hours, phone (dial)
 * and the route from the user's location. Its fields are injected from the constructor by
 * Hilt_RestaurantView, so the hosting activity must be a Hilt BaseActivity.
 */
@AndroidEntryPoint
class RestaurantView : Hilt_RestaurantView, RestaurantViewMvpView {

    @Inject
    lateinit var presenter: RestaurantViewPresenter

    /**
     * Blocks the hosting activity's UI while the route's location is being fetched.
     */
    @Inject
    lateinit var activityBlockingController: ActivityBlockingController

    /**
     * Shows the dialog that reports a failed location.
     */
    @Inject
    lateinit var dialogsController: DialogsController

    /**
     * Runs the location permission request and calls back with whether it was granted.
     */
    @Inject
    lateinit var permissionRequestController: PermissionRequestController

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Inflates view_restaurant into this view itself, so every findViewById below searches its
     * children. Every constructor runs this block.
     */
    init {
        inflate(context, R.layout.view_restaurant, this)
    }

    /**
     * Attaches after super, so the view is already in the window when the presenter's state
     * replays queued commands onto it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attachView(this)
    }

    /**
     * Detaches before super, while the view is still in the window.
     */
    override fun onDetachedFromWindow() {
        presenter.detachView(this)
        super.onDetachedFromWindow()
    }

    /**
     * Each text line is set, and hidden when empty. The photo strip and both click listeners are
     * replaced, so a second call shows only the new restaurant.
     */
    fun setRestaurant(restaurant: RestaurantFromServer) {
        line(R.id.addressView, restaurant.address)
        line(R.id.landmarkView, restaurant.landmark)
        line(R.id.hoursView, restaurant.openingHours)
        line(R.id.phoneView, restaurant.phone).setOnClickListener { Utils.startDialActivity(context, restaurant.phone) }
        line(R.id.descriptionView, restaurant.description)
        val photos = findViewById<LinearLayout>(R.id.photosView)
        // Without this, a repeated call would append the new photos after the old ones.
        photos.removeAllViews()
        // An image's main URL is used, and its thumbnail only when the main URL is null. An image
        // with neither is skipped.
        restaurant.images.mapNotNull { it.mainUrl ?: it.thumbUrl }.forEach { url ->
            val photo = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            // Each photo is two thirds of the screen width and as tall as the strip. On a screen
            // 1080 px wide, that is 720 px.
            photos.addView(photo, LinearLayout.LayoutParams(resources.displayMetrics.widthPixels * 2 / 3, ViewGroup.LayoutParams.MATCH_PARENT))
            // Loading with the application context keeps the Glide request independent of the host
            // activity's lifecycle.
            Glide.with(context.applicationContext).load(url).into(photo)
        }
        val location = restaurant.coordinates
        // The button is shown only when the restaurant has coordinates. The listener captures
        // those coordinates, so a later setRestaurant installs a new listener.
        findViewById<View>(R.id.routeButton).apply { isVisible = location != null }.setOnClickListener {
            // On grant, the presenter builds the route to the captured point. On denial, the same
            // dialog as for a failed location appears, given a NoPermissionException.
            permissionRequestController.requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                REQUEST_LOCATION
            ) { granted ->
                if (granted) presenter.buildRoute(location!!.latitude, location.longitude) else onLocationError(NoPermissionException())
            }
        }
    }

    /**
     * Sets the text and hides the TextView when the text is null or empty. It returns the view so
     * the phone line can add its click listener.
     */
    private fun line(id: Int, text: String?): TextView =
        findViewById<TextView>(id).apply { this.text = text; isVisible = !text.isNullOrEmpty() }

    /**
     * Blocking goes to the activity's controller rather than to this view.
     */
    override fun blockUi() = activityBlockingController.block()

    override fun unblockUi() = activityBlockingController.unblock()

    /**
     * The message is the same for every error, and e itself is not shown.
     */
    override fun onLocationError(e: Throwable) {
        dialogsController.show(
            AlertDialog.Builder(context).setMessage(R.string.restaurant_route_no_location).setPositiveButton(R.string.ok, null).create()
        )
    }

    companion object {
        /**
         * Request code passed to the permission controller along with the two location
         * permissions.
         */
        private const val REQUEST_LOCATION = 121
    }
}
