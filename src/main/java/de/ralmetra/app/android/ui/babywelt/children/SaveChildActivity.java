/*
 * Shared base for the add-child and edit-child screens, typed by their SaveChildPresenter. It
 * shows messages and save errors in an alert, closes the screen when a save succeeds, and relabels
 * the submit button with the save text after the base onCreate.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.babywelt.ChildActivityBase;
import de.ralmetra.app.android.ui.shared.view.DialogBuilder;

public abstract class SaveChildActivity<P extends SaveChildPresenter<?, ?>> extends ChildActivityBase<P>
    implements SaveChildDisplay {

  @Override
  public void showMessage(int message, Object... params) {
    String errorMessage;
    try {
      errorMessage = getString(message, params);
    } catch (Resources.NotFoundException e) {
      errorMessage = getString(R.string.unrecoverable_error_message);
    }

    final String text = errorMessage;
    new DialogBuilder.Alert(this, context -> text).show();
  }

  @Override
  public void showError(int messageRes, Object... args) {
    // The save's error path shows its message like any other message.
    showMessage(messageRes, args);
  }

  /** The child was saved: the screen closes. */
  @Override
  public void showSaveSuccess() {
    finish();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so this label replaces any text set during base setup.
    getSubmitButton().setText(R.string.babyworld_child_registration_save_button);
  }
}
