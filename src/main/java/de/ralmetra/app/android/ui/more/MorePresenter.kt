/*
 * Turns the user profile stream into one display model for the More screen. loadViewState
 * subscribes to the profile observable; each emission or error builds a MoreDisplayModel and
 * pushes it to the view. Subscriptions collect in one CompositeDisposable, which dispose clears.
 */
package de.ralmetra.app.android.ui.more

import javax.inject.Inject
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.models.account.isScanAndGoAllowed
import de.ralmetra.app.android.ui.shared.controller.Presenter
import de.ralmetra.app.android.ui.shared.subscribeWithHandlers
import de.ralmetra.app.business.repository.HomeRepository
import de.ralmetra.app.business.repository.HomeRepositoryImpl
import de.ralmetra.app.business.repository.RemoteConfigRepository
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class MorePresenter @Inject constructor(
    internal val profileManager: ProfileManager,
    homeRepository: HomeRepositoryImpl,
    private val remoteConfigRepository: RemoteConfigRepository
) : Presenter<MorePresenter.MoreDisplay>() {
    internal val homeRepository: HomeRepository = homeRepository
    private val disposables = CompositeDisposable()

    override fun dispose() {
        // clear() ends the active subscriptions but keeps the container usable, so loadViewState
        // can subscribe again afterwards.
        disposables.clear()
    }

    override fun loadViewState() {
        // Scan-and-go is allowed only when a profile is present and permits it; an empty optional
        // gives false.
        disposables.add(
            profileManager.observeUserProfile()
                .subscribeWithHandlers({ optionalProfile ->
                    show(scanAndGoAllowed = optionalProfile.isPresent && optionalProfile.get().isScanAndGoAllowed())
                }, { error ->
                    Timber.w(error, "Could not load user profile")
                    // A failed profile load still renders the screen, with scan-and-go denied.
                    show(scanAndGoAllowed = false)
                })
        )
    }

    private fun show(scanAndGoAllowed: Boolean) {
        // The enabled flag is passed as a lambda, so remote config is read each time it is
        // invoked, not when the model is built.
        view.showMoreDisplayModel(
            MoreDisplayModel(
                imageUrl = homeRepository.imageUrl,
                scanAndGoAllowed = scanAndGoAllowed,
                isScanAndGoEnabled = { remoteConfigRepository.remoteConfig.scanAndGo.enabled })
        )
    }

    interface MoreDisplay {
        fun showMoreDisplayModel(model: MoreDisplayModel)
    }
}
