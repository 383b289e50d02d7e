/*
 * Callbacks the profile presenter uses to drive the screen, on top of the base activity view
 * methods.
 */
package com.telvavik.deliveryguru.ui.profile

import com.telvavik.deliveryguru.data.api.models.Profile
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface ProfileMvpView : BaseActivityMvpView {
	fun showLoading()
	fun onProfileChanged(profile: Profile)
	fun onDataLoaded(profile: Profile, region: Region)
	fun onDataLoadingError(e: Throwable)
}
