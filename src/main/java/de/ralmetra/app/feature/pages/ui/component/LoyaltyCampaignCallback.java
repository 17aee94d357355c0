/*
 * Calls a stored callback with the id of one loyalty campaign summary, and kind chooses which of
 * two forms is used. With kind 0 the callback must be a Function1 and receives only a
 * LoyaltyCampaignId. With any other kind it must be a Function2 and also receives the summary's
 * legals and additional legals.
 */
package de.ralmetra.app.feature.pages.ui.component;

import de.ralmetra.app.android.models.legals.Legals;
import de.ralmetra.app.feature.campaign.LoyaltyCampaignId;
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary;

import kotlin.Function;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoyaltyCampaignCallback implements Function0 {
    public final LoyaltyCampaignSummary summary;
    public final Function callback;
    // 0: callback takes the campaign id, otherwise the id and its legals
    public final int kind;

    public LoyaltyCampaignCallback(Function callback, LoyaltyCampaignSummary summary, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.summary = summary;
    }

    @Override
    public final Object invoke() {
        // If the callback's real type does not match kind, the cast below throws
        // ClassCastException when invoked.
        switch (this.kind) {
            case 0:
                ((Function1) this.callback).invoke(new LoyaltyCampaignId(this.summary.campaignId));
                break;
            default:
                ((Function2) this.callback).invoke(new LoyaltyCampaignId(this.summary.campaignId), ArraysKt.D(new Legals[]{this.summary.legals, this.summary.additionalLegals}));
                break;
        }
        return Unit.INSTANCE;
    }
}
