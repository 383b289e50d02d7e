package com.telvavik.deliveryguru.ui.select_order_type

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.interactors.RegionSettingsInteractor
import com.telvavik.deliveryguru.data.interactors.StartupInteractor
import com.telvavik.deliveryguru.data.repositories.GeoCoderRepository
import com.telvavik.deliveryguru.data.repositories.GeoZoneRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.data.repositories.RestaurantRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppLocationProvider
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.ResourceManager
import javax.inject.Inject

/**
 * Presenter of SelectOrderTypeActivity. Its behaviour comes with the order type issue.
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
) : BaseMoxyPresenter<SelectOrderTypeMvpView>()
