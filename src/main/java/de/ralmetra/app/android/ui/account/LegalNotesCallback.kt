/*
 * Receives the outcome of a legal-notes load and shows the matching note in a LegalNoteFragment
 * dialog: mode 0 handles a loaded container and any other mode handles a failure. Both paths first
 * turn off the activity's loading view. They then choose the note by comparing legalType with the
 * localized privacy-policy and terms labels. A general error is shown instead when no fragment
 * manager is found or when the failure path has no fallback text to offer.
 */
package de.ralmetra.app.android.ui.account

import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.ui.account.legalnotes.LegalNoteFallback
import de.ralmetra.app.android.ui.account.legalnotes.LegalNoteFragment
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.findFragmentManager
import de.ralmetra.app.business.factory.toPolicy
import de.ralmetra.app.web.legal.model.LegalNoteContainerDto
import java.io.IOException
import timber.log.Timber

// Mode 0 handles loaded legal notes, any other mode a failed load by showing the bundled fallback text.
class LegalNotesCallback(
    private val activity: RegistrationActivity,
    private val passwordView: RegistrationPasswordView,
    private val legalType: String,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // A null container, or one whose legalNotes is null, leaves the loop empty, so
                // only the loading indicator is cleared.
                val result = value as LegalNoteContainerDto?
                activity.loadingView.setLoading(false)
                for (
                note in result?.legalNotes
                    ?: emptyList()
                ) {
                    // && binds tighter than ||, so a note is shown only when its type and the
                    // requested label name the same kind, and each matching note opens its own
                    // dialog, so two privacy notes would show two dialogs.
                    if (note.type == Legals.Type.PRIVACY_POLICY.value && legalType == passwordView.context.getString(
                            R.string.label_privacy_policy,
                        ) ||
                        note.type == Legals.Type.TERMS_AND_CONDITIONS.value && legalType == passwordView.context.getString(
                            R.string.label_terms_conditions,
                        )
                    ) {
                        val fragmentManager = passwordView.findFragmentManager()
                        if (fragmentManager != null) {
                            val fragment = LegalNoteFragment.newInstance(note.toPolicy())
                            fragment.show(fragmentManager, LegalNoteFragment.TAG)
                        } else {
                            ErrorHandler.showGeneralError(passwordView.context)
                        }
                    }
                }
                Unit
            }

            else -> {
                // The throwable is logged only when legalType matches neither label; for the two
                // known labels the failure is replaced by fallback text without logging.
                val throwable = value as Throwable?
                activity.loadingView.setLoading(false)
                try {
                    val fallbackText =
                        when (legalType) {
                            passwordView.context.getString(R.string.label_privacy_policy) -> {
                                passwordView.fallbackLoader.load(LegalNoteFallback.REGISTRATION_PRIVACY_POLICY)
                            }

                            passwordView.context.getString(R.string.label_terms_conditions) -> {
                                passwordView.fallbackLoader.load(LegalNoteFallback.REGISTRATION_TERMS_AND_CONDITIONS)
                            }

                            else -> {
                                Timber.e(throwable, "loadLegalNotes failed: %s", throwable?.message)
                                ErrorHandler.showGeneralError(passwordView.context)
                                // Returns from invoke, so no dialog is built.
                                return
                            }
                        }
                    val policy =
                        Policy(null, null, fallbackText.content, fallbackText.title, null, Legals.Type.UNKNOWN, 0)
                    val fragmentManager = passwordView.findFragmentManager()
                    if (fragmentManager != null) {
                        val fragment = LegalNoteFragment.newInstance(policy)
                        fragment.show(fragmentManager, LegalNoteFragment.TAG)
                    } else {
                        ErrorHandler.showGeneralError(passwordView.context)
                    }
                } catch (exception: IOException) {
                    Timber.e(exception, "loadLegalNotes failed: %s", exception.message)
                    ErrorHandler.showGeneralError(passwordView.context)
                }
            }
        }
    }
}
