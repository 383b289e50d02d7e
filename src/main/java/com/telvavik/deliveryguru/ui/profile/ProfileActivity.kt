/*
 * Shows the profile screen: onCreate inflates the layout, sets up the drawer toolbar, puts the
 * content into a loading state and asks the presenter to load data. The presenter answers through
 * the ProfileMvpView callbacks. These move ViewStateManager between loading, content and retry and
 * fill the greeting header with the profile name. The points row is set from stored region
 * settings at setup, while the payments row waits for the loaded region. The presenter comes from
 * a Hilt entry point through providePresenter.
 */
package com.telvavik.deliveryguru.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Profile
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.databinding.ActivityProfileBinding
import com.telvavik.deliveryguru.ui.bonuspoints.BonusPointsHistoryActivity
import com.telvavik.deliveryguru.ui.cards.CardsActivity
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.editprofile.EditProfileActivity
import com.telvavik.deliveryguru.ui.utils.ViewStateManager
import com.telvavik.deliveryguru.utils.Prefs
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

@AndroidEntryPoint
class ProfileActivity :
	Hilt_ProfileActivity(),
	ProfileMvpView {

	/**
	 * Filled by the presenters binder with the result of providePresenter, not by Hilt field
	 * injection.
	 */
	@InjectPresenter
	lateinit var presenter: ProfilePresenter

	@ProvidePresenter
	fun providePresenter(): ProfilePresenter =
		EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).profilePresenter()

	private lateinit var binding: ActivityProfileBinding
	/**
	 * Created in initViews; every view callback below reads it, so none may run before initViews.
	 */
	private lateinit var viewStateManager: ViewStateManager

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityProfileBinding.inflate(layoutInflater)
		setContentView(binding.root)
		setupNavigationDrawer(binding.toolbar.toolbar)
		binding.toolbar.menuArrow.visibility = View.GONE
		setTitle(R.string.profile)
		initViews()
		// Comes after initViews because any callback that loadData triggers uses viewStateManager.
		presenter.loadData()
	}

	private fun initViews() {
		viewStateManager = ViewStateManager(
			binding.contentContainer,
			binding.content
		)
		viewStateManager.showLoading()

		binding.pointsButton.visibility =
			if (Prefs.regionSettings.pointsSettings.enabled) View.VISIBLE else View.GONE
		// Same condition as the button, written negated, so the button and its divider are always
		// shown or hidden together.
		binding.pointsDivider.visibility =
			if (Prefs.regionSettings.pointsSettings.enabled.not()) View.GONE else View.VISIBLE

		binding.myDataButton.setOnClickListener { startActivity(EditProfileActivity.createIntent(this, false)) }
		binding.pointsButton.setOnClickListener { startActivity(BonusPointsHistoryActivity.createIntent(this)) }
		binding.paymentsButton.setOnClickListener { startActivity(CardsActivity.createIntent(this)) }
	}

	override fun showLoading() {
		viewStateManager.showLoading(true)
	}

	override fun onProfileChanged(profile: Profile) {
		binding.header.text = getString(R.string.hello_user_name, profile.name)
	}

	override fun onDataLoaded(profile: Profile, region: Region) {
		viewStateManager.showContent(true)
		// Decided again on each load from the region, whereas the points row was fixed from Prefs
		// once in initViews.
		binding.paymentsButton.visibility = if (region.onlineCardOrSbpEnabled()) View.VISIBLE else View.GONE
		binding.paymentsDivider.visibility =
			if (region.onlineCardOrSbpEnabled()) View.VISIBLE else View.GONE

		binding.header.text = getString(R.string.hello_user_name, profile.name)
	}

	override fun onDataLoadingError(e: Throwable) {
		val errorData = errorMapper.mapThrowable(e)
		// The retry action just calls loadData again, restarting the same load path as onCreate.
		viewStateManager.showRetry(errorData.title, errorData.description, true) {
			presenter.loadData()
		}
	}

	companion object {
		fun createIntent(context: Context): Intent {
			return Intent(context, ProfileActivity::class.java)
		}
	}
}
