/*
 * Binds a product tier list item to its row. The price, header and title texts are set at once,
 * and the icon is loaded later by a ProductTierPreDrawListener once the icon view has a measured
 * size.
 */
package de.ralmetra.app.android.ui.lottery.status;

import android.view.ViewTreeObserver;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.ListItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.databinding.LotteryStatusItemProductTierViewBinding;
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusProductTierItemDisplayModel;
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;

public class LotteryStatusItemProductTierViewHolder extends GenericViewHolder<LotteryStatusProductTierItemDisplayModel> {

    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconView;
    public final TextView priceText;

    public LotteryStatusItemProductTierViewHolder(@NonNull LotteryStatusItemProductTierViewBinding binding) {
        super(binding);

        titleText = binding.titleText;
        subtitleText = binding.subtitleText;
        iconView = binding.iconView;
        priceText = binding.priceText;
    }

    @Override
    public final void bind(ListItem listItem) {
        final LotteryStatusProductTierItemDisplayModel item = (LotteryStatusProductTierItemDisplayModel) listItem;
        priceText.setText(item.text);

        // isLego selects which fallback drawable is handed to the image loader.
        final int fallbackResId = item.isLego ? R.drawable.fallback_sammelaktion_copy : R.drawable.fallback_dorrilia;
        ViewTreeObserver vto = iconView.getViewTreeObserver();
        // A new listener is registered on every bind. It removes itself after the first pre-draw
        // in which the icon has a non-zero width, so the image is sized from that width.
        vto.addOnPreDrawListener(new ProductTierPreDrawListener(this, item, fallbackResId));

        titleText.setText(item.headerText);
        subtitleText.setText(item.title);
    }
}
