package com.telvavik.deliveryguru.ui.checkout.shipping.search_address

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.GeoCoderRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject

/**
 * Presenter of AddressSearchActivity. Its behaviour comes with the order type issue.
 */
@InjectViewState
class AddressSearchPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val regionRepository: RegionRepository,
    private val geoCoderRepository: GeoCoderRepository
) : BaseMoxyPresenter<AddressSearchMvpView>()
