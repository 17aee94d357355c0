/*
 * Looks up the legal link text and the quit button in an inflated quit row and assigns them to a
 * LotteryStatusQuitItemViewHolder. unbind nulls both fields so the holder stops referencing those
 * views, and throws IllegalStateException if called a second time.
 */
package de.ralmetra.app.android.lottery.status.items;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class LotteryStatusQuitItemViewBinder$LotteryStatusQuitItemViewHolder_ViewBinding implements Unbinder {
  private LotteryStatusQuitItemViewBinder.LotteryStatusQuitItemViewHolder target;

  public LotteryStatusQuitItemViewBinder$LotteryStatusQuitItemViewHolder_ViewBinding(LotteryStatusQuitItemViewBinder.LotteryStatusQuitItemViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, with the quoted field name
    // in the message.
    target.legalLinkText = Utils.findRequiredViewAsType(source, R.id.lottery_status_legal_link, "field 'legalLinkText'", TextView.class);
    target.quitButton = Utils.findRequiredViewAsType(source, R.id.quit_button, "field 'quitButton'", Button.class);
  }

  @Override
  public void unbind() {
    LotteryStatusQuitItemViewBinder.LotteryStatusQuitItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.legalLinkText = null;
    target.quitButton = null;
  }
}
