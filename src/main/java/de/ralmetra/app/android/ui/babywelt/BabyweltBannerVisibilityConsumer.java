/*
 * Turns each Boolean it receives into the visibility of a Babywelt banner's secondary view, using
 * the position of the banner model captured at construction.
 */
package de.ralmetra.app.android.ui.babywelt;

import de.ralmetra.app.android.databinding.BabyworldBannerViewBinding;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import java.util.function.Consumer;

public final class BabyweltBannerVisibilityConsumer implements Consumer {
    public final BabyweltBannerViewHolder holder;
    public final BabyweltItemDisplayModel.BabyweltBannerItemDisplayModel model;

    public BabyweltBannerVisibilityConsumer(BabyweltBannerViewHolder babyweltBannerViewHolder, BabyweltItemDisplayModel.BabyweltBannerItemDisplayModel babyweltBannerItemDisplayModel) {
        this.holder = babyweltBannerViewHolder;
        this.model = babyweltBannerItemDisplayModel;
    }

    @Override
    public final void accept(Object obj) {
        // The value is assumed to be a non-null Boolean, because a null would fail when it is
        // unboxed a few steps later.
        Boolean value = (Boolean) obj;
        BabyweltBannerViewHolder babyweltBannerViewHolder = this.holder;
        BabyweltItemDisplayModel.BabyweltBannerItemDisplayModel.Position position = this.model.getPosition();
        boolean booleanValue = value;
        // Only secondary banners show this view, and only while the flag is false.
        int visibility = position == BabyweltItemDisplayModel.BabyweltBannerItemDisplayModel.Position.SECONDARY && !booleanValue ? View.VISIBLE
                : View.GONE;
        // The holder's item view is bound afresh on every call and only its secondary view
        // changes. For example, SECONDARY with false gives VISIBLE, while any other position, or
        // true, gives GONE.
        BabyworldBannerViewBinding.bind(babyweltBannerViewHolder.itemView).secondaryView.setVisibility(visibility);
    }
}
