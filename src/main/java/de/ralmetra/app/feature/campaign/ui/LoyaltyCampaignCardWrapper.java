/*
 * Calls LoyaltyCampaignCardKt.LoyaltyCampaignCard again with the card arguments captured at
 * construction and the Composer given to invoke, then returns Unit. It keeps no state beyond its
 * final fields, so each invoke repeats the same call with the same arguments except for the
 * composer.
 */
package de.ralmetra.app.feature.campaign.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoyaltyCampaignCardWrapper implements Function2 {

    public final LoyaltyCampaignSummary campaign;
    public final Modifier modifier;
    public final double imageSize;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function1 onSubscribeSelect;
    public final Function0 onLoginClick;
    public final Function1 onCouponCopy;
    public final Function0 onCodeAction;
    public final float cornerRadius;
    public final LoyaltyCampaignCardTrackingBehaviour trackingBehaviour;
    public final Function0 onRetry;
    /**
     * Bit 0 is set before updateChangedFlags: a stored 4 goes in as 5, and a stored 5 stays 5.
     */
    public final int changedBits;
    public final int changedBits2;

    /**
     * Arguments come in the order LoyaltyCampaignCard takes them; the composer is not among them
     * and comes from invoke instead.
     */
    public LoyaltyCampaignCardWrapper(LoyaltyCampaignSummary campaign, Modifier modifier, double imageSize, Function0 onConfirm, Function0 onDismiss, Function1 onSubscribeSelect, Function0 onLoginClick, Function1 onCouponCopy, Function0 onCodeAction, float cornerRadius, LoyaltyCampaignCardTrackingBehaviour trackingBehaviour, Function0 onRetry, int changedBits, int changedBits2) {
        this.campaign = campaign;
        this.modifier = modifier;
        this.imageSize = imageSize;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onSubscribeSelect = onSubscribeSelect;
        this.onLoginClick = onLoginClick;
        this.onCouponCopy = onCouponCopy;
        this.onCodeAction = onCodeAction;
        this.cornerRadius = cornerRadius;
        this.trackingBehaviour = trackingBehaviour;
        this.onRetry = onRetry;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The incoming Integer is only cast, and its value is ignored. Bit 0 of the stored
        // changedBits is always set before RecomposeScopeImplKt.updateChangedFlags, while changedBits2 is passed
        // unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // Every captured field is forwarded in constructor order, with the composer inserted just
        // before the two flag words.
        LoyaltyCampaignCardKt.LoyaltyCampaignCard(this.campaign, this.modifier, this.imageSize, this.onConfirm, this.onDismiss, this.onSubscribeSelect, this.onLoginClick, this.onCouponCopy, this.onCodeAction, this.cornerRadius, this.trackingBehaviour, this.onRetry, composer, updatedChanged, this.changedBits2);
        return Unit.INSTANCE;
    }
}
