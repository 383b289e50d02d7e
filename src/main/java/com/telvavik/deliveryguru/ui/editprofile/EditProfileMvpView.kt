/*
 * Lists the calls the edit-profile presenter makes on its screen: loading, load and save results,
 * logout or deletion success, and errors.
 */
package com.telvavik.deliveryguru.ui.editprofile

import com.telvavik.deliveryguru.data.api.models.Profile
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface EditProfileMvpView : BaseActivityMvpView {

    fun showLoading()

    fun onDataLoaded(profile: Profile)

    fun onDataLoadingError(e: Throwable)

    fun onProfileSaved()

    fun onSaveProfileError(e: Throwable)

    fun onLogoutSuccess()

    fun onError(e: Throwable)
}
