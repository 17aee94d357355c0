/*
 * Checkbox listener that enables the content view's participate button while the box is checked
 * and disables it when unchecked.
 */
package de.ralmetra.app.android.ui.dorrilia.participation;

import android.widget.CompoundButton;

public final class EnabledToggleListener implements CompoundButton.OnCheckedChangeListener {

  public final DorriLiaParticipationContentView contentView;

  public EnabledToggleListener(DorriLiaParticipationContentView contentView) {
    this.contentView = contentView;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    contentView.participateButton.setEnabled(isChecked);
  }
}
