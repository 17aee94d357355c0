/*
 * Copy action for a loyalty campaign's in-app price code. A code is read only when the progression
 * is Progressable and its in-app price is a Code. When the string fails the check below, a toast
 * is shown. Otherwise a plain-text ClipData is built and handed, with the clipboard, to coroutine
 * work in the supplied scope. The context provides the strings and also builds the exception
 * handler.
 */
package de.ralmetra.app.feature.campaign.ui;

import android.content.ClipData;
import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.platform.Clipboard;

import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LoyaltyCampaignCopyCodeAction implements Function0 {
    public final CoroutineScope coroutineScope;
    public final Context context;
    public final Clipboard clipboard;
    public final LoyaltyCampaignSummary.Progression progression;

    public LoyaltyCampaignCopyCodeAction(LoyaltyCampaignSummary.Progression progression, Context context, CoroutineScope coroutineScope, Clipboard clipboard) {
        super();
        this.progression = progression;
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.clipboard = clipboard;
    }

    @Override
    public final Object invoke() {
        final StaticProvidableCompositionLocal trackingBehaviourLocal = LoyaltyCampaignCardKt.LocalCampaignCardTrackingBehaviour;
        final LoyaltyCampaignSummary.Progression progression = this.progression;
        // Any other progression type gives null here. For example, a progression that is not
        // Progressable leaves code null, which later becomes the empty string.
        final LoyaltyCampaignSummary.Progression.Progressable progressable = progression instanceof LoyaltyCampaignSummary.Progression.Progressable ? (LoyaltyCampaignSummary.Progression.Progressable)progression : null;
        String code;
        if (progressable != null) {
            final LoyaltyCampaignSummary.InAppPrice inAppPrice = progressable.getInAppPrice();
            String s3;
            // A Progressable whose in-app price is not a Code also yields no code.
            if (inAppPrice instanceof LoyaltyCampaignSummary.InAppPrice.Code) {
                s3 = ((LoyaltyCampaignSummary.InAppPrice.Code)inAppPrice).getCode();
            } else {
                s3 = null;
            }
            code = s3;
        } else {
            code = null;
        }
        String string2;
        // Folding null into "" gives a single path: both a missing code and an empty code reach
        // the check below as a string.
        if (code != null) {
            string2 = code;
        } else {
            string2 = "";
        }
        final Context context = this.context;
        if (StringsKt.E((CharSequence)string2)) {
            // The message comes from a string resource, and duration 1 is Toast.LENGTH_LONG. No
            // clipboard work is started on this path.
            Toast.makeText(context, 2132018409, 1).show();
        } else {
            // The clip label comes from a string resource, and the clip text is the code itself.
            final ClipData clipData = ClipData.newPlainText((CharSequence)context.getString(2132017443), (CharSequence)string2);
            // The handler is built from the context and goes, together with the scope, to
            // BuildersKt.c, along with a block that holds the clipboard and the ClipData.
            final LoyaltyCampaignCardKt$CompletedFooterCode$lambda$0$0$0$0$$inlined$CoroutineExceptionHandler$1 coroutineExceptionHandler = new LoyaltyCampaignCardKt$CompletedFooterCode$lambda$0$0$0$0$$inlined$CoroutineExceptionHandler$1(context);
            BuildersKt.c(this.coroutineScope, coroutineExceptionHandler, null, new LoyaltyCampaignCardKt$CompletedFooterCode$1$1$1$1$2(this.clipboard, clipData, null), 2);
        }
        return Unit.INSTANCE;
    }
}
