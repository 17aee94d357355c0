/*
 * Reacts to a failed edit by calling the contract's onConfirm for every kind. Kind 0 then also
 * logs the failure and its message through Timber.
 */
package de.ralmetra.app.android.ui.shopping;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class ShoppingEditErrorConsumer implements Consumer { public final ShoppingEditPositionContract contract; public final int kind; public ShoppingEditErrorConsumer(ShoppingEditPositionContract contract, int kind) { this.kind = kind; this.contract = contract; }
  @Override
  public final void accept(Object object) { Throwable error = (Throwable)object; switch(this.kind) {
    case 0:
      this.contract.onConfirm();
      Timber.e(error, "Mark position as bought failed: %s", new Object[]{error.getMessage()}); return;
    default:
      this.contract.onConfirm();
      return;
  }
}}
