/*
 * Drives the profile screen: on attach it streams cached profile updates to the view, and loadData
 * fetches the server profile together with the current region and reports one combined result.
 * Both pipelines subscribe on the io scheduler, deliver on the main thread, and pass their
 * subscriptions to unsubscribeOnDetach. loadData registers itself through setAttachmentTask before
 * starting and clears it on either success or error.
 */
package com.telvavik.deliveryguru.ui.profile

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.api.models.Profile
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.repositories.ProfileRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import timber.log.Timber

@InjectViewState
class ProfilePresenter @Inject constructor(private val appSchedulers: AppSchedulers,
                                           private val profileRepository: ProfileRepository,
                                           private val regionRepository: RegionRepository)
    : BaseMoxyPresenter<ProfileMvpView>() {

    override fun attachView(view: ProfileMvpView) {
        super.attachView(view)
        // Every profile the cache emits reaches the view through onProfileChanged; an error is
        // logged and reported, and it ends this subscription.
        profileRepository.cachedProfileObservable()
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    profile ->
                    viewState.onProfileChanged(profile)
                }, { throwable ->
                    Timber.e(throwable)
                    viewState.onDataLoadingError(throwable)
                }).also { unsubscribeOnDetach(it) }
    }

    fun loadData() {
        setAttachmentTask { loadData() }
        viewState.showLoading()
        // combineLatest emits only after both sources have emitted at least once; take(1) keeps
        // the first pair, so later emissions are ignored and onDataLoaded is called at most once.
        Observable.combineLatest(profileRepository.profileFromServerObservable(),
                regionRepository.currentRegionObservable(),
                BiFunction<Profile, Region, Pair<Profile, Region>> { profile, region -> Pair(profile, region) })
                .take(1)
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({ (profile, region) ->
                    removeAttachmentTask()
                    viewState.onDataLoaded(profile, region)
                }, { throwable ->
                    Timber.e(throwable)
                    removeAttachmentTask()
                    viewState.onDataLoadingError(throwable)
                }).also { unsubscribeOnDetach(it) }
    }

}
