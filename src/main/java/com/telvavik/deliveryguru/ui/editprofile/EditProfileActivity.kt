/*
 * Shows the signed-in user's profile so they can edit name, email, birthday and gender, see the
 * phone number read-only, and log out or delete the account. Loading, saving, logout and deletion
 * go through the presenter, which calls back into the view methods here. The loaded profile is
 * kept in profile, and every edit replaces newProfile with a modified copy. updateValidation
 * compares the two and enables Save only when something differs and the name and email are
 * acceptable. onDataLoaded must run before any edit listener fires, because both profile fields
 * are lateinit.
 */
package com.telvavik.deliveryguru.ui.editprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.models.Gender
import com.telvavik.deliveryguru.data.api.models.Profile
import com.telvavik.deliveryguru.databinding.ActivityEditProfileBinding
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.dialogs.AppDialogBuilder
import com.telvavik.deliveryguru.ui.dialogs.DatePickerDialogFactory
import com.telvavik.deliveryguru.ui.dialogs.ListSelectorDialogFactory
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.utils.ViewStateManager
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@AndroidEntryPoint
class EditProfileActivity : Hilt_EditProfileActivity(), EditProfileMvpView {
    @InjectPresenter
    lateinit var presenter: EditProfilePresenter

    @ProvidePresenter
    fun providePresenter(): EditProfilePresenter {
        return EntryPointAccessors.fromActivity(
            this,
            AppActivityComponent::class.java
        ).editProfilePresenter()
    }

    private lateinit var binding: ActivityEditProfileBinding
    private lateinit var viewStateManager: ViewStateManager
    /**
     * Set when the email fails the pattern check in saveProfile or the server rejects it. It is
     * cleared as soon as the email text changes, and while it is true Save stays disabled.
     */
    private var emailInvalid = false

