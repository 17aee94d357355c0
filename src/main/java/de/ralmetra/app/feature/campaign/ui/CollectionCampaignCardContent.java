/*
 * Replays a CollectionCampaignCard call for Compose. The constructor captures the campaign, seven
 * callbacks, the modifier and the caller's change mask. invoke calls CollectionCampaignCard again
 * with exactly those values plus the Composer it receives. Its two arguments are the Composer and
 * an Integer, and only the Composer is forwarded.
 */
package de.ralmetra.app.feature.campaign.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import de.ralmetra.app.feature.campaign.CollectionCampaign;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CollectionCampaignCardContent implements Function2 {
    public final CollectionCampaign $campaign;
    public final Function1 $onSelect;
    public final Function2 $onTrack;
    public final Function1 $onEvent;
    public final Function2 $onDetail;
    public final Function0 $onDismiss;
    public final Function1 $tooltipCallback;
    public final Modifier $this_CollectionCampaignCard;
    public final Function0 $onAction;
    /**
     * The change mask from the original call, reused on every restart.
     */
    public final int $changed;

    public CollectionCampaignCardContent(CollectionCampaign collectionCampaign, Function1 function1, Function2 function2, Function1 function12, Function2 function22, Function0 function0, Function1 function13, Modifier modifier, Function0 function02, int i) {
        this.$campaign = collectionCampaign;
        this.$onSelect = function1;
        this.$onTrack = function2;
        this.$onEvent = function12;
        this.$onDetail = function22;
        this.$onDismiss = function0;
        this.$tooltipCallback = function13;
        this.$this_CollectionCampaignCard = modifier;
        this.$onAction = function02;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A non-Composer first argument fails this cast with ClassCastException. The next line
        // likewise requires the second argument to be a non-null Integer.
        Composer composer2 = (Composer) o;
        ((Integer) o1).getClass();
        // Bit 0 is set before updateChangedFlags. For example, a captured 4 becomes 5, while an
        // odd mask stays as it is.
        CollectionCampaignCardKt.CollectionCampaignCard(this.$campaign, this.$onSelect, this.$onTrack, this.$onEvent, this.$onDetail, this.$onDismiss, this.$tooltipCallback, this.$this_CollectionCampaignCard, this.$onAction, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
