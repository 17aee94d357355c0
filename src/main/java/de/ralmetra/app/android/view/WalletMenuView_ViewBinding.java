/*
 * Binds WalletMenuView's count text and icon, and attaches a debouncing click listener to
 * general_wallet_button that calls onWalletClick. Only the clicked view is kept in a field,
 * because unbind needs it to remove the listener.
 */
package de.ralmetra.app.android.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class WalletMenuView_ViewBinding implements Unbinder {
  private WalletMenuView target;

  private View walletButtonView;

  public WalletMenuView_ViewBinding(final WalletMenuView target, View view) {
    this.target = target;

    target.walletCount = Utils.findRequiredViewAsType(view, R.id.wallet_count, "field 'walletCount'", TextView.class);
    target.walletIcon = Utils.findRequiredViewAsType(view, R.id.wallet_icon, "field 'walletIcon'", ImageView.class);
    // The parameter view is reused here. After this line it refers to the button rather than the
    // root, so any lookup placed below it would search under the button.
    view = Utils.findRequiredView(view, R.id.general_wallet_button, "method 'onWalletClick'");
    walletButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletClick();
      }
    });
  }

  @Override
  public final void unbind() {
    WalletMenuView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletCount = null;
    target.walletIcon = null;

    walletButtonView.setOnClickListener(null);
    walletButtonView = null;
  }
}