    /**
     * Profile with the user's pending edits. Listeners replace it via copy and never change it in
     * place.
     */
    private lateinit var newProfile: Profile
    /**
     * Profile as the presenter loaded it, the baseline for change detection in updateValidation.
     */
    private lateinit var profile: Profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With the extra set the screen gets the navigation drawer. Otherwise it shows a back
        // arrow and locks the drawer closed so it cannot be swiped open.
        if (intent.extras?.getBoolean(PARAM_WITH_DRAWER) == true) {
            setupNavigationDrawer(binding.toolbar.toolbar)
        } else {
            setSupportActionBar(binding.toolbar.toolbar)
            binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)
            getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
        binding.toolbar.menuArrow.visibility = View.GONE
        setTitle(R.string.my_data)
        initViews()
        // Content stays behind the loading state from initViews until onDataLoaded or
        // onDataLoadingError answers.
        presenter.loadData()
    }

    private fun initViews() {
        viewStateManager = ViewStateManager(binding.contentContainer, binding.content)
        viewStateManager.showLoading()
        initValidation()
        binding.saveButton.setOnClickListener { saveProfile() }
        binding.deleteAccountButton.setOnClickListener { showDeleteAccountConfirmation() }
        binding.birthdayView.setTouchClickListener { showBirthdayPicker() }
        binding.genderView.setTouchClickListener { showGenderPicker() }
    }

    private fun initValidation() {
        binding.nameView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The name is trimmed, so a name of only spaces counts as empty and disables Save.
                newProfile = newProfile.copy(name = binding.nameView.text.toString().trim())
                updateValidation()
            }

        })
        binding.emailView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                newProfile = newProfile.copy(email = binding.emailView.text.toString().trim())
                // Editing the email clears both a local format error and a server-reported one, so
                // the user can try saving again.
                binding.emailInputLayout.error = null
                emailInvalid = false
                updateValidation()
            }

        })
    }

    /**
     * For example, if only the gender changed from MALE to FEMALE, the name is non-blank and
     * emailInvalid is false, Save is enabled. Changing the gender back to MALE makes hasChanges
     * false and disables it again. The email pattern is not checked here, only in saveProfile.
     */
    private fun updateValidation() {
        var valid = newProfile.name.isNotEmpty() && !emailInvalid

        val hasChanges = profile.name != newProfile.name ||
                profile.email != newProfile.email ||
                profile.birthday != newProfile.birthday ||
                profile.gender != newProfile.gender

        valid = valid && hasChanges

        binding.saveButton.isEnabled = valid
    }

    override fun showLoading() {
        viewStateManager.showLoading(true)
    }

    override fun onDataLoaded(profile: Profile) {
        this.profile = profile
        // Both fields must be set before the setText calls below. setText triggers the
        // afterTextChanged listeners, which copy newProfile and compare it with profile.
        newProfile = profile
        viewStateManager.showContent(true)
        binding.nameView.setText(profile.name)
        binding.phoneView.setText(Utils.formatPhoneNumber(profile.phone))
        binding.emailView.setText(profile.email)
        // A birthday already stored is shown but locked: the field is disabled and gets a lock
        // icon, so a birthday can only be picked while none is set.
        profile.birthday?.let {
            setBirthday(it)
            binding.birthdayView.isEnabled = false
            binding.birthdayInputLayout.setEndIconDrawable(R.drawable.ic_lock)
        }
        profile.gender?.let { binding.genderView.setText(getGenderString(it)) }
        // Bound here rather than in initViews so the analytics event can use the loaded profile's
        // name.
        binding.logoutButton.setOnClickListener { showLogoutConfirmation(profile) }
        updateValidation()
    }

    private fun getGenderString(gender: Gender): String {
        return when (gender) {
            Gender.MALE -> getString(R.string.gender_male)
            Gender.FEMALE -> getString(R.string.gender_female)
        }
    }

    /**
     * Formats as day.month.year and drops the time of day, so 5 March 1990 becomes 05.03.1990.
     */
    private fun setBirthday(time: LocalDateTime) {
        binding.birthdayView.setText(
            time.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        )
    }

    override fun onDataLoadingError(e: Throwable) {
        val error = errorMapper.mapThrowable(e)
        // The retry action repeats the whole load.
        viewStateManager.showRetry(error.title, error.description, true) { presenter.loadData() }
    }

    private fun showLogoutConfirmation(profile: Profile) {
        dialogsController.show(
            AppDialogBuilder(
                activity = this,
                iconRes = R.drawable.ic_out
            )
                .setTitle(R.string.logout_confirmation)
                .addButton(R.string.dialog_cancel)
                .addButton(R.string.logout) {
                    Analytics.logLogOut(Prefs.auid, profile.name)
                    presenter.logout()
                }
                .build()
        )
    }

    private fun showDeleteAccountConfirmation() {
        dialogsController.show(
            AppDialogBuilder(
                activity = this,
                iconRes = R.drawable.ic_delete_account
            )
                .setButtonsOrientation(AppDialogBuilder.ButtonsOrientation.VERTICAL)
                .setTitle(R.string.delete_account_confirmation_title)
                .setMessage(R.string.delete_account_confirmation_description)
                .addButton(R.string.delete_account) { presenter.deleteAccount() }
                .addButton(R.string.dialog_cancel)
                .build()
        )
    }

    /**
     * The menu replaces the whole task, so Back cannot return to this profile after logout.
     */
    override fun onLogoutSuccess() {
        openMenu()
    }

    override fun onProfileSaved() {
        // Mirrors the choice in onCreate: the drawer variant goes to the menu, and the back-arrow
        // variant returns to the caller.
        if (intent.extras?.getBoolean(PARAM_WITH_DRAWER) == true) {
            openMenu()
        } else {
            finish()
        }
    }

    private fun openMenu() {
        // CLEAR_TASK together with NEW_TASK discards the activities of the current task, leaving
        // MenuActivity as its only one.
        val intent = Intent(this, MenuActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun onSaveProfileError(e: Throwable) {
        if (e is ApiException) {
            // Only an error with code "email" is shown inline. For example, an ApiException whose
            // errors hold only a "name" entry falls through to the full-screen error.
            val emailError = e.errors.find { it.code == "email" }
            if (emailError != null) {
                binding.emailInputLayout.error = emailError.title
                // Keeps Save disabled until the email text changes again.
                emailInvalid = true
                updateValidation()
            } else {
                errorsController.showFullScreenError(e, getString(R.string.ok))
            }
        } else {
            errorsController.showFullScreenError(e, getString(R.string.ok))
        }
    }

    override fun onError(e: Throwable) {
        errorsController.showFullScreenError(e, getString(R.string.ok))
    }

    /**
     * Runs action on a single tap instead of through a plain click listener. Events the detector
     * reports as handled are consumed by the touch listener and do not reach the view's own touch
     * handling.
     */
    private fun View.setTouchClickListener(action: () -> Unit) {
        val gestureDetector =
            GestureDetector(this@EditProfileActivity, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    action.invoke()
                    return true
                }

                override fun onDown(e: MotionEvent): Boolean {
                    return true  // Important! Otherwise we don't get onSingleTapUp run
                }
            })
        setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
    }

    private fun showBirthdayPicker() {
        // The picker opens at the current date, not at a birthday picked earlier.
        dialogsController.show(DatePickerDialogFactory.create(this, LocalDateTime.now()) {
            newProfile = newProfile.copy(birthday = it)
            updateValidation()
            setBirthday(it)
        })
    }

    private fun showGenderPicker() {
        // Index 0 is male and 1 is female. selectedIndex and the mapping in the callback must follow
        // this order. With no gender set, male is preselected.
        val strVariants = listOf(getString(R.string.gender_male), getString(R.string.gender_female))
        dialogsController.show(
            ListSelectorDialogFactory(
                context = this,
                items = strVariants,
                selectedIndex = if (newProfile.gender == Gender.FEMALE) 1 else 0
            ) {
                val gender = if (it == 0) Gender.MALE else Gender.FEMALE
                newProfile = newProfile.copy(gender = gender)
                binding.genderView.setText(getGenderString(gender))
                updateValidation()
            }.create()
        )
    }

    private fun saveProfile() {
        // The pattern is checked only here, not while typing. On failure the error is shown inline
        // and nothing is sent to the presenter.
        val emailValid = isEmailValid()
        if (!emailValid) {
            emailInvalid = true
            binding.emailInputLayout.error = getString(R.string.invalid_email_format)
            updateValidation()
            return
        }

        presenter.save(newProfile)
    }

    private fun isEmailValid() = newProfile.email.isEmpty() ||
            newProfile.email.matches(Regex(EMAIL_PATTERN))

    companion object {
        private const val EMAIL_PATTERN = "^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Z0-9a-z]{1,50}$"
        private const val PARAM_WITH_DRAWER = "PARAM_WITH_DRAWER"

        // withDrawer controls both the toolbar setup in onCreate and where onProfileSaved
        // navigates.
        fun createIntent(context: Context, withDrawer: Boolean): Intent {
            return Intent(context, EditProfileActivity::class.java)
                .putExtra(PARAM_WITH_DRAWER, withDrawer)
        }
    }
}
