package de.ralmetra.app.android.lottery.status.items;

import android.support.design.g_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f.b.al;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.LotteryStatusItem;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.lottery.status.LotteryStatusViewHolder;
import de.ralmetra.app.android.util.ImageUrlBuilder;

/**
 * Shows the logo, points and validity text of a header item.
 */
public class LotteryStatusHeaderItemViewBinder$LotteryStatusHeaderItemViewHolder extends LotteryStatusViewHolder {

    @BindView(R.id.lottery_image) ImageView lotteryImage;
    @BindView(R.id.lottery_points) TextView lotteryPoints;
    @BindView(R.id.lottery_validity) TextView lotteryValidity;
    @Inject al picasso;

    LotteryStatusHeaderItemViewBinder$LotteryStatusHeaderItemViewHolder(View itemView) {
        super(itemView);

        // Injection fills picasso, which bind uses, so it must run in the constructor before any
        // bind call.
        Injector.get().inject(this);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(LotteryStatusItem item) {
        // Only a g_2 item may be bound here; any other item type throws ClassCastException.
        final g_2 headerItem = (g_2) item;

        // The logo size is read in pixels, so the requested image size follows the screen density.
        final int logoSize = lotteryImage.getContext().getResources()
                .getDimensionPixelSize(R.dimen.lottery_status_logo_size);
        picasso.a(ImageUrlBuilder.build(headerItem.a(), 0, logoSize))
                .a(lotteryImage);
        lotteryPoints.setText(headerItem.c());
        lotteryValidity.setText(headerItem.d());
    }
}
