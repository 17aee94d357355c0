/*
 * Binds the quit row of the status list: a title chosen by the item's required flag, a link text
 * with one link action, and a button whose clicks go to the listener given at construction.
 */
package de.ralmetra.app.android.ui.lottery.status;

import android.content.Context;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.ListItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.databinding.LotteryStatusItemQuitViewBinding;
import de.ralmetra.app.android.ui.dorrilia.DorriLiaLambda;
import de.ralmetra.app.android.ui.cart.CartSwitchFunction;
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusQuitItemDisplayModel;
import de.ralmetra.app.android.ui.shared.TextLinkAction;
import de.ralmetra.app.android.ui.shared.TextLinkExtKt;
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;

public class LotteryStatusQuitItemViewHolder extends GenericViewHolder<LotteryStatusQuitItemDisplayModel> {

    /**
     * Set to 0 in the static block; nothing in this class reads it.
     */
    public static final int DEFAULT_VIEW_TYPE;

    public final TextView linkText;
    public final Button button;
    public final TextView titleText;

    static {
        DEFAULT_VIEW_TYPE = 0;
    }

    public LotteryStatusQuitItemViewHolder(@NonNull LotteryStatusItemQuitViewBinding binding, LotteryStatusClickListener clickListener) {
        super(binding);

        linkText = binding.linkText;
        button = binding.button;
        // The click listener is attached once here, not in bind, so a recycled row keeps the same
        // listener for every item.
        button.setOnClickListener(clickListener);
        titleText = binding.titleText;
    }

    @Override
    public final void bind(ListItem listItem) {
        final LotteryStatusQuitItemDisplayModel item = (LotteryStatusQuitItemDisplayModel) listItem;
        String headerText;
        Context context = itemView.getContext();
        // required chooses between two title strings, looked up through the item view's context on
        // each bind.
        if (item.required) {
            headerText = context.getString(R.string.lottery_quit_finished_title);
        } else {
            headerText = context.getString(R.string.lottery_status_quit_title);
        }
        titleText.setText(headerText);

        linkText.setText(R.string.lottery_status_legal_link);

        TextLinkAction[] actions = new TextLinkAction[1];
        // The single action is rebuilt on each bind so that its callback captures the current
        // item.
        actions[0] = new TextLinkAction((kotlin.jvm.functions.Function1) new CartSwitchFunction(26), null, new DorriLiaLambda(6, this, item));
        TextLinkExtKt.applyLinkActions(linkText, actions);

        // Visibility is the inverse of the flag: enabled true hides the button, false shows it.
        button.setVisibility(item.enabled ? View.GONE : View.VISIBLE);
    }
}
