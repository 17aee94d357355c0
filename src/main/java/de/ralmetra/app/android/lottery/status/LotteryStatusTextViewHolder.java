/*
 * Binds a text row item to its two TextViews. The constructor looks each view up once, and every
 * bind overwrites both texts, so a recycled row keeps nothing from its previous item.
 */
package de.ralmetra.app.android.lottery.status;

import android.view.View;
import android.widget.TextView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.GenericViewHolder;
import de.ralmetra.app.android.lottery.status.items.LotteryStatusTextItemDisplayModel;

/**
 * Text row (view type 5) of Lego lotteries: a title and a body text.
 */
public class LotteryStatusTextViewHolder extends GenericViewHolder<LotteryStatusTextItemDisplayModel> {

    private final TextView titleText;
    private final TextView bodyText;

    /**
     * Precondition: itemView must contain title_text and body_text, or findViewById leaves a field
     * null and the first bind fails on setText.
     */
    LotteryStatusTextViewHolder(final View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.title_text);
        bodyText = itemView.findViewById(R.id.body_text);
    }

    @Override
    protected void onBind(final LotteryStatusTextItemDisplayModel item) {
        titleText.setText(item.getTitle());
        bodyText.setText(item.getText());
    }
}
