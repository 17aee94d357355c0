/*
 * ButterKnife binding that looks up the save button, settings list and toolbar in the inflated
 * activity layout, assigns them to the activity's fields and wires the save button to onSave;
 * unbind reverses each step and can run only once.
 */
package de.ralmetra.app.android.coupon.settings;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;

public class CouponsSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CouponsSettingsActivity target;

  private View saveSettingsView;

  @UiThread
  public CouponsSettingsActivity_ViewBinding(final CouponsSettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field when the id is absent, rather than
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.save_settings, "field 'saveButton' and method 'onSave'");
    target.saveButton = Utils.castView(view, R.id.save_settings, "field 'saveButton'", Button.class);
    // Kept so unbind can remove the click listener after the target's fields are cleared.
    saveSettingsView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap calls onSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    target.settingsOptions = Utils.castView(Utils.findRequiredView(source, R.id.settings_options, "field 'settingsOptions'"), R.id.settings_options, "field 'settingsOptions'", RecyclerView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CouponsSettingsActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveButton = null;
    target.settingsOptions = null;
    target.toolbar = null;

    saveSettingsView.setOnClickListener(null);
    saveSettingsView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
