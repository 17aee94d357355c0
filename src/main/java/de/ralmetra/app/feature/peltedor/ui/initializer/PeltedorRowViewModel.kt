/*
 * Exposes whether the Peltedor row may be shown: true only when consent for one fixed key is
 * granted and EmojiCompatHandler reports it is initialised.
 */
package de.ralmetra.app.feature.peltedor.ui.initializer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.core.consent.ConsentController
import de.ralmetra.app.core.consent.isGranted
import de.ralmetra.app.feature.peltedor.ui.EmojiCompatHandler
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

@HiltViewModel
class PeltedorRowViewModel @Inject constructor(
    consentController: ConsentController,
    emojiCompatHandler: EmojiCompatHandler,
) : ViewModel() {

    /**
     * Takes the state for that key from each consent update and drops repeats, so combine re-runs
     * only when it changes.
     */
    val consentState = consentController.state.map {
        it.getStateFor("4pVnF75gMlFO_C")
    }.distinctUntilChanged()

    /**
     * Starts false and keeps the upstream flows running for 5 seconds after the last collector
     * leaves, so a short gap between collectors does not restart them.
     */
    val isDisplayReady = combine(
        consentState,
        emojiCompatHandler.isInitialised,
    ) { consent, emojiCompatInitialised ->
        if (!consent.isGranted()) {
            Timber.d("No consent given for Peltedor, skipping PeltedorView display")
        }
        if (!emojiCompatInitialised) {
            Timber.d("EmojiCompat not ready yet, skipping PeltedorView display")
        }
        consent.isGranted() && emojiCompatInitialised
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
        initialValue = false,
    )
}
