/*
 * Draws a campaign's progress into a CampaignProgressBinding: a fill bar sized to the percentage,
 * the current value against the threshold as a count or a euro price, a text on the amount still
 * missing, and an icon. bind clamps the percentage to a fraction from 0 to 1 and posts
 * applyProgress to the root view, so the container width is read later rather than during bind.
 * applyProgress picks one of three looks for empty, full and partial progress, then formats the
 * values and sets the root's visibility from the subscribed and completed flags.
 */
package de.ralmetra.app.android.campaign;

import static de.ralmetra.app.android.campaign.CampaignEntity.CollectionType.PRODUCTS_COUNT;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.CampaignProgressBinding;
import de.ralmetra.app.android.util.StringUtils;

import java.math.BigDecimal;

public class CampaignViewHolderDelegate {

    private final Context context;

    public CampaignViewHolderDelegate(Context context) {
        this.context = context;
    }

    public void bind(@NonNull Campaign campaign, @Nullable CampaignProgressBinding binding) {
        if (binding == null) return;

        // Converts the percentage to a fraction and clamps it; for example, 37 gives 0.37, 150
        // gives 1 and -5 gives 0.
        float progress = Math.max(0, Math.min(1, campaign.getProgressInPercent() / 100.0F));
        // Posting runs applyProgress later from the view's message queue, after the pending layout
        // has had a chance to give the container a width.
        binding.getRoot().post(() -> applyProgress(binding, progress, campaign));
    }

