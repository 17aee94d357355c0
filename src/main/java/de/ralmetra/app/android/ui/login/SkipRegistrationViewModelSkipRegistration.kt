/*
 * Fetches the privacy statement and the terms and conditions, then creates an account with them
 * and writes the outcome to uiState. A failed fetch sets a LoadLegals error and skips account
 * creation, a failed creation sets a CreateAAccount error, and success sets a Triggered event.
 * Each result is written with uiState.value, which LiveData only accepts on the main thread, so
 * these functions must resume there.
 */
package de.ralmetra.app.android.ui.login

import de.ralmetra.app.android.domain.account.FetchLegalNotes
import de.ralmetra.app.android.domain.account.LegalNote
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState

internal suspend fun SkipRegistrationViewModel.skipRegistration() {
    val policies = listOf(
        LegalNote.PolicyType.PRIVACY_STATEMENT.value,
        LegalNote.PolicyType.TERMS_AND_CONDITIONS.value
    )
    val fetchLegalNotesInput = FetchLegalNotes.Input(policies)
    // The first lambda handles failure and keeps only the throwable, and the second passes the
    // fetched notes on to account creation.
    fetchLegalNotes(fetchLegalNotesInput).fold(
        {
            uiState.value = UiState.Error(SkipRegistrationError.LoadLegals(it.throwable))
        },
        { createAccountWithLegalNotes(it) }
    )
}

private suspend fun SkipRegistrationViewModel.createAccountWithLegalNotes(legalNotes: List<LegalNote>) {
    createAccount.invoke(legalNotes).fold(
        {
            uiState.value = UiState.Error(SkipRegistrationError.CreateAAccount(it))
        },
        {
            uiState.value = UiState.Success(StateEvent.SimpleEvent.Triggered)
        }
    )
}
