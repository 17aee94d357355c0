/*
 * Shows one product tier row: a title, a header, a description and an image that is loaded only
 * after the image view has a width. The constructor injects Picasso. onBind casts the model, sets
 * the texts, picks a fallback drawable by the Lego flag and registers a pre-draw listener that
 * passes the measured width to LegoUtils.loadLegoImage.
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
import de.ralmetra.app.android.lottery.status.items.LotteryStatusProductTierItemDisplayModel;
import de.ralmetra.app.android.util.LegoUtils;

import javax.inject.Inject;

public class LotteryStatusItemProductTierViewHolder extends GenericViewHolder {
    @BindView(R.id.lottery_tier_title) TextView tierTitle;
    @BindView(R.id.lottery_tier_header) TextView tierHeader;
    @BindView(R.id.lottery_tier_image) ImageView tierImage;
    @BindView(R.id.lottery_tier_description) TextView tierDescription;

    @Inject Picasso picasso;

    LotteryStatusItemProductTierViewHolder(final View itemView) {
        super(itemView);
        // Must run before onBind, because the image loader receives picasso.
        Injector.getAppComponent().injectLotteryStatusItemProductTierViewHolder(this);
    }

    @Override
    protected void onBind(Object model) {
        // Throws ClassCastException if the model is of any other type.
        final LotteryStatusProductTierItemDisplayModel productTierModel =
                (LotteryStatusProductTierItemDisplayModel) model;
        tierTitle.setText(productTierModel.getTitle());

        // Passed to the image loader as the fallback drawable; Lego rows and other rows use
        // different drawables.
        final int fallbackResId = productTierModel.isLego()
                ? R.drawable.fallback_sammelaktion_copy
                : R.drawable.fallback_dorrilia;

        // the image is loaded once the view has been measured
        tierImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // A width of 0 means layout has not happened yet; returning true lets the frame
                // draw and keeps the listener for the next pass.
                final int viewWidth = tierImage.getWidth();
                if (viewWidth == 0) {
                    return true;
                }
                // Removing the listener before loading makes each registered listener load the
                // image only once.
                tierImage.getViewTreeObserver().removeOnPreDrawListener(this);

                LegoUtils.loadLegoImage(
                        picasso,
                        tierImage,
                        productTierModel.getImage(),
                        viewWidth,
                        fallbackResId);

                // Returning true lets the current draw pass continue.
                return true;
            }
        });



        tierDescription.setText(productTierModel.getDescription());
        tierHeader.setText((productTierModel.getHeader()));
    }
}
