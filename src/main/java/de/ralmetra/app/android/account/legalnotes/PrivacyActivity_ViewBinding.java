/*
 * Extends the legal-notes binding with the opt-out switch. It binds the switch field and routes
 * every checked-state change to onOptOutSwitchCheckChanged, dropping the listener's arguments
 * because the handler rereads the switch itself. Unbind detaches that listener and clears the
 * field, then lets the parent clear its own fields.
 */
package de.ralmetra.app.android.account.legalnotes;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class PrivacyActivity_ViewBinding extends LegalNotesActivity_ViewBinding {
  private PrivacyActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's field has been nulled.
   */
  private View optOutSwitchView;

  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView then throws if the view is not a
    // Switch.
    view = Utils.findRequiredView(source, R.id.optOutSwitch, "field 'optOutSwitch' and method 'onOptOutSwitchCheckChanged'");
    target.optOutSwitch = Utils.castView(view, R.id.optOutSwitch, "field 'optOutSwitch'", Switch.class);
    optOutSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onOptOutSwitchCheckChanged();
      }
    });
  }

  @Override
  public final void unbind() {
    PrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optOutSwitch = null;

    ((CompoundButton) optOutSwitchView).setOnCheckedChangeListener(null);
    optOutSwitchView = null;

    super.unbind();
  }
}
