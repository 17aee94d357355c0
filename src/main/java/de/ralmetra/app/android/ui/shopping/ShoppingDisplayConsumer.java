/*
 * Forwards an Rx emission to the shopping display. Kind 0 shows it as a String message, and any
 * other kind shows it as a Throwable error, so one class can serve as both the success and the
 * error consumer.
 */
package de.ralmetra.app.android.ui.shopping;

import io.reactivex.functions.Consumer;

public final class ShoppingDisplayConsumer implements Consumer { public final ShoppingDisplay display; public final int kind; public ShoppingDisplayConsumer(ShoppingDisplay display, int kind) { this.kind = kind; this.display = display; }
  @Override
  public final void accept(Object object) { switch(this.kind) {
    case 0:
      this.display.showMessage((String)object);
      return;
    default:
      this.display.showError((Throwable)object);
      return;
  }
}}