    public void applyProgress(@NonNull CampaignProgressBinding binding, float progress, @NonNull Campaign campaign) {
        final Resources resources = context.getResources();
        final View borderView = binding.progressBorder;
        final View progressContainer = binding.progressContainer;
        final TextView progressFilledView = binding.progressFilling;
        final TextView progressText = binding.progressText;
        // Reads 0 if the container has not been laid out yet, which leaves the fill at zero width.
        final int progressBarWidth = progressContainer.getWidth();

        // The fill is at least 4% of the width; for example, a width of 500 with progress 0.02
        // gives 20 px, and progress 0.5 gives 250 px.
        progressFilledView.setWidth((int) (progressBarWidth * Math.max(0.04F, progress)));
        // The label uses the unclamped percentage, so 150 is shown as 150 even though the bar is
        // full.
        final String progressFormat = resources.getString(R.string.campaign_progress, String.valueOf(campaign.getProgressInPercent()));

        // Exact comparison works because the clamp yields exactly 0 or 1 at the limits. When
        // empty, the fill is hidden and the label goes to the separate text view.
        if (progress == 0) {
            borderView.setBackgroundColor(resources.getColor(R.color.light_grey2, context.getTheme()));
            progressContainer.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.campaign_progress_bar_bg, context.getTheme()));
            progressFilledView.setVisibility(View.GONE);
            progressText.setText(progressFormat);
            progressText.setVisibility(View.VISIBLE);
        } else if (progress == 1) {
            borderView.setBackgroundColor(resources.getColor(R.color.light_moss_green, context.getTheme()));
            progressContainer.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.campaign_progress_bar_filled_bg, context.getTheme()));
            progressFilledView.setText(progressFormat);
            progressFilledView.setVisibility(View.VISIBLE);
            progressFilledView.setBackground(null);
            progressText.setVisibility(View.GONE);
        } else {
            borderView.setBackgroundColor(resources.getColor(R.color.light_grey2, context.getTheme()));
            progressContainer.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.campaign_progress_bar_bg, context.getTheme()));
            // At 11% or more the label sits inside the fill; below that the fill has no text and
            // the label goes to the outer text view. For example, 0.10 shows outside and 0.25
            // shows inside.
            if (progress >= 0.11F) {
                progressFilledView.setText(progressFormat);
                progressText.setVisibility(View.GONE);
            } else {
                progressFilledView.setText(null);
                progressText.setText(progressFormat);
                progressText.setVisibility(View.VISIBLE);
            }
            progressFilledView.setVisibility(View.VISIBLE);
            progressFilledView.setBackground(resources.getDrawable(R.drawable.campaign_progress_filling_bg, context.getTheme()));
        }

        final String progressValueText;
        final String progressThresholdText;
        // Product-count campaigns show whole numbers; all other collection types are formatted as
        // euro prices.
        final boolean countProducts = PRODUCTS_COUNT.equals(campaign.getEntity().getCollectionType());
        if (countProducts) {
            // intValue drops any fraction; for example, 3.7 is shown as 3.
            progressValueText = String.valueOf(campaign.getProgress().intValue());
            progressThresholdText = resources.getString(R.string.campaign_progress_products_count,
                    String.valueOf(campaign.getThreshold()));
        } else {
            progressValueText = StringUtils.formatEuroPrice(context, campaign.getProgress());
            progressThresholdText = StringUtils.formatEuroPrice(context, campaign.getThreshold());
        }
        binding.progressValue.setText(progressValueText);
        binding.progressThreshold.setText(resources.getString(R.string.campaign_progress_threshold, progressThresholdText));

        final int diffTextStringResId;
        // The default icon stays for any ordinal without its own case.
        @DrawableRes int iconId = R.drawable.ic_sammelaktion_gift_grey;
        // cases are ordinals of CampaignEntity.VariantType
        switch (campaign.getVariantType().ordinal()) {
            case 2:
                // A completed campaign uses the address_missing text in place of the
                // remaining-amount text.
                diffTextStringResId = (campaign.isCompleted())
                        ? R.string.campaign_progress_diff_text_address_missing
                        : (countProducts)
                                ? R.string.campaign_progress_diff_lottery_text_products_count
                                : R.string.campaign_progress_diff_lottery_text;
                // Ordinal 2 is the only case that uses the trophy icon.
                iconId = R.drawable.ic_sammelaktion_trophy_grey;
                break;
            case 3:
                diffTextStringResId = (campaign.isCompleted())
                        ? R.string.campaign_progress_diff_text_address_missing
                        : (countProducts)
                                ? R.string.campaign_progress_diff_gift_text_products_count
                                : R.string.campaign_progress_diff_gift_text;
                iconId = R.drawable.ic_sammelaktion_gift_grey;
                break;
            case 4:
                // Ordinals 4 and 5 ignore the completed flag.
                diffTextStringResId = (countProducts)
                        ? R.string.campaign_progress_diff_coupon_text_products_count
                        : R.string.campaign_progress_diff_coupon_text;
                iconId = R.drawable.ic_sammelaktion_gift_grey;
                break;
            case 5:
                diffTextStringResId = (countProducts)
                        ? R.string.campaign_progress_diff_code_text_products_count
                        : R.string.campaign_progress_diff_code_text;
                iconId = R.drawable.ic_sammelaktion_gift_grey;
                break;
            default:
                diffTextStringResId = 0;
                break;
        }
        if (diffTextStringResId != 0) {
            // The difference is threshold minus progress; for example, a threshold of 50.00 and
            // progress of 32.50 gives 17.50 as a price, and for counts 10 minus 7 gives 3.
            BigDecimal diff = campaign.getThreshold().subtract(campaign.getProgress());
            String diffString = (countProducts) ? String.valueOf(diff.intValue()) : StringUtils.formatEuroPrice(context, diff);
            binding.progressDiffText.setText(resources.getString(diffTextStringResId, diffString));
            binding.progressDiffText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the text's space in the layout.
            binding.progressDiffText.setVisibility(View.INVISIBLE);
        }

        binding.progressIcon.setImageDrawable(resources.getDrawable(iconId, context.getTheme()));

        // The whole block stays visible only for subscribed campaigns that are not completed.
        final boolean visibility = campaign.isSubscribed() && !campaign.isCompleted();
        binding.getRoot().setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
