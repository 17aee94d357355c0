/*
 * Resolves the two view stubs of a ticket bundle row and stores them in a
 * LotteryStatusTicketBundleViewHolder. unbind clears both fields and refuses a second call with
 * IllegalStateException. It does not touch views the holder later inflated from the stubs.
 */
package de.ralmetra.app.android.lottery.status.items;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public final class LotteryStatusTicketBundleItemViewBinder$LotteryStatusTicketBundleViewHolder_ViewBinding implements Unbinder {
  private LotteryStatusTicketBundleItemViewBinder.LotteryStatusTicketBundleViewHolder target;

  public LotteryStatusTicketBundleItemViewBinder$LotteryStatusTicketBundleViewHolder_ViewBinding(LotteryStatusTicketBundleItemViewBinder.LotteryStatusTicketBundleViewHolder target,
      View source) {
    this.target = target;

    // Both stubs must still be in source when this runs, so the lookup has to happen before either
    // stub is inflated and replaced.
    target.noTicketsStub = Utils.findRequiredViewAsType(source, R.id.no_tickets_stub, "field 'noTicketsStub'", ViewStub.class);
    target.ticketsStub = Utils.findRequiredViewAsType(source, R.id.tickets_stub, "field 'ticketsStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    LotteryStatusTicketBundleItemViewBinder.LotteryStatusTicketBundleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noTicketsStub = null;
    target.ticketsStub = null;
  }
}
