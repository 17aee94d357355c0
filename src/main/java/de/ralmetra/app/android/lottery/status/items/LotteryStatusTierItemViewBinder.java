/*
 * Builds and fills the tier row of the lottery status list. createViewHolder inflates the tier
 * layout into a LotteryStatusItemTierViewHolder, whose constructor injects its picasso field and
 * binds six views. bind writes the item's texts and text colour and registers a
 * TierPreDrawListener on the tier image. The static loadTierImage sizes the image from a given
 * width, then requests it with a fallback drawable and a TierImageCallback.
 */
package de.ralmetra.app.android.lottery.status.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.LotteryStatusItem;
import de.ralmetra.app.android.lottery.status.LotteryStatusViewBinder;
import de.ralmetra.app.android.lottery.status.LotteryStatusViewHolder;
import android.support.design.i_2;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import javax.inject.Inject;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.f.b.al;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.util.ImageUrlBuilder;

/**
 * Class that binds the lottery status tier item to a LotteryStatusItemTierViewHolder and does all the needed
 * operations related to setting up the view.
 */
public final class LotteryStatusTierItemViewBinder implements LotteryStatusViewBinder {

    @Override
    public LotteryStatusViewHolder createViewHolder(ViewGroup parent) {
        final View lotteryStatusTierView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lottery_status_item_tier_view, parent, false);

        return new LotteryStatusItemTierViewHolder(lotteryStatusTierView);
    }

    @Override
    public void bindViewHolder(LotteryStatusViewHolder viewHolder, LotteryStatusItem item) {
        viewHolder.bind(item);
    }

    public static class LotteryStatusItemTierViewHolder extends LotteryStatusViewHolder {

        @BindView(R.id.lottery_tier_description) TextView tierDescription;
        @BindView(R.id.lottery_tier_header) TextView tierHeader;
        @BindView(R.id.lottery_tier_header_difference) TextView tierHeaderDifference;
        @BindView(R.id.lottery_tier_image) ImageView tierImage;
        @BindView(R.id.lottery_tier_progress) TextView tierProgress;
        @BindView(R.id.lottery_tier_title) TextView tierTitle;

        @Inject al picasso;

        LotteryStatusItemTierViewHolder(View itemView) {
            super(itemView);

            // Injection has to happen here because loadTierImage reads picasso from the holder it
            // is given.
            Injector.get().inject(this);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The image's layout parameters are cast to LinearLayout.LayoutParams, so tierImage must
         * sit directly inside a LinearLayout or this throws ClassCastException.
         */
        static void loadTierImage(LotteryStatusItemTierViewHolder holder, i_2 tierItem, int width) {
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.tierImage.getLayoutParams();
            // height follows the tier image's fixed aspect ratio
            layoutParams.height = (int) (width * 0.5504587155963303);
            // For a width of 1000 the product is about 550.46, and the int cast truncates it to
            // 550; this is written back so the view is resized before the request is made.
            holder.tierImage.setLayoutParams(layoutParams);
            // The width is the second argument to ImageUrlBuilder.build and 0 is the third, the
            // reverse of the header row's logo request.
            holder.picasso.a(ImageUrlBuilder.build(tierItem.d(), width, 0))
                    .a(R.drawable.fallback_dorrilia)
                    .a(holder.tierImage, new TierImageCallback(holder));
        }

        @Override
        public void bind(LotteryStatusItem item) {
            final i_2 tierItem = (i_2) item;

            tierHeader.setText(tierItem.c());
            tierHeaderDifference.setText(tierItem.f());
            tierHeaderDifference.setTextColor(tierItem.g());
            tierProgress.setText(tierItem.e());
            tierTitle.setText(tierItem.h());
            // Nothing in bind sizes or loads the tier image itself; that is left to the
            // TierPreDrawListener built with this holder and the current item.
            tierImage.getViewTreeObserver()
                    .addOnPreDrawListener(new TierPreDrawListener(this, tierItem));
            tierDescription.setText(tierItem.a());
        }
    }
}
