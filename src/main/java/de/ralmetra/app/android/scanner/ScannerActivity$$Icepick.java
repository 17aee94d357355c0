/*
 * Saves and restores ScannerActivity's two state fields in a Bundle: the list of scanned coupon
 * ids as a serializable, and the initial-scanner flag as a boolean.
 */
package de.ralmetra.app.android.scanner;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScannerActivity$$Icepick<T extends ScannerActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS 
      = new HashMap<String, Bundler<?>>();

  /**
   * Keys go through HELPER, which is built with this class's name as a prefix and the bundler map;
   * the map stays empty because no field uses a custom bundler.
   */
  private static final Injector.Helper HELPER 
      = new Injector.Helper("de.ralmetra.app.android.scanner.ScannerActivity$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // A null bundle means a fresh start, so the fields keep their initial values.
    if (state == null) {
      return;
    }
    target.scannedCouponIds = (ArrayList<Long>) HELPER.getSerializable(state, "scannedCouponIds");
    target.showInitialScanner = HELPER.getBoolean(state, "showInitialScanner");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    // The parent's state is saved first here, and restored last in restore.
    super.save(target, state);
    HELPER.putSerializable(state, "scannedCouponIds", target.scannedCouponIds);
    HELPER.putBoolean(state, "showInitialScanner", target.showInitialScanner);
  }
}
