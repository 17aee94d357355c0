package de.ralmetra.app.android.ui.shared.view;

import android.view.View;

import kotlin.jvm.functions.Function2;

/**
 * Handles both amount buttons. buttonType 0 decreases the amount, and any other value increases
 * it.
 */
public final class AmountPickerButtonListener implements View.OnClickListener {
  public final int buttonType;
  public final AmountPicker picker;

  public AmountPickerButtonListener(AmountPicker amountPicker, int n) {
    this.buttonType = n;
    this.picker = amountPicker;
  }

  @Override
  public final void onClick(View view) {
    switch (this.buttonType) {
    default: {
      AmountPicker picker = this.picker;
      // Tracking is reported before the amount changes, so it fires even if setAmount later
      // rejects the value.
      AmountPicker.TrackingBehaviour trackingBehaviour = picker.trackingBehaviour;
      if (trackingBehaviour != null) {
        trackingBehaviour.trackIncrease();
      }
      int amount = picker.amount;
      int step = picker.step;
      // round up to the next multiple of the step
      int newAmount = amount + step - amount % step;
      picker.setAmount(newAmount);
      Function2 onAmountChanged = picker.onAmountChanged;
      if (onAmountChanged != null) {
        // The callback receives the old amount and the computed new amount, not a value read back
        // from the picker.
        onAmountChanged.invoke(amount, newAmount);
      }
      break;
    }
    case 0: {
      AmountPicker picker = this.picker;
      AmountPicker.TrackingBehaviour trackingBehaviour = picker.trackingBehaviour;
      if (trackingBehaviour != null) {
        trackingBehaviour.trackDecrease();
      }
      int amount = picker.amount;
      int step = picker.step;
      // round down to the previous multiple of the step
      int remainder = amount % step;
      int newAmount;
      if (remainder == 0) {
        newAmount = amount - step;
      } else {
        newAmount = amount - remainder;
      }
      picker.setAmount(newAmount);
      Function2 onAmountChanged = picker.onAmountChanged;
      if (onAmountChanged != null) {
        onAmountChanged.invoke(amount, newAmount);
      }
    }
    }
    return;
  }
}
