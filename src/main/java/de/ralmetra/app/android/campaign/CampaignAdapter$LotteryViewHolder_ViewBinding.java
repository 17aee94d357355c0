/*
 * Wires the views of a lottery list row into a CampaignAdapter.LotteryViewHolder and releases them
 * again. The constructor looks up each view under source by id and stores it in the matching
 * holder field, and unbind clears those fields and may be called only once per binding.
 */
package de.ralmetra.app.android.campaign;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public final class CampaignAdapter$LotteryViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, and null after it, which is what makes a
     * second unbind throw.
     */
    private CampaignAdapter.LotteryViewHolder target;

    @UiThread
    public CampaignAdapter$LotteryViewHolder_ViewBinding(final CampaignAdapter.LotteryViewHolder target, final View source) {
        this.target = target;
        // findRequiredView throws when the id is missing under source, and castView throws when
        // the view found is not of the given class. The quoted field name goes into that error
        // message.
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ViewGroup.class);
        target.backgroundImage = Utils.castView(Utils.findRequiredView(source, R.id.background_image, "field 'backgroundImage'"), R.id.background_image, "field 'backgroundImage'", ImageView.class);
        target.descriptionText = Utils.castView(Utils.findRequiredView(source, R.id.description, "field 'descriptionText'"), R.id.description, "field 'descriptionText'", TextView.class);
        target.lotteryImage = Utils.castView(Utils.findRequiredView(source, R.id.lottery_image, "field 'lotteryImage'"), R.id.lottery_image, "field 'lotteryImage'", ImageView.class);
        target.lotteryValidityText = Utils.castView(Utils.findRequiredView(source, R.id.lottery_validity, "field 'lotteryValidityText'"), R.id.lottery_validity, "field 'lotteryValidityText'", TextView.class);
        target.participateButton = Utils.castView(Utils.findRequiredView(source, R.id.lottery_participate, "field 'participateButton'"), R.id.lottery_participate, "field 'participateButton'", Button.class);
        // finishedOverlay is declared as a plain View, so no cast step is needed.
        target.finishedOverlay = Utils.findRequiredView(source, R.id.lottery_finished_overlay, "field 'finishedOverlay'");
    }

    @Override
    public void unbind() {
        final CampaignAdapter.LotteryViewHolder target = this.target;
        if (target != null) {
            // Cleared before the fields so that any later unbind reaches the exception below.
            this.target = null;
            target.container = null;
            target.backgroundImage = null;
            target.descriptionText = null;
            target.lotteryImage = null;
            target.lotteryValidityText = null;
            target.participateButton = null;
            target.finishedOverlay = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
