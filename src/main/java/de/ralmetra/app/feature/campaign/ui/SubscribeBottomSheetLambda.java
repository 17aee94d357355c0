/*
 * Calls LoyaltyCampaignSubscribeBottomSheet again with the two Legals values, three callbacks and
 * sheet state captured at construction and the Composer given to invoke, then returns Unit.
 */
package de.ralmetra.app.feature.campaign.ui;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import de.ralmetra.app.android.models.legals.Legals;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubscribeBottomSheetLambda implements Function2 {

    /**
     * The two Legals fields fill the first two parameters in order; LoyaltyCampaignCardContent
     * passes privacyPolicy and then participationConditions to those same positions.
     */
    public final Legals termsLegals;
    public final Legals privacyLegals;
    /**
     * onAccept and onSheetDismiss fill the positions where LoyaltyCampaignCardContent passes its
     * sheet-close callback and its LoyaltyCampaignSheetAction, in that order.
     */
    public final Function0 onAccept;
    public final Function0 onSheetDismiss;
    public final Function1 onSubscribe;
    public final SheetState sheetState;
    public final int changedBits;

    public SubscribeBottomSheetLambda(Legals termsLegals, Legals privacyLegals, Function0 onAccept, Function0 onSheetDismiss, Function1 onSubscribe, SheetState sheetState, int changedBits) {
        this.termsLegals = termsLegals;
        this.privacyLegals = privacyLegals;
        this.onAccept = onAccept;
        this.onSheetDismiss = onSheetDismiss;
        this.onSubscribe = onSubscribe;
        this.sheetState = sheetState;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // As in the card wrapper, the incoming flag value is ignored and bit 0 of changedBits is
        // forced on before RecomposeScopeImplKt.updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // updatedChanged is the only flag word passed; unlike the card wrapper, this call takes no
        // second one.
        LoyaltyCampaignSubscribeBottomSheetKt.LoyaltyCampaignSubscribeBottomSheet(this.termsLegals, this.privacyLegals, this.onAccept, this.onSheetDismiss, this.onSubscribe, this.sheetState, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
