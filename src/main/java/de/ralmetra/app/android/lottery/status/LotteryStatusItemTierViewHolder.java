/*
 * Shows one tier row of the lottery status list and dims the whole row when the model has no short
 * text. onBind casts the model and writes its value, text, note and label into the text views.
 * When short text exists it shows that line in the model's color. It loads the detail image
 * through LegoUtils from a pre-draw listener once the image view has a measured width. Picasso is
 * injected in the constructor, which runs before any bind.
 */
package de.ralmetra.app.android.lottery.status;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.GenericViewHolder;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.lottery.status.items.LotteryStatusTierItemDisplayModel;
import de.ralmetra.app.android.util.LegoUtils;

import javax.inject.Inject;

public class LotteryStatusItemTierViewHolder extends GenericViewHolder {
    @BindView(R.id.root) View root;
    @BindView(R.id.lottery_tier_title) TextView tierTitle;
    @BindView(R.id.lottery_tier_header) TextView tierHeader;
    @BindView(R.id.lottery_tier_header_difference) TextView tierHeaderDifference;
    @BindView(R.id.lottery_tier_image) ImageView tierImage;
    @BindView(R.id.lottery_tier_description) TextView tierDescription;
    @BindView(R.id.lottery_tier_progress) TextView tierProgress;

    @Inject Picasso picasso;

    LotteryStatusItemTierViewHolder(final View itemView) {
        super(itemView);
        // Needed before onBind, which passes picasso to the image loader.
        Injector.getAppComponent().injectLotteryStatusItemTierViewHolder(this);
    }

    @Override
    protected void onBind(Object model) {
        // Throws ClassCastException if the model is of any other type.
        final LotteryStatusTierItemDisplayModel tierModel = (LotteryStatusTierItemDisplayModel) model;
        tierHeader.setText(tierModel.getValue());
        // With short text the row is fully opaque and the difference line is visible; without it
        // the row drops to 50% opacity and the line is GONE, so it takes no space. Both branches
        // set alpha and visibility, so a recycled row never keeps the previous state.
        if (tierModel.hasShortText()) {
            root.setAlpha(1f);
            tierHeaderDifference.setVisibility(View.VISIBLE);
            tierHeaderDifference.setText(tierModel.getShortText());
            tierHeaderDifference.setTextColor(tierModel.getColor());
        } else {
            root.setAlpha(0.5f);
            tierHeaderDifference.setVisibility(View.GONE);
        }
        tierProgress.setText(tierModel.getText());
        tierTitle.setText(tierModel.getNote());

        // The Lego flag selects which fallback drawable the loader receives.
        final int fallbackResId = tierModel.isLego()
                ? R.drawable.fallback_sammelaktion_copy
                : R.drawable.fallback_dorrilia;

        // the image is loaded once the view has been measured
        tierImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                final int viewWidth = tierImage.getWidth();
                // Zero width means the view is not measured yet; returning true keeps the listener
                // registered for a later pass.
                if (viewWidth == 0) {
                    return true;
                }
                // Removed before loading, so each registered listener triggers only one load.
                tierImage.getViewTreeObserver().removeOnPreDrawListener(this);

                // The model's detail value is the image source passed to the loader, together with
                // the measured width.
                LegoUtils.loadLegoImage(
                        picasso,
                        tierImage,
                        tierModel.getDetail(),
                        viewWidth,
                        fallbackResId);

                return true;
            }
        });



        tierDescription.setText(tierModel.getLabel());
    }
}
