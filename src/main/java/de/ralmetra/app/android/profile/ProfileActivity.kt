/*
 * Hosts the profile screen. It observes the ProfileViewModel's state and, for each state, shows a
 * loading view, an error toast or one of two profile layouts. Those layouts are inflated lazily
 * from view stubs: one for anonymous users and one for registered users. Each onResume asks the
 * view model to reload the profile, passing a store id that is taken once from the intent. After
 * every state change the options menu is rebuilt, so the edit button follows whether the user is
 * registered. An intent extra or an event flag decides whether the Babywelt status is bound when
 * the registered profile arrives.
 */
package de.ralmetra.app.android.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

import butterknife.BindView

import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.BaseActivity
import de.ralmetra.app.android.core.Injector
import de.ralmetra.app.android.core.PushManager
import de.ralmetra.app.android.core.ViewModelFactory
import de.ralmetra.app.android.ui.login.LoginActivityOld
import de.ralmetra.app.android.profile.store.StoreDisplayModel
import de.ralmetra.app.android.util.ErrorHandler
import de.ralmetra.app.android.ui.view.LoadingView

import javax.inject.Inject

import org.parceler.Parcels

import timber.log.Timber

class ProfileActivity : BaseActivity() {
    companion object Intents {
        /**
         * Plain launch: no Babywelt registration start and no store change.
         */
        fun createIntent(context: Context): Intent = createIntentWithOptions(context, startBabyweltRegistration = false, canChangeStore = false)

        fun createIntentWithOptions(context: Context, startBabyweltRegistration: Boolean, canChangeStore: Boolean): Intent =
            BaseActivity.createIntent(context, "de.ralmetra.app.android.profile").apply {
                putExtra("start babywelt registration", startBabyweltRegistration)
                putExtra("can change store", canChangeStore)
            }
    }
    @BindView(R.id.toolbar) internal lateinit var toolbar: Toolbar
    @BindView(R.id.registeredProfileViewStub) internal lateinit var registeredProfileViewStub: ViewStub
    @BindView(R.id.anonymousProfileViewStub) internal lateinit var anonymousProfileViewStub: ViewStub
    @BindView(R.id.loading_view) internal lateinit var loadingView: LoadingView

    @Inject internal lateinit var viewModelFactory: ViewModelFactory

    private var registeredProfileView: RegisteredProfileView? = null
    private var anonymousProfileView: AnonymousProfileView? = null
    private var enterAnimationPlayed: Boolean = false

    /**
     * Looks the view model up through the activity's view model store on every access. The
     * provider returns the same instance for that store, so all uses share one view model. The
     * factory must already be injected before this is read.
     */
    private val profileViewModel: ProfileViewModel
        get() = ViewModelProvider(viewModelStore, viewModelFactory).get(ProfileViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_activity)
        // Injection has to come before the observe call below, because profileViewModel reads the
        // injected factory.
        Injector.getAppComponent().injectProfileActivity(this)
        setToolbarTitleRes(R.string.tab_profile)

        toolbar.setNavigationOnClickListener { onBackPressed() }

