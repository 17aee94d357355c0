/*
 * Shows the add-child form as a SaveChildActivity with a locked form, and creates its own
 * AddChildPresenter and injects it from the component. Its error dialog offers a retry that
 * submits the form again. The activity's feedbackController field is injected only after
 * super.onCreate returns, so the field is still null during base setup.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.settings.FeedbackController;
import de.ralmetra.app.android.ui.shared.IntentsKt;
import de.ralmetra.app.android.ui.shared.view.DialogBuilder;
import de.ralmetra.app.android.ui.system.DIComponentKt;

import javax.inject.Inject;

public class AddChildActivity extends SaveChildActivity {

  @Inject FeedbackController feedbackController;

  @Override
  public AddChildPresenter createPresenter() {
    AddChildPresenter presenter = new AddChildPresenter();
    // Built here, not by Hilt, so its @Inject members come from the component as the older version's
    // presenters got theirs in their constructors.
    DIComponentKt.getInjector().injectAddChildPresenter(presenter);
    return presenter;
  }

  /**
   * No instance-state extra is put on this intent, unlike EditChildActivity.createIntent, which
   * attaches the child to edit.
   */
  public static Intent createStartIntent(@NonNull Context context) {
    return IntentsKt.createIntent(context, AddChildActivity.class, null);
  }

  /**
   * Returns the opposite of EditChildActivity, which returns false.
   */
  @Override
  protected boolean isFormLocked() {
    return true;
  }

  /**
   * Formats the string resource with params. A missing resource falls back to the generic
   * unrecoverable-error text, so the dialog always has a message.
   */
  public void showErrorMessage(int message, Object... params) {
    String errorMessage;
    try {
      errorMessage = getString(message, params);
    } catch (Resources.NotFoundException e) {
      errorMessage = getString(R.string.unrecoverable_error_message);
    }
    // Copied into a final local so the message-provider lambda can capture it.
    final String text = errorMessage;
    DialogBuilder.Confirm confirm = new DialogBuilder.Confirm(this, null);
    confirm.setMessageProvider(context -> text);
    confirm.setTitleRes(R.string.action_retry);
    // Retrying submits the form again.
    confirm.setPositiveListener((dialog, which) -> ((SaveChildPresenter) presenter).onSubmit());
    confirm.create();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so nothing in the base setup may rely on feedbackController.
    DIComponentKt.getInjector().injectAddChildActivity(this);
  }
}
