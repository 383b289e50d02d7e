package com.telvavik.deliveryguru.ui.select_order_type

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.models.GeozoneJson
import com.telvavik.deliveryguru.data.api.models.GeozoneResponse
import com.telvavik.deliveryguru.data.api.models.LocationJson
import com.telvavik.deliveryguru.data.api.models.PickupPoint
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.api.models.Restaurant
import com.telvavik.deliveryguru.data.api.models.geo.GeoCodeResponse
import com.telvavik.deliveryguru.data.interactors.RegionSettingsInteractor
import com.telvavik.deliveryguru.data.interactors.StartupInteractor
import com.telvavik.deliveryguru.data.repositories.GeoCoderRepository
import com.telvavik.deliveryguru.data.repositories.GeoZoneRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.data.repositories.RestaurantRepository
import com.telvavik.deliveryguru.entity.Address
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.AppLocationProvider
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.ResourceManager
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Presenter of SelectOrderTypeActivity: checks the chosen address against the delivery zones, or
 * takes a pickup point of the region, and stores the choice in Prefs.
 */
@InjectViewState
class SelectOrderTypePresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val geoZoneRepository: GeoZoneRepository,
    private val cartManager: CartManager,
    private val regionRepository: RegionRepository,
    private val geoCoderRepository: GeoCoderRepository,
    private val restaurantRepository: RestaurantRepository,
    private val resourceManager: ResourceManager,
    private val regionSettingsInteractor: RegionSettingsInteractor,
    private val startupInteractor: StartupInteractor,
    private val appLocationProvider: AppLocationProvider
) : BaseMoxyPresenter<SelectOrderTypeMvpView>() {

    /**
     * The region the choice is made in: the one shown, or the one an address switched to. A saved
     * choice makes it the current region.
     */
    private var regionId = regionRepository.currentRegionId()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadRegion()
    }

    /**
     * Shows the region's shipping methods and its pickup points. Before a region is chosen the
     * server answers for its first region, so that one is shown.
     */
    fun loadRegion() {
        val current = regionRepository.getRegions().map { regions ->
            regions.firstOrNull { it.id == regionRepository.currentRegionId() } ?: regions.firstOrNull() ?: Region(0)
        }
        run(TASK_REGION, { loadRegion() }, current
            .flatMap { region -> restaurantRepository.getPickupPoints().map { region to it } }) { (region, points) ->
            regionId = region.id
            viewState.showShippingMethods(region.hasDelivery(), region.hasPickup())
            viewState.showPickupPoints(points)
        }
    }

    /**
     * Delivers to a found address when it lies in a delivery zone; an address of another region
     * switches the region first.
     */
    fun selectAddress(found: GeoCodeResponse) {
        val coordinates = found.coordinates ?: return viewState.showAddressNotFound()
        run(TASK_CHOICE, { selectAddress(found) }, checkGeoZone(coordinates)) {
            saveDelivery(found, coordinates, it.geozone)
        }
    }

    /**
     * Delivers to the address at the device's location. Location permission must be granted.
     */
    fun selectCurrentLocation() {
        val address = appLocationProvider.getSingleLocation().firstOrError()
            .flatMap { geoCoderRepository.getAddress(it.latitude, it.longitude).toSingle(GeoCodeResponse()) }
        run(TASK_CHOICE, { selectCurrentLocation() }, address) { selectAddress(it) }
    }

    fun selectPickupPoint(point: Restaurant) {
        run(TASK_CHOICE, { selectPickupPoint(point) }, restaurantRepository.getRestaurant(point.id)) {
            Prefs.selectedRestaurant = it
            Analytics.logChangeDeliveryMethods(Prefs.orderDetails, ShippingType.PICKUP, point.address.orEmpty())
            save(ShippingType.PICKUP, null, PickupPoint(point.id, point.name, point.landmark))
        }
    }

    private fun checkGeoZone(coordinates: LocationJson): Single<GeozoneResponse> =
        geoZoneRepository.getGeoZoneByLocation(coordinates.latitude, coordinates.longitude).onErrorResumeNext { e: Throwable ->
            val regionId = (e as? ApiException)?.errors?.firstOrNull()?.meta?.otherRegion?.id
                ?: return@onErrorResumeNext Single.error(e)
            switchRegion(regionId).andThen(geoZoneRepository.getGeoZoneByLocation(coordinates.latitude, coordinates.longitude))
        }

    /**
     * The cart holds dishes of the old region, so it is emptied, as on startup.
     */
    private fun switchRegion(id: Long): Completable = Completable.fromAction {
        cartManager.clearCart()
        regionId = id
        regionRepository.setRegionId(id)
    }.andThen(startupInteractor.updateData()).andThen(regionSettingsInteractor.updateSettings())

    private fun saveDelivery(found: GeoCodeResponse, coordinates: LocationJson, zone: GeozoneJson) {
        val address = Address(
            found.city, found.street, found.building, coordinates = coordinates, geozoneId = zone.id,
            deliveryTime = TimeUnit.MINUTES.toMillis(zone.deliveryTimeMinutes.toLong()),
            timestamp = System.currentTimeMillis()
        )
        Analytics.logChangeDeliveryMethods(Prefs.orderDetails, ShippingType.DELIVERY, address.address())
        Prefs.userAddress = address
        Prefs.geoZoneRestaurantId = zone.restaurantId
        save(ShippingType.DELIVERY, address, null)
    }

    private fun save(type: ShippingType, address: Address?, point: PickupPoint?) {
        Prefs.orderDetails = Prefs.orderDetails.apply {
            shippingType = type
            this.address = address
            pickupPoint = point
        }
        Prefs.addressSelected = true
        regionRepository.setRegionId(regionId)
        cartManager.reloadCalculator()
        viewState.onOrderTypeSelected()
    }

    /**
     * Runs [single] off the main thread with the screen blocked; it is run again on the next attach
     * when the view detaches before it ends.
     */
    private fun <T : Any> run(task: Int, again: () -> Unit, single: Single<T>, onSuccess: (T) -> Unit) {
        setAttachmentTask(task, again)
        viewState.blockUi()
        single.subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                removeAttachmentTask(task)
                viewState.unblockUi()
                onSuccess(it)
            }, {
                Timber.e(it)
                removeAttachmentTask(task)
                viewState.unblockUi()
                viewState.showError(it)
            })
            .unsubscribeOnDetach()
    }

    private companion object {
        const val TASK_REGION = 1
        const val TASK_CHOICE = 2
    }
}
