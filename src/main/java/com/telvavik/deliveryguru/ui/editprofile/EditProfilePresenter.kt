/*
 * Drives the edit-profile screen by loading the profile, saving edits, and logging out or deleting
 * the account through the injected repositories. Each action runs its repository call on an io
 * scheduler, observes the result on the main thread and reports to viewState, whose commands are
 * recorded for replay. Save, logout and delete wrap the call in blockUi and unblockUi, calling
 * unblockUi before the outcome on both success and error. Each subscription is passed to
 * unsubscribeOnDetach.
 */
package com.telvavik.deliveryguru.ui.editprofile

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.api.models.Profile
import com.telvavik.deliveryguru.data.repositories.AuthRepository
import com.telvavik.deliveryguru.data.repositories.ProfileRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivityPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

@InjectViewState
class EditProfilePresenter @Inject constructor(private val authRepository: AuthRepository,
                                               private val profileRepository: ProfileRepository,
                                               private val appSchedulers: AppSchedulers) : BaseMoxyActivityPresenter<EditProfileMvpView>() {

    fun loadData() {
        // Registers this same method as the attachment task, then clears it when a profile or an
        // error arrives.
        setAttachmentTask { loadData() }
        viewState.showLoading()

        // loadData takes its schedulers from the injected appSchedulers, while the other actions
        // use Schedulers.io and AndroidSchedulers directly.
        val disposable = profileRepository.profileObservable()
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({ profile ->
                    removeAttachmentTask()
                    viewState.onDataLoaded(profile)
                }, { e ->
                    Timber.e(e)
                    removeAttachmentTask()
                    viewState.onDataLoadingError(e)
                })

        unsubscribeOnDetach(disposable)
    }

    fun save(profile: Profile) {
        viewState.blockUi()
        val disposable = profileRepository.saveProfile(profile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // unblockUi is queued ahead of the outcome, so a replaying view is unblocked
                    // before it handles the saved or failed result.
                    viewState.unblockUi()
                    viewState.onProfileSaved()
                }, { e ->
                    Timber.e(e)
                    viewState.unblockUi()
                    viewState.onSaveProfileError(e)
                })

        unsubscribeOnDetach(disposable)
    }

    fun logout() {
        viewState.blockUi()
        val disposable = authRepository.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.unblockUi()
                    viewState.onLogoutSuccess()
                }, { e ->
                    Timber.e(e)
                    viewState.unblockUi()
                    viewState.onError(e)
                })

        unsubscribeOnDetach(disposable)
    }

    fun deleteAccount() {
        viewState.blockUi()
        // On success, account deletion reports onLogoutSuccess just as logout does. Both report
        // failures through the general onError rather than onSaveProfileError.
        val disposable = authRepository.deleteAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.unblockUi()
                    viewState.onLogoutSuccess()
                }, { e ->
                    Timber.e(e)
                    viewState.unblockUi()
                    viewState.onError(e)
                })

        unsubscribeOnDetach(disposable)
    }

}
