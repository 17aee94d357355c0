package de.ralmetra.app.android.lottery.status.items;

import android.content.Context;
import android.content.Intent;
import android.support.design.h_2;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.legalnotes.LegalNotesActivity;
import de.ralmetra.app.android.babyworld.LotteryStatusItem;
import de.ralmetra.app.android.lottery.status.LotteryStatusViewHolder;
import de.ralmetra.app.android.util.ClickableLinkSpan;
import de.ralmetra.app.android.util.LegalNotesNavigator;
import de.ralmetra.app.android.util.TextLinkUtils;

public class LotteryStatusQuitItemViewBinder$LotteryStatusQuitItemViewHolder extends LotteryStatusViewHolder {

    @BindView(R.id.lottery_status_legal_link) TextView legalLinkText;
    @BindView(R.id.quit_button) Button quitButton;

    LotteryStatusQuitItemViewBinder$LotteryStatusQuitItemViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        // The listener is set once here, not in bind, because it does not depend on the bound
        // item.
        quitButton.setOnClickListener(clickListener);
    }

    @Override
    public void bind(LotteryStatusItem item) {
        // Only an h_2 item may be bound; another type throws ClassCastException.
        final h_2 lotteryItem = (h_2) item;
        final Context context = itemView.getContext();

        // A new span is built on every bind because its lambda captures the current item. Reusing
        // one would open the legal notes of an earlier item in a recycled holder.
        final ClickableLinkSpan linkSpan =
                new ClickableLinkSpan(LegalNotesNavigator.LINK_STYLE,
                        (v) -> openLegalNotes(context, lotteryItem, v));
        // setText replaces any earlier text and its spans before the link is applied again.
        legalLinkText.setText(R.string.lottery_status_legal_link);
        TextLinkUtils.applyLinkSpan(legalLinkText, R.string.lottery_status_legal_link, linkSpan);
    }

    private void openLegalNotes(Context context, h_2 lotteryItem, View v) {
        final Intent intent = LegalNotesActivity.createIntent(context, lotteryItem.a());
        context.startActivity(intent);
    }
}
