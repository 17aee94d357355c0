/*
 * Shows the user's profile screen by observing ProfileViewModel's view state and passing each
 * state to render. render inflates either the anonymous or the registered profile view from its
 * stub the first time such a state arrives, and rebinds data on later states. onResume reads a
 * selected store from the intent, drops that extra, and passes its id, or null, to
 * viewModel.logout. render also sets isEditable and invalidates the options menu, so
 * onPrepareOptionsMenu shows the edit item only while the registered profile is loaded. Intent
 * flags built by the companion are read in render and then cleared so they act once.
 */
package de.ralmetra.app.android.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewStub
import android.widget.Toast

import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar

import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ProfileActivityBinding
import de.ralmetra.app.android.ui.babywelt.registration.ChildActivity
import de.ralmetra.app.android.ui.login.LoginActivity
import de.ralmetra.app.android.ui.profile.store.StoreDisplayModel
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.controller.LegacyActivity
import de.ralmetra.app.android.ui.view.LoadingView

import org.parceler.Parcels

import timber.log.Timber

class ProfileActivity : LegacyActivity() {

    /**
     * Scoped to this activity through viewModels(), so it outlives configuration changes; the
     * registered view receives the same instance through setViewModel.
     */
    private val viewModel: ProfileViewModel by viewModels()

