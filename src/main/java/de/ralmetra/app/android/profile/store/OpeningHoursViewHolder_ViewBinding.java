/*
 * Looks up the two text views of an opening-hours row by id and assigns them to the holder's
 * fields. unbind clears them again. The constructor must run before unbind, and unbind may run
 * only once, because the target field is nulled on the first call.
 */
package de.ralmetra.app.android.profile.store;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class OpeningHoursViewHolder_ViewBinding implements Unbinder {
  private OpeningHoursViewHolder target;

  @UiThread
  public OpeningHoursViewHolder_ViewBinding(OpeningHoursViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException if the layout lacks this id, and castView
    // throws if the view is not a TextView.
    target.storeOpeningDays = Utils.castView(Utils.findRequiredView(source, R.id.store_opening_days, "field 'storeOpeningDays'"), R.id.store_opening_days, "field 'storeOpeningDays'", TextView.class);
    target.storeOpeningTimes = Utils.castView(Utils.findRequiredView(source, R.id.store_opening_times, "field 'storeOpeningTimes'"), R.id.store_opening_times, "field 'storeOpeningTimes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpeningHoursViewHolder target = this.target;
    // A second call finds target null and throws, so each binding must be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeOpeningDays = null;
    target.storeOpeningTimes = null;
  }
}
