/*
 * Builds and fills the last row of the lottery status list, which holds a legal link and a quit
 * button. The binder keeps the click listener from its constructor and hands that same instance to
 * every holder it creates. Each holder attaches the listener to its button once. On each bind the
 * holder sets the link text again and attaches a span whose click opens the legal notes screen for
 * the item being bound.
 */
package de.ralmetra.app.android.lottery.status.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.LotteryStatusItem;
import de.ralmetra.app.android.lottery.status.LotteryStatusViewBinder;
import de.ralmetra.app.android.lottery.status.LotteryStatusViewHolder;
import android.content.Context;
import android.content.Intent;
import android.support.design.h_2;
import android.widget.Button;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import de.ralmetra.app.android.account.legalnotes.LegalNotesActivity;
import de.ralmetra.app.android.util.ClickableLinkSpan;
import de.ralmetra.app.android.util.LegalNotesNavigator;
import de.ralmetra.app.android.util.TextLinkUtils;

/**
 * Class that binds the lottery status quit item to a LotteryStatusQuitItemViewHolder and does all the needed
 * operations related to setting up the view.
 */
public final class LotteryStatusQuitItemViewBinder implements LotteryStatusViewBinder {

    /**
     * Shared by every quit row this binder creates, so clicks from any row reach the same
     * listener, which receives the clicked button as its view.
     */
    private final View.OnClickListener clickListener;

    public LotteryStatusQuitItemViewBinder(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public LotteryStatusViewHolder createViewHolder(ViewGroup parent) {
        final View lotteryStatusView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lottery_status_item_quit_view, parent, false);

        return new LotteryStatusQuitItemViewHolder(lotteryStatusView, clickListener);
    }

    @Override
    public void bindViewHolder(LotteryStatusViewHolder viewHolder, LotteryStatusItem item) {
        viewHolder.bind(item);
    }

    public static class LotteryStatusQuitItemViewHolder extends LotteryStatusViewHolder {

        @BindView(R.id.lottery_status_legal_link) TextView legalLinkText;
        @BindView(R.id.quit_button) Button quitButton;

        LotteryStatusQuitItemViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Set in the constructor rather than in bind because the listener does not depend on
            // the item, so it stays in place when the row is recycled.
            quitButton.setOnClickListener(clickListener);
        }

        @Override
        public void bind(LotteryStatusItem item) {
            final h_2 lotteryItem = (h_2) item;
            final Context context = itemView.getContext();

            // The lambda captures context and lotteryItem from this call, so after the row is
            // recycled and bound again the new span opens notes for the new item.
            final ClickableLinkSpan linkSpan =
                    new ClickableLinkSpan(LegalNotesNavigator.LINK_STYLE,
                            (v) -> openLegalNotes(context, lotteryItem, v));
            legalLinkText.setText(R.string.lottery_status_legal_link);
            TextLinkUtils.applyLinkSpan(legalLinkText, R.string.lottery_status_legal_link, linkSpan);
        }

        private void openLegalNotes(Context context, h_2 lotteryItem, View v) {
            // The intent is built from lotteryItem.a() and started from the row's own context, not
            // from a stored activity.
            final Intent intent = LegalNotesActivity.createIntent(context, lotteryItem.a());
            context.startActivity(intent);
        }
    }
}
