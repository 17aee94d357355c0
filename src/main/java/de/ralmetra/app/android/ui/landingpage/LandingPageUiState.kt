/*
 * Models the states of a landing page screen: loading, failed with a repository failure reason, or
 * loaded with the page.
 */
package de.ralmetra.app.android.ui.landingpage

import de.ralmetra.app.android.models.landingpage.LandingPage
import de.ralmetra.app.business.repository.LandingPageRepository

sealed interface LandingPageUiState {
    data object Loading : LandingPageUiState

    data class Error(
        val reason: LandingPageRepository.Failure,
    ) : LandingPageUiState

    data class Success(
        val landingPage: LandingPage,
    ) : LandingPageUiState
}
