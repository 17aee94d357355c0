/*
 * A menu item showing a wallet icon with a count badge. Clicking it opens the wallet screen and
 * posts a WalletButtonClickedEvent on the default EventBus. The only constructor takes just a
 * Context and inflates wallet_menu_view itself, so there is no constructor taking an AttributeSet
 * for XML inflation.
 */
package de.ralmetra.app.android.view;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.event.WalletButtonClickedEvent;
import de.ralmetra.app.android.wallet.WalletActivity;

public class WalletMenuView extends LinearLayout {

    @BindView(R.id.wallet_count)
    TextView walletCount;

    @BindView(R.id.wallet_icon)
    ImageView walletIcon;

    public WalletMenuView(final Context context) {
        super(context);

        final View rootView = LayoutInflater.from(this.getContext())
                .inflate(R.layout.wallet_menu_view, this);
        ButterKnife.bind(this, rootView);
    }

    public final void setWalletCount(final int walletCount) {
        // Counts up to 999 show as numbers at 10sp; larger counts show the wallet_plus string at
        // 16sp. For example, 42 shows "42", and 1000 shows that string.
        if (walletCount <= 999) {
            this.walletCount.setText(String.valueOf(walletCount));
            this.walletCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        } else {
            this.walletCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            this.walletCount.setText(R.string.wallet_plus);
        }

    }

    /**
     * colorId is a color resource id. The same resolved color tints the count text and, as a color
     * filter, the icon.
     */
    public final void setTintColor(final int colorId) {
        this.walletCount.setTextColor(this.getResources()
                .getColor(colorId));
        this.walletIcon.setColorFilter(this.getResources()
                .getColor(colorId));
    }

    @OnClick
    void onWalletClick() {
        final Intent intent = WalletActivity.createIntent(this.getContext(), "de.ralmetra.app.android.wallet");
        this.getContext().startActivity(intent);
        EventBus.getDefault()
                .post(new WalletButtonClickedEvent());
    }
}
