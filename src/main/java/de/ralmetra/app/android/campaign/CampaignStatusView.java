/*
 * Compound view that inflates its own layout and renders a CampaignDisplayModel: an action button
 * label, an HTML description, a present icon and a redemption progress bar. The constructor
 * inflates the layout and binds the child views, so bindModel can run right after construction.
 * Every branch in bindModel turns on the isRedeemable and isInWallet flags, with redeemable
 * checked first. openBonusCoupons uses the same redeemable flag to decide whether to open the
 * coupons tab.
 */
package de.ralmetra.app.android.campaign;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.main.MainActivity;
import de.ralmetra.toolbox.android.text.HtmlCompat;

public class CampaignStatusView extends LinearLayout {

    /**
     * Filled by ButterKnife.bind in the constructor; each id must exist in campaign_status_view.
     */
    @BindView(R.id.add_to_wallet_button)
    Button addToWalletButton;

    @BindView(R.id.campaign_bonus_reached)
    View bonusReached;

    @BindView(R.id.campaign_description)
    TextView description;

    @BindView(R.id.present_image)
    ImageView presentImageView;

    @BindView(R.id.campaign_progress)
    ProgressBar progressBar;

    public CampaignStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // inflate attaches the layout to this view and returns this view, so binding searches the
        // newly added children.
        ButterKnife.bind(this, inflate(context));
    }

    private View inflate(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return layoutInflater.inflate(R.layout.campaign_status_view, this);
    }

    /**
     * Returns true and starts the main screen on the coupons tab only when the bonus is
     * redeemable; otherwise it starts nothing and returns false.
     */
    public boolean openBonusCoupons(final CampaignDisplayModel campaignModel) {
        if (campaignModel.isRedeemable()) {
            Intent openCoupons = MainActivity.createIntentForTab(getContext(), R.id.menu_coupons);
            getContext().startActivity(openCoupons);
            return true;
        }
        return false;
    }

    public void bindModel(final CampaignDisplayModel campaignModel) {
        final Context context = getContext();

        Button actionButton = addToWalletButton;
        // Visibility and label are set after the shared coupon binding, so they take precedence
        // over anything it set.
        CouponsDisplayController.bindActionButton(context, campaignModel, actionButton, null);
        actionButton.setVisibility(VISIBLE);
        // Redeemable is checked before in-wallet, so a model with both flags gets the bonus-coupon
        // label.
        if (campaignModel.isRedeemable()) {
            actionButton.setText(R.string.campaign_action_button_bonus_coupon);
        } else if (campaignModel.isInWallet()) {
            actionButton.setText(R.string.campaign_action_button_remove);
        } else {
            actionButton.setText(R.string.campaign_action_button_add);
        }

        // bind description
        final TextView textView = description;
        if (campaignModel.isRedeemable()) {
            textView.setText(HtmlCompat.INSTANCE.fromHtml(
                    context.getString(R.string.campaign_redemptions_reached,
                            campaignModel.getRedemptions(),
                            campaignModel.getBonusCouponDescription())));
        } else if (campaignModel.isInWallet()) {
            // The necessary-redemptions text is formatted first and then passed as the argument of
            // the missing text.
            textView.setText(HtmlCompat.INSTANCE.fromHtml(
                    context.getString(R.string.campaign_redemptions_missing,
                            context.getString(R.string.campaign_redemptions_necessary,
                                    campaignModel.getRemainingRedemptions(),
                                    campaignModel.getBonusCouponDescription()))));
        } else {
            textView.setText(HtmlCompat.INSTANCE.fromHtml(
                    context.getString(R.string.campaign_redemptions_necessary,
                            campaignModel.getRemainingRedemptions(),
                            campaignModel.getBonusCouponDescription())));
        }

        // bind present image
        final ImageView imageView = presentImageView;
        // The icon depends only on redeemable, not on wallet state.
        if (campaignModel.isRedeemable()) {
            imageView.setImageResource(R.drawable.ic_aktion_gift_red);
        } else {
            imageView.setImageResource(R.drawable.ic_aktion_gift_beige);
        }

        // bind progress
        final ProgressBar progress = progressBar;
        View reached = bonusReached;
        // Outside the wallet, both the progress bar and the reached marker are hidden, whatever
        // the redeemable flag says.
        if (!campaignModel.isInWallet()) {
            progress.setVisibility(GONE);
            reached.setVisibility(GONE);
        } else {
            progress.setVisibility(VISIBLE);
            // Max is set before progress because ProgressBar clamps progress to the current max;
            // for example, max 5 and 3 redemptions fills three fifths.
            progress.setMax(campaignModel.getMaxRedemptions());
            progress.setProgress(campaignModel.getRedemptions());
            // The reached marker shows only when the campaign is both in the wallet and
            // redeemable.
            if (campaignModel.isRedeemable()) {
                reached.setVisibility(VISIBLE);
            } else {
                reached.setVisibility(GONE);
            }
        }
    }

}
