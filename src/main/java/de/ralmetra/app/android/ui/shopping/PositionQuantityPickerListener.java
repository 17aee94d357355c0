/*
 * Copies a number picker's new value into a position's quantity. Kind 0, from the one-argument
 * constructor, writes to the given holder. Kind 1 writes to the holder of the listener stored in
 * that holder's editContract, and does nothing when editContract is null.
 */
package de.ralmetra.app.android.ui.shopping;

import android.widget.NumberPicker;

public final class PositionQuantityPickerListener implements NumberPicker.OnValueChangeListener { public final int kind; public final ShoppingAdapter.PositionViewHolder holder; public PositionQuantityPickerListener(ShoppingAdapter.PositionViewHolder holder) { this.kind = 0; this.holder = holder; }
  @Override
  public final void onValueChange(NumberPicker picker, int oldValue, int newValue) { switch(this.kind) {
    case 0:
      this.holder.quantity = newValue;
      return;
    default:
      PositionQuantityPickerListener listener = this.holder.editContract;
      if (listener != null) {
        listener.holder.quantity = newValue;
      }

      return;
  }
  }

  /**
   * The picker argument is not kept; this constructor differs from the other only in setting kind
   * 1.
   */
  public PositionQuantityPickerListener(ShoppingAdapter.PositionViewHolder holder, NumberPicker picker) { this.kind = 1; this.holder = holder; }
}
