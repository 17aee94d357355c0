/*
 * Binds a LotteryStatusHeaderItemDisplayModel into the header row of the lottery status list. The
 * constructor injects Picasso through the app component before any bind, so onBind can load the
 * logo. onBind fills the points, validity and title texts and shows or hides the finished overlay.
 * It then switches between a creme background with dark text for Lego lotteries and a red gradient
 * for all others.
 */
package de.ralmetra.app.android.lottery.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.GenericViewHolder;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.lottery.status.items.LotteryStatusHeaderItemDisplayModel;
import de.ralmetra.app.android.util.ImageUtils;
import de.ralmetra.app.android.util.StringUtils;

import javax.inject.Inject;

public class LotteryStatusHeaderItemViewHolder extends GenericViewHolder {

    @BindView(R.id.lottery_image) ImageView lotteryImage;
    @BindView(R.id.lottery_points) TextView lotteryPoints;
    @BindView(R.id.lottery_validity) TextView lotteryValidity;
    @BindView(R.id.lottery_finished_overlay) View finishedOverlay;
    @BindView(R.id.lottery_header_title) TextView lotteryHeaderTitle;
    @BindView(R.id.lottery_header_frame) LinearLayout lotteryHeaderFrame;

    @Inject Picasso picasso;

    LotteryStatusHeaderItemViewHolder(final View itemView) {
        super(itemView);
        // Must run in the constructor because onBind uses picasso; a bind before injection would
        // find the field null.
        Injector.getAppComponent().injectLotteryStatusHeaderItemViewHolder(this);
    }

    @Override
    protected void onBind(Object model) {
        // Throws ClassCastException if the adapter passes any other model type to this holder.
        LotteryStatusHeaderItemDisplayModel headerModel = (LotteryStatusHeaderItemDisplayModel) model;

        // The logo size resource is converted to pixels for the screen density, so the requested
        // image matches the displayed size.
        int dimen = lotteryImage.getContext().getResources().getDimensionPixelSize(R.dimen.lottery_status_logo_size);
        String resizedUrl = ImageUtils.buildResizedUrl(headerModel.getImageUrl(), 0, dimen);
        picasso.load(resizedUrl).into(lotteryImage, null);
        lotteryPoints.setText(headerModel.getPointsText());
        lotteryValidity.setText(headerModel.getValidityText());
        finishedOverlay.setVisibility(headerModel.isFinished() ? View.VISIBLE : View.GONE);
        // A null or empty title falls back to the generic points header string.
        lotteryHeaderTitle.setText(StringUtils.isNotNullOrEmpty(headerModel.getTitle())
                ? headerModel.getTitle()
                : itemView.getContext().getString(R.string.lottery_status_item_header_points));

        lotteryHeaderFrame.setBackgroundResource(headerModel.isLego()
                ? R.color.header_creme
                : R.drawable.bg_red_gradient_315);

        // Lego headers use dark text to contrast with the creme background, and the validity line
        // is dimmed to 60% opacity.
        if (headerModel.isLego()) {
            lotteryHeaderTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.font_dark));
            lotteryPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.font_dark));
            lotteryValidity.setTextColor(itemView.getContext().getResources().getColor(R.color.font_dark));
            lotteryValidity.setAlpha(0.6f);
        }

    }
}
