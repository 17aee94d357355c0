/*
 * Shows the app version and whether the current user profile is a personal account, and refreshes
 * whenever the observed profile emits. onCreate injects the dependencies and onResume subscribes
 * to profile updates on the io scheduler. Each emission becomes a MoreDisplayModel handed to the
 * view on the main thread, and onDestroy ends the subscription.
 */
package de.ralmetra.app.android.more

import timber.log.Timber
import android.os.Bundle

import de.ralmetra.app.android.account.ProfileManager
import de.ralmetra.app.android.campaign.CampaignRepository
import de.ralmetra.app.android.core.Injector
import de.ralmetra.app.android.core.Optional
import de.ralmetra.app.android.core.Presenter
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity
import de.ralmetra.app.android.util.AppUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class MorePresenter : Presenter<MorePresenter.MoreDisplay>() {

    interface MoreDisplay {
        fun showModel(model: MoreDisplayModel)
    }

    @Inject
    lateinit var appUtils: AppUtils

    @Inject
    lateinit var profileManager: ProfileManager

    private val disposables = CompositeDisposable()

    override fun onCreate(savedState: Bundle?) {
        // Fills appUtils and profileManager; onResume reads profileManager, so this has to run
        // first.
        Injector.getAppComponent().injectMorePresenter(this)
    }

    override fun onDestroy() {
        disposables.dispose()
    }

    override fun onResume() {
        // Drops the subscription from an earlier resume so repeated resumes do not stack
        // observers; clear, unlike dispose, leaves the container usable for the add below.
        disposables.clear()
        disposables.add(profileManager
                .observeUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateDisplay, Timber::e, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
    }

    private fun updateDisplay(optional: Optional<UserProfileEntity>) {
        view.showModel(MoreDisplayModel(
                appUtils.appVersion,
                if (optional.isPresent) { CampaignRepository.isPersonalAccount(optional.get()) } else { false }))
    }

}
