package de.ralmetra.app.android.ui.lottery.participation;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import de.ralmetra.app.android.models.legals.Policy;
import de.ralmetra.app.android.ui.account.legalnotes.LegalNoteFragment;
import de.ralmetra.app.android.ui.account.legalnotes.LoadStrategy;
import de.ralmetra.app.android.ui.shared.ErrorHandler;
import de.ralmetra.app.android.ui.shared.ContextExtensionsKt;

import kotlin.jvm.functions.Function1;

/**
 * Opens one of the participation data's two policies as a legal-note dialog when invoked as a
 * Kotlin one-argument function. The mode picks the policy. The dialog is shown on the fragment
 * manager found from the content view, and a general error appears instead when none is found.
 */
public final class PolicyNoteFunction implements Function1 {
    public final int mode;
    public final LotteryParticipationContentView contentView;
    public final LotteryParticipationPresenter.LotteryParticipationData participationData;

    public PolicyNoteFunction(LotteryParticipationContentView contentView,
            LotteryParticipationPresenter.LotteryParticipationData participationData, int mode) {
        this.mode = mode;
        this.contentView = contentView;
        this.participationData = participationData;
    }

    // Mode 0 shows the terms policy, any other mode the participation policy
    @Override
    public final Object invoke(Object clickedView) {
        // The field is read as a plain View, which is all the fragment-manager lookup and the
        // error dialog need.
        View contentView = this.contentView;
        switch (this.mode) {
            case 0: {
                // Null when the legal notes held no participation-conditions entry; it is passed
                // to the dialog as is.
                Policy termsPolicy = this.participationData.termsPolicy;
                FragmentManager fragmentManager = ContextExtensionsKt.findFragmentManager(contentView);
                if (fragmentManager != null) {
                    LegalNoteFragment.Companion companion = LegalNoteFragment.Companion;
                    // The two null arguments and the RAW strategy are the same for both policies;
                    // only the policy differs between the branches.
                    companion.newInstance(termsPolicy, null, null, LoadStrategy.RAW)
                            .show(fragmentManager, LegalNoteFragment.Companion.getTAG());
                } else {
                    ErrorHandler.INSTANCE.showGeneralError(contentView.getContext());
                }
                // The argument is never read and the result is always null.
                return null;
            }
            default: {
                // Null when no privacy-policy note was among the legal notes, or when the
                // five-argument data constructor was given null.
                Policy participationPolicy = this.participationData.participationPolicy;
                FragmentManager fragmentManager = ContextExtensionsKt.findFragmentManager(contentView);
                if (fragmentManager != null) {
                    LegalNoteFragment.Companion companion = LegalNoteFragment.Companion;
                    companion.newInstance(participationPolicy, null, null, LoadStrategy.RAW)
                            .show(fragmentManager, LegalNoteFragment.Companion.getTAG());
                } else {
                    ErrorHandler.INSTANCE.showGeneralError(contentView.getContext());
                }
                return null;
            }
        }
    }
}
