/*
 * Binds a plain text list item by copying its title and body into two TextViews.
 */
package de.ralmetra.app.android.ui.lottery.status;

import android.widget.TextView;
import de.ralmetra.app.android.ui.shared.view.ListItem;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.databinding.LotteryStatusItemTextViewBinding;
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusTextItemDisplayModel;
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;

public class LotteryStatusTextViewHolder extends GenericViewHolder<LotteryStatusTextItemDisplayModel> {

    public final TextView titleText;
    public final TextView bodyText;

    public LotteryStatusTextViewHolder(@NonNull LotteryStatusItemTextViewBinding binding) {
        super(binding);

        // Views are taken once from the binding in the constructor, so bind only sets text and
        // looks up no views per item.
        titleText = binding.titleText;
        bodyText = binding.bodyText;
    }

    @Override
    public final void bind(ListItem listItem) {
        final LotteryStatusTextItemDisplayModel item = (LotteryStatusTextItemDisplayModel) listItem;
        bodyText.setText(item.text);
        titleText.setText(item.title);
    }
}