        // With this activity as lifecycle owner, states are delivered only while the activity is
        // started, and the observer is dropped on destroy.
        profileViewModel.stateLiveData.observe(this) { handleViewState(it) }
    }

    private fun handleViewState(viewState: ProfileViewState) {
        when (viewState) {
            is ProfileViewState.Loading -> {
                loadingView.visibility = View.VISIBLE
            }

            is ProfileViewState.LoadingFailure -> {
                loadingView.visibility = View.GONE
                Toast.makeText(this, R.string.profile_loading_failed_message, Toast.LENGTH_LONG).show()
            }

            is ProfileViewState.AnonymousProfileLoaded -> {
                val appVersion = viewState.appVersion
                loadingView.visibility = View.GONE
                // A ViewStub can be inflated only once, so the inflated view is kept and reused on
                // later loads.
                if (anonymousProfileView == null) {
                    anonymousProfileView = anonymousProfileViewStub.inflate() as AnonymousProfileView?
                }
                anonymousProfileView?.setAppVersion(appVersion)
            }

            is ProfileViewState.RegisteredProfileLoaded -> {
                val adapterItems = viewState.profileItems
                val isFromEvent = viewState.fromEvent
                // Null items are handled like a load failure: a warning is logged, the loader is
                // hidden and a toast is shown.
                if (adapterItems == null) {
                    Timber.w("Profile loaded, but state object has no profile items!")
                    loadingView.visibility = View.GONE
                    Toast.makeText(this, R.string.profile_loading_failed_message, Toast.LENGTH_LONG).show()
                } else {
                    loadingView.visibility = View.GONE

                    // The adapter receives the view model only on first inflation; later loads
                    // just replace its items.
                    if (registeredProfileView == null) {
                        registeredProfileView = registeredProfileViewStub.inflate() as RegisteredProfileView
                        registeredProfileView!!.adapter.viewModel = profileViewModel
                    }

                    registeredProfileView?.adapter?.items = adapterItems

                    // Babywelt status is bound when the intent asked for it or when the state came
                    // from an event. The extra is removed so that a later reload from onResume
                    // does not bind it again for the intent's sake.
                    if (intent.getBooleanExtra("start babywelt registration", false) || isFromEvent) {
                        intent.removeExtra("start babywelt registration")

                        // Only the first Babywelt item in the list is used; if the list has none,
                        // nothing is bound.
                        val item = adapterItems.firstOrNull { item -> item is ProfileBabyweltItem } as? ProfileBabyweltItem
                        if (item != null) {
                            registeredProfileView?.adapter?.bindBabyweltStatus(item.userProfile)
                        }
                    }
                }
            }

            is ProfileViewState.Logout -> {
                // finish() also applies the custom exit transition from the override below, before
                // the login screen starts.
                finish()
                startActivity(LoginActivityOld.createIntent(this, false, false))
            }

            is ProfileViewState.LogoutFailure -> {
                loadingView.visibility = View.GONE
                Toast.makeText(this, getString(R.string.profile_logout_error), Toast.LENGTH_SHORT).show()
            }

            is ProfileViewState.SendConfirmMailSuccess -> {
                // onConfirmSent is an optional adapter callback; if it is unset, or the registered
                // view was never inflated, nothing happens.
                registeredProfileView?.adapter?.onConfirmSent?.invoke()
            }

            is ProfileViewState.SendConfirmMailFailure -> {
                ErrorHandler.showNetworkError(this)
            }
        }

        // Runs after every state so that onPrepareOptionsMenu reads isRegistered again.
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_menu_profile, menu)
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets the following onResume see the new launch's extras,
        // such as a selected store.
        setIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.profile_edit_button -> {
                val intent = BaseActivity.createIntent(this, "de.ralmetra.app.android.profile.edit").apply {
                    putExtra("focus plz", false)
                }
                startActivity(intent)
                true
            }

            else -> false
        }
    }

    override fun onPause() {
        super.onPause()
        loadingView.visibility = View.GONE
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val editButton = menu?.findItem(R.id.profile_edit_button)
        // The edit button is visible only while the view model reports a registered user.
        editButton?.isVisible = profileViewModel.isRegistered
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        PushManager.setNotificationsLocked(this, false)

        val viewModel = profileViewModel

        // A store picked elsewhere arrives as a parceled extra. It is used once and removed, so
        // later resumes reload without it.
        val selectedStore: StoreDisplayModel? =
            if (intent.hasExtra("selected store"))
                Parcels.unwrap<StoreDisplayModel>(intent.getParcelableExtra("selected store")) as StoreDisplayModel?
            else
                null

        if (selectedStore != null) {
            intent.removeExtra("selected store")
        }

        // Runs on every resume, so returning to the screen always reloads the profile. The store
        // id is null unless a store was just passed in.
        viewModel.loadProfile(selectedStore?.storeId())

        // The enter transition is overridden only on the first resume of this instance, not when
        // returning from other screens.
        if (!enterAnimationPlayed) {
            overridePendingTransition(R.anim.activity_left_to_right_in, 0)
            enterAnimationPlayed = true
        }
    }

    override fun finish() {
        super.finish()
        // Every finish, including the one on logout, uses the custom exit transition.
        overridePendingTransition(0, R.anim.activity_right_to_left_out)
    }
}
