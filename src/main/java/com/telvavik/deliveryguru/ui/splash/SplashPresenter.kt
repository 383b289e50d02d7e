/*
 * Runs the launch sequence behind the splash screen. It waits for a minimum display time and two
 * settings refreshes in parallel, then decides between the map and the menu from active orders,
 * the shipping type and a geozone check of the saved order address. It reads and writes shared
 * Prefs state (userAddress, orderDetails, addressSelected) and may clear the cart or switch the
 * region as side effects. Any failure in the parallel stage reaches the view's onError.
 */
package com.telvavik.deliveryguru.ui.splash

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.models.GeozoneResponse
import com.telvavik.deliveryguru.data.interactors.RegionSettingsInteractor
import com.telvavik.deliveryguru.data.interactors.StartupInteractor
import com.telvavik.deliveryguru.data.repositories.ActiveOrdersRepository
import com.telvavik.deliveryguru.data.repositories.GeoZoneRepository
import com.telvavik.deliveryguru.data.repositories.OrderRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivityPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.Prefs
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.joda.time.DateTime
import timber.log.Timber

@InjectViewState
class SplashPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val bonusPointsInteractor: RegionSettingsInteractor,
    private val geoZoneRepository: GeoZoneRepository,
    private val cartManager: CartManager,
    private val orderRepository: OrderRepository,
    private val startupInteractor: StartupInteractor,
    private val regionRepository: RegionRepository,
    private val activeOrdersRepository: ActiveOrdersRepository
) : BaseMoxyActivityPresenter<SplashMvpView>() {

    init {
        // This runs once for each presenter instance, when it is constructed.
        activeOrdersRepository.init()
    }

    fun loadStartupData() {
        // Registers this method as the attachment task; both the success and error callbacks
        // remove it again.
        setAttachmentTask { loadStartupData() }
        // zip needs a combiner, but the values are ignored because only the completion of all
        // three sources matters.
        val loadStartupZipper: (Long, Empty, Empty) -> Empty = { _, _, _ ->
            Empty
        }
        // Navigation waits for the slowest source: with a 300 ms load the splash still lasts 1500
        // ms, and with a 3000 ms load it lasts 3000 ms. An error from any source skips
        // shouldOpenMap and goes to the error callback.
        val disposable = Single.zip(
            //minimum splash duration
            Single.timer(MIN_SPLASH_DURATION, TimeUnit.MILLISECONDS, appSchedulers.computation()),
            //1.update startup settings
            startupInteractor
                .updateData()
                .toSingleDefault(Empty),
            //2.update bonus points settings
            bonusPointsInteractor
                .updateSettings()
                .toSingleDefault(Empty),
            loadStartupZipper
        ).flatMap { shouldOpenMap() }
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({ shouldOpenMap ->
                removeAttachmentTask()
                // True resets addressSelected and opens the map. False reloads the cart calculator
                // before opening the menu.
                if (shouldOpenMap) {
                    Prefs.addressSelected = false
                    viewState.openMap()
                } else {
                    cartManager.reloadCalculator()
                    viewState.openMenu()
                }
            }, {
                Timber.e(it)
                removeAttachmentTask()
                viewState.onError(it)
            })
        // The subscription is tied to view detachment.
        unsubscribeOnDetach(disposable)
    }

    fun prepareAppData() {
        checkIsAddressExpired()
        loadStartupData()
    }

    private fun checkIsAddressExpired() {
        Prefs.userAddress?.let {
            // The limit is four hours after entry: an address entered at 10:00 is cleared after
            // 14:00. A timestamp of 0 or less never expires because of the check below.
            val execDateSinceEnterAddress = DateTime(it.timestamp).plusHours(4).millis
            // if address was entered more than 4 hours ago
            if (it.timestamp > 0L && System.currentTimeMillis() > execDateSinceEnterAddress) {
                Prefs.userAddress = null
            }
        }
    }

    /**
     * Checks if user has active orders and validates the geo zone of the saved address.
     *
     * @return true to open the map screen, false to open the menu screen
     */
    private fun shouldOpenMap(): Single<Boolean> = orderRepository
        .hasActiveOrders()
        .flatMap { hasActiveOrders ->
            if (hasActiveOrders) {
                // With active orders the result is always false (menu), whether the geozone check
                // succeeds or fails, and a region change is not allowed.
                validateGeoZone(false)
                    .map {
                        //do not change region server request if check geozone is failure
                        false
                    }
                    .onErrorReturnItem(false)
            } else {
                // Any shipping type other than delivery opens the map without a geozone request.
                if (Prefs.orderDetails.shippingType != ShippingType.DELIVERY) {
                    return@flatMap Single.just(true)
                }
                // Delivery with no active orders goes to the menu for a valid zone. Any failure,
                // including missing coordinates, goes to the map, after a possible region switch.
                validateGeoZone(true)
                    .map { false }
                    .onErrorReturnItem(true)
            }
        }

    private fun validateGeoZone(canChangeRegion: Boolean): Single<GeozoneResponse> =
        with(Prefs.orderDetails) {
            // A successful lookup copies the order address into Prefs.userAddress.
            address?.coordinates?.let { coordinates ->
                return geoZoneRepository.getGeoZoneByLocation(coordinates.latitude, coordinates.longitude)
                    .doOnSuccess { Prefs.userAddress = address }
                    .onErrorResumeNext { e: Throwable ->
                        if (canChangeRegion) {
                            // The region switch happens only as a side effect; the error is still
                            // passed on so the caller's onErrorReturnItem picks the screen.
                            handleOtherRegion(e)
                        }
                        Single.error<GeozoneResponse>(e)
                    }
            }
            // This is reached when the order has no address or the address has no coordinates.
            return Single.error(IllegalStateException("no coordinates"))
        }

    /**
     * Yields true only for an ApiException whose first error carries otherRegion meta. In that
     * case it clears the cart and stores that region id, using 0L when the id is null.
     */
    private fun handleOtherRegion(e: Throwable) = if (e is ApiException) {
        e.errors.firstOrNull()?.meta?.otherRegion?.run {
            cartManager.clearCart()
            regionRepository.setRegionId(id?.toLong() ?: 0L)
            true
        } ?: false
    } else {
        false
    }

    companion object {
        /**
         * In milliseconds.
         */
        private const val MIN_SPLASH_DURATION = 1500L
    }
}
