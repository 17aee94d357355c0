/*
 * Zero-argument click callbacks for the newsletter screen, packed into one class. lambdaId picks
 * the behaviour, and the meaning of first and second changes with it. Ids 0 and 1 flip a toggle by
 * passing the negated checked state to a callback. Every other id opens the loaded policy as a
 * legal-note dialog, or shows a general error when no policy is present.
 */
package de.ralmetra.app.android.ui.newsletter;

import androidx.compose.runtime.State;
import androidx.fragment.app.FragmentActivity;

import de.ralmetra.app.android.models.legals.Policy;
import de.ralmetra.app.android.ui.account.legalnotes.LegalNoteFragment;
import de.ralmetra.app.android.ui.account.legalnotes.LoadStrategy;
import de.ralmetra.app.android.ui.shared.ErrorHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Click lambdas sharing one class; lambdaId selects which one runs.
public final class NewsletterActionLambda implements Function0 {
    public final int lambdaId;
    /**
     * A Function1 callback for ids 0 and 1, and the NewsletterActivity for any other id.
     */
    public final Object first;
    /**
     * A NewsletterUiState for ids 0 and 1, and a State holding the ViewState otherwise; mixing
     * these up fails with a ClassCastException in invoke.
     */
    public final Object second;

    public NewsletterActionLambda(int lambdaId, Object first, Object second) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int lambdaId = this.lambdaId;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (lambdaId) {
            // Example: if the state is checked, the callback receives false, so a click always
            // asks for the opposite of what is shown.
            case 0:
                {
                    ((Function1) first).invoke(!((NewsletterViewModel.ViewState.NewsletterUiState) second).getState().getChecked());
                    return unit;
                }
            // Behaves exactly like case 0.
            case 1:
                {
                    ((Function1) first).invoke(!((NewsletterViewModel.ViewState.NewsletterUiState) second).getState().getChecked());
                    return unit;
                }
            default:
                {
                    FragmentActivity context = (NewsletterActivity) first;
                    State stateRef = (State) second;
                    // The value is read at click time, so the policy comes from the latest
                    // ViewState, not from the one present when the lambda was built.
                    Policy policy = ((NewsletterViewModel.ViewState) stateRef.getValue()).getPolicy();
                    if (policy == null) {
                        ErrorHandler.INSTANCE.showGeneralError(context);
                    } else {
                        // Opened with LoadStrategy.RAW and both optional arguments null, under the
                        // fragment's own TAG.
                        LegalNoteFragment.Companion.newInstance(policy, null, null, LoadStrategy.RAW)
                                .show(context.getSupportFragmentManager(), LegalNoteFragment.Companion.getTAG());
                    }
                    return unit;
                }
        }
    }
}