    private lateinit var loadingView: LoadingView
    private lateinit var anonymousProfileViewStub: ViewStub
    /**
     * Stays null until the first anonymous state, and the null check keeps the stub from being
     * inflated twice, since a ViewStub can only be inflated once.
     */
    private var anonymousProfileView: AnonymousProfileView? = null
    private lateinit var registeredProfileViewStub: ViewStub
    private var registeredProfileView: RegisteredProfileView? = null
    private lateinit var toolbar: Toolbar
    /**
     * Not saved in the bundle, so a recreated activity plays the fade-in again.
     */
    private var isTransitionOverridden = false
    /** The edit item shows only for a loaded registered profile. */
    private var isEditable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_activity)
        // The first child of the content frame is the root that setContentView just inflated; the
        // !! throws if the content frame is missing.
        val binding = ProfileActivityBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        loadingView = binding.loadingView.loadingView
        anonymousProfileViewStub = binding.anonymousProfileViewStub
        registeredProfileViewStub = binding.registeredProfileViewStub
        toolbar = binding.toolbarLayout.toolbar

        setToolbarTitle(getString(R.string.my_profile))

        toolbar.setNavigationOnClickListener { finish() }

        // Every emitted state goes through render, with this activity passed as lifecycle owner.
        viewModel.getViewState().observe(this) { state: ProfileViewState -> render(state) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.meinprofil, menu)
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes later getIntent calls in onResume and render see this launch's extras, such as a
        // newly selected store, instead of the first launch's.
        setIntent(intent)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Called again after render's invalidateOptionsMenu, so Loading and every failure state
        // hide the edit item.
        menu?.findItem(R.id.action_edit)?.isVisible = isEditable
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onPause() {
        super.onPause()
        // Keeps the spinner from still showing when the screen comes back before a new state
        // arrives.
        loadingView.setLoading(false)
    }

    override fun onResume() {
        super.onResume()

        val store =
            if (intent.hasExtra(EXTRA_SELECTED_STORE)) {
                intent.getParcelableExtra<StoreDisplayModel>(EXTRA_SELECTED_STORE)
            } else {
                null
            }
        // Once the extra is removed, a later onResume, for example after returning from
        // ProfileEditActivity, passes null rather than resending the same store id.
        if (store != null) intent.removeExtra(EXTRA_SELECTED_STORE)
        // The picked store is uploaded as the regular store before the profile reloads; without
        // one the profile only reloads.
        viewModel.logout(store?.storeId)

        // The enter animation is only played the first time the activity is resumed
        if (!isTransitionOverridden) {
            overridePendingTransition(R.anim.fade_in, 0)
            isTransitionOverridden = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the edit item is handled here; any other item returns false.
        return if (item.itemId == R.id.action_edit) {
            val intent = Intent(this, ProfileEditActivity::class.java)
            intent.putExtra("focus plz", false)
            startActivity(intent)
            true
        } else {
            false
        }
    }

    fun render(state: ProfileViewState) {
        // Set before the when so that each state, failures included, resets the flag.
        isEditable = state is ProfileViewState.RegisteredProfileLoaded
        when (state) {
            is ProfileViewState.Loading -> loadingView.setLoading(true)
            is ProfileViewState.LoadingFailure -> showLoadingFailure()
            is ProfileViewState.AnonymousProfileLoaded -> {
                loadingView.setLoading(false)
                if (anonymousProfileView == null) {
                    anonymousProfileView =
                        anonymousProfileViewStub.inflate() as AnonymousProfileView
                }
                // Listeners are bound again on every anonymous state; the first opens the login
                // screen with the flag true, and the second slot is left null.
                anonymousProfileView?.bindClickListeners({
                    startActivity(
                        LoginActivity.createIntent(
                            this,
                            true,
                        ),
                    )
                }, null)
            }
            is ProfileViewState.RegisteredProfileLoaded -> {
                val items = state.items
                // An empty item list is shown like a load failure, with a toast instead of an
                // empty list.
                if (items.isEmpty()) {
                    Timber.w("Profile loaded, but state object has no profile items!")
                    showLoadingFailure()
                } else {
                    loadingView.setLoading(false)
                    if (registeredProfileView == null) {
                        registeredProfileView =
                            registeredProfileViewStub.inflate() as RegisteredProfileView
                        // Done only when the view is first inflated; later states only replace the
                        // adapter items.
                        registeredProfileView?.setViewModel(viewModel)
                    }
                    // If the view has no adapter yet, the items are not set.
                    registeredProfileView?.adapter?.items = items
                    // Opens the Babywelt registration when requested by the intent
                    if (intent.getBooleanExtra(EXTRA_START_BABYWELT_REGISTRATION, false)) {
                        // Cleared before starting so that later renders of a loaded profile do not
                        // open the registration again.
                        intent.removeExtra(EXTRA_START_BABYWELT_REGISTRATION)
                        // When the list holds no ProfileBabyweltItem, nothing starts, and because
                        // the extra is already gone, the request is dropped.
                        val babyweltItem =
                            items.firstOrNull { it is ProfileBabyweltItem } as ProfileBabyweltItem?
                        if (babyweltItem != null) {
                            // The registration starts with the child step (GUESS: the activity
                            // has no navigation graph for the fragment's destination).
                            startActivity(ChildActivity.createStartIntent(this))
                        }
                    }
                }
            }
            is ProfileViewState.Logout ->
                startActivity(
                    LoginActivity.createIntent(
                        this,
                    ),
                )
            is ProfileViewState.LogoutFailure -> {
                loadingView.setLoading(false)
                ErrorHandler.showError(this)
            }
            is ProfileViewState.SendConfirmMailSuccess ->
                registeredProfileView?.adapter?.confirmListener?.invoke()
            is ProfileViewState.SendConfirmMailFailure ->
                ErrorHandler.showGeneralError(this)
        }
        // Triggers onPrepareOptionsMenu so the edit item follows the isEditable value set above.
        invalidateOptionsMenu()
    }

    /**
     * Shared by LoadingFailure and the empty-items case.
     */
    private fun showLoadingFailure() {
        loadingView.setLoading(false)
        Toast.makeText(this, R.string.profile_loading_failure, Toast.LENGTH_LONG).show()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the fade-out replaces the default exit animation, and the
        // toolbar's navigation click goes through here as well.
        overridePendingTransition(0, R.anim.fade_out)
    }

    companion object Intents {
        private const val EXTRA_START_BABYWELT_REGISTRATION = "start babywelt registration"
        private const val EXTRA_CAN_CHANGE_DEFAULT_STORE = "can change store"
        private const val EXTRA_SELECTED_STORE = "selected store"

        /**
         * Both flags false: no child registration is opened.
         */
        fun createIntent(context: Context) = createIntentWithOptions(context, false, false)

        fun createIntentWithOptions(
            context: Context,
            startBabyweltRegistration: Boolean,
            canChangeDefaultStore: Boolean,
        ) =
            Intent(context, ProfileActivity::class.java).apply {
                // Read and then removed by render once a registered profile with items is loaded.
                putExtra(EXTRA_START_BABYWELT_REGISTRATION, startBabyweltRegistration)
                putExtra(EXTRA_CAN_CHANGE_DEFAULT_STORE, canChangeDefaultStore)
            }
    }
}
