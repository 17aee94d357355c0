/*
 * Returns a value from its owner, chosen by the variant: the coupons adapter's items, the
 * fragment's banner position bundle, or a generic adapter's items.
 */
package de.ralmetra.app.android.ui.coupon;

import de.ralmetra.app.android.ui.shared.view.GenericAdapter;

import java.util.function.Supplier;

public final class SwitchSupplier implements Supplier {
  public final int variant;

  public final Object owner;

  public SwitchSupplier(Object owner, int variant) {
    this.variant = variant;
    this.owner = owner;
  }

  @Override
  public final Object get() {
    switch (variant) {
      case 0:
        // Each get reads the field anew, so a list that has been replaced is seen on the next
        // call.
        return ((BaseCouponsAdapter) owner).items;
      case 1:
        return ((CouponsFragment) owner).bannerPositionBundle;
      default:
        return ((GenericAdapter)owner).items;
    }}
}
