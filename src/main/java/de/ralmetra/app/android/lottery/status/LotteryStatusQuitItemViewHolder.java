package de.ralmetra.app.android.lottery.status;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.legalnotes.LegalNotesActivity;
import de.ralmetra.app.android.core.GenericViewHolder;
import de.ralmetra.app.android.lottery.status.items.LotteryStatusQuitItemDisplayModel;
import de.ralmetra.app.android.util.LinkUtils;

/**
 * Quit row (view type 2): a link to the lottery's participation conditions and the quit button,
 * which LotteryStatusAdapter wires to the screen's quit confirmation. A drawn lottery can no
 * longer be quit, so its button is hidden.
 */
public class LotteryStatusQuitItemViewHolder extends GenericViewHolder<LotteryStatusQuitItemDisplayModel> {

    private final TextView legalLinkText;
    private final Button quitButton;

    LotteryStatusQuitItemViewHolder(final View itemView, final View.OnClickListener clickListener) {
        super(itemView);
        legalLinkText = itemView.findViewById(R.id.lottery_status_legal_link);
        quitButton = itemView.findViewById(R.id.quit_button);
        // Set once here: the listener does not depend on the bound item.
        quitButton.setOnClickListener(clickListener);
    }

    @Override
    protected void onBind(final LotteryStatusQuitItemDisplayModel item) {
        final Context context = itemView.getContext();
        // setText drops the previous bind's span; a new one is made on every bind, because its
        // listener holds the bound item's policy.
        legalLinkText.setText(R.string.lottery_status_legal_link);
        if (item.getPolicy() != null) {
            LinkUtils.addDefaultClickableSpan(legalLinkText, R.string.lottery_status_legal_link,
                    view -> context.startActivity(LegalNotesActivity.createIntent(context, item.getPolicy())));
        }
        quitButton.setVisibility(item.isDrawn() ? View.GONE : View.VISIBLE);
    }
}
