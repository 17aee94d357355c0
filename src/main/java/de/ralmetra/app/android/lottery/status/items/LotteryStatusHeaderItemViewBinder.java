/*
 * Builds and fills the header row of the lottery status list. createViewHolder inflates the header
 * layout and wraps it in a LotteryStatusHeaderItemViewHolder. That holder's constructor first lets
 * Injector fill its picasso field and then binds the three views. bindViewHolder only forwards the
 * item to the holder's bind, which starts one image request and sets two texts.
 */
package de.ralmetra.app.android.lottery.status.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.LotteryStatusItem;
import de.ralmetra.app.android.lottery.status.LotteryStatusViewBinder;
import de.ralmetra.app.android.lottery.status.LotteryStatusViewHolder;
import android.support.design.g_2;
import android.widget.ImageView;
import android.widget.TextView;
import javax.inject.Inject;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.f.b.al;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.util.ImageUrlBuilder;

/**
 * Class that binds the lottery status header item to a LotteryStatusHeaderItemViewHolder and does all the needed
 * operations related to setting up the view.
 */
public final class LotteryStatusHeaderItemViewBinder implements LotteryStatusViewBinder {

    @Override
    public LotteryStatusViewHolder createViewHolder(ViewGroup parent) {
        // The parent is passed only to resolve layout parameters; attachToRoot false leaves adding
        // the view to the list.
        final View lotteryStatusView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lottery_status_item_header_view, parent, false);

        return new LotteryStatusHeaderItemViewHolder(lotteryStatusView);
    }

    @Override
    public void bindViewHolder(LotteryStatusViewHolder viewHolder, LotteryStatusItem item) {
        viewHolder.bind(item);
    }

    public static class LotteryStatusHeaderItemViewHolder extends LotteryStatusViewHolder {

        @BindView(R.id.lottery_image) ImageView lotteryImage;
        @BindView(R.id.lottery_points) TextView lotteryPoints;
        @BindView(R.id.lottery_validity) TextView lotteryValidity;
        @Inject al picasso;

        LotteryStatusHeaderItemViewHolder(View itemView) {
            super(itemView);

            Injector.get().inject(this);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(LotteryStatusItem item) {
            // The item must be a g_2, or this cast throws ClassCastException, so only header items
            // may reach this holder.
            final g_2 headerItem = (g_2) item;

            final int logoSize = lotteryImage.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.lottery_status_logo_size);
            // The logo dimension in pixels is the third argument to ImageUrlBuilder.build, with 0
            // as the second. The resulting URL goes through the injected picasso field, with
            // lotteryImage as the final target.
            picasso.a(ImageUrlBuilder.build(headerItem.a(), 0, logoSize))
                    .a(lotteryImage);
            lotteryPoints.setText(headerItem.c());
            lotteryValidity.setText(headerItem.d());
        }
    }
}
