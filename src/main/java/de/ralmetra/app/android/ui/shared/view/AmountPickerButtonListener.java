/*
 * Click handler for the two step buttons of an AmountPicker: button type 0 lowers the amount to
 * the previous multiple of the picker's step, and any other type raises it to the next multiple.
 * Each click reports to the tracking behaviour if one is set, writes the result through
 * updateValue, then calls the amount-changed callback with the old and new amounts.
 */
package de.ralmetra.app.android.ui.shared.view;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class AmountPickerButtonListener implements View.OnClickListener {
  /**
   * 0 selects decrease; every other value falls into the default branch and increases.
   */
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
      // Tracking is reported before the amount changes.
      AmountPicker.TrackingBehaviour trackingBehaviour = picker.getCurrentTrackingBehaviour();
      if (trackingBehaviour != null) {
        trackingBehaviour.trackIncrease();
      }
      int amount = picker.getValue();
      // Example with step 5: 7 becomes 7+5-2 = 10, and 10 becomes 15. A step of 0 makes the %
      // throw ArithmeticException.
      int step = picker.getStep();
      // round up to the next multiple of the step
      int newAmount = amount + step - amount % step;
      picker.updateValue(newAmount);
      Function2 onAmountChanged = picker.getAmountChangedListener();
      if (onAmountChanged != null) {
        onAmountChanged.invoke(amount, newAmount);
      }
      break;
    }
    case 0: {
      AmountPicker picker = this.picker;
      AmountPicker.TrackingBehaviour trackingBehaviour = picker.getCurrentTrackingBehaviour();
      if (trackingBehaviour != null) {
        trackingBehaviour.trackDecrease();
      }
      int amount = picker.getValue();
      int step = picker.getStep();
      // round down to the previous multiple of the step
      int remainder = amount % step;
      int newAmount;
      // An amount already on a multiple drops a full step, 10 to 5 with step 5; otherwise 7 drops
      // to 5.
      if (remainder == 0) {
        newAmount = amount - step;
      } else {
        newAmount = amount - remainder;
      }
      picker.updateValue(newAmount);
      Function2 onAmountChanged = picker.getAmountChangedListener();
      if (onAmountChanged != null) {
        onAmountChanged.invoke(amount, newAmount);
      }
    }
    }
    return;
  }
}
