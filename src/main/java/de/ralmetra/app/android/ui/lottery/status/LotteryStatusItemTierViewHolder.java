/*
 * Binds a tier list item to its row, dimming rows whose item has no tier name and showing a
 * coloured tier label for those that do. Texts are set at once; the icon image is loaded by a
 * TierPreDrawListener once the icon view has been laid out.
 */
package de.ralmetra.app.android.ui.lottery.status;

import android.view.View;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.ListItem;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.databinding.LotteryStatusItemTierViewBinding;
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusTierItemDisplayModel;
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;

public class LotteryStatusItemTierViewHolder extends GenericViewHolder<LotteryStatusTierItemDisplayModel> {

    public final LinearLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView labelText;
    public final ImageView iconView;
    public final TextView valueText;
    public final TextView footerText;

    public LotteryStatusItemTierViewHolder(@NonNull LotteryStatusItemTierViewBinding binding) {
        super(binding);

        container = binding.container;
        titleText = binding.titleText;
        subtitleText = binding.subtitleText;
        labelText = binding.labelText;
        iconView = binding.iconView;
        valueText = binding.valueText;
        footerText = binding.footerText;
    }

    @Override
    public final void bind(ListItem listItem) {
        final LotteryStatusTierItemDisplayModel item = (LotteryStatusTierItemDisplayModel) listItem;
        titleText.setText(item.title);
        // Both branches set alpha and label visibility, so a recycled row never keeps those from
        // the item it showed before.
        if (item.hasTierName) {
            container.setAlpha(1);
            labelText.setVisibility(View.VISIBLE);
            labelText.setText(item.tierName);
            // tierLevel goes to setTextColor(int), so it must hold a colour value, not a colour
            // resource id.
            labelText.setTextColor(item.tierLevel);
        } else {
            container.setAlpha(0.5f);
            labelText.setVisibility(View.GONE);
        }
        valueText.setText(item.description);
        footerText.setText(item.tierId);

        // hasError picks the fallback drawable handed to the image loader.
        final int fallbackResId = item.hasError ? R.drawable.fallback_sammelaktion_copy : R.drawable.fallback_dorrilia;
        ViewTreeObserver vto = iconView.getViewTreeObserver();
        // Registered anew on every bind; the listener unregisters itself once it has loaded the
        // image.
        vto.addOnPreDrawListener(new TierPreDrawListener(this, item, fallbackResId));

        subtitleText.setText(item.subtitle);
    }
}
