/*
 * Edit-child screen on the Hilt base: it creates and injects an EditChildPresenter, shows the save
 * button and footer, and sends every load, delete and save error to one generic error. Deleting
 * starts with a confirm dialog. The presenter's profileManager then removes the child on the IO
 * scheduler, and the result comes back on the main thread. Success closes the screen with a toast.
 * After a save, navigateAfterSave either opens the main screen with the profile screen forwarded,
 * or simply closes.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.ChildActivityBinding;
import de.ralmetra.app.android.ui.main.MainActivity;
import de.ralmetra.app.android.ui.profile.ProfileActivity;
import de.ralmetra.app.android.ui.shared.view.DialogBuilder;
import de.ralmetra.app.android.ui.shared.ErrorHandler;
import de.ralmetra.app.android.ui.system.DIComponentKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@AndroidEntryPoint
public class EditChildActivity extends Hilt_EditChildActivity implements EditChildDisplay {

  public static final int DEFAULT_MODE = 0;

  /**
   * The child to edit goes along as the intent's instance state, the extra the child presenters
   * read their starting state from.
   */
  public static Intent createIntent(Context context, EditChildInstanceState state) {
    return new Intent(context, EditChildActivity.class).putExtra("intent_instance_state", state);
  }

  private View footerView;
  private Button saveButton;

  @Override
  public EditChildPresenter createPresenter() {
    EditChildPresenter presenter = new EditChildPresenter();
    // Built here, not by Hilt, so its @Inject members come from the component (see AddChildActivity).
    DIComponentKt.getInjector().injectEditChildPresenter(presenter);
    return presenter;
  }

  @Override
  protected ChildActivityBinding bindViews() {
    // super.bindViews builds the binding. The save button and footer are kept in fields here, and
    // onCreate uses them, so they must be set by the time super.onCreate returns.
    final ChildActivityBinding binding = super.bindViews();

    saveButton = binding.saveButton;
    // Submits through the shared SaveChildPresenter path, the same call AddChildActivity's retry
    // dialog makes.
    saveButton.setOnClickListener(v -> ((SaveChildPresenter) presenter).onSubmit());

    footerView = binding.footerView;

    return binding;
  }

  @Override
  protected boolean isFormLocked() {
    // Opposite of AddChildActivity, which returns true.
    return false;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // These lines would throw if bindViews had not set the fields during super.onCreate.
    saveButton.setVisibility(View.VISIBLE);
    footerView.setVisibility(View.VISIBLE);
  }

  /**
   * Load failures and delete failures show the same generic error.
   */
  public void showLoadError() {
    ErrorHandler.INSTANCE.showGeneralError(this);
  }

  public void showDeleteError() {
    ErrorHandler.INSTANCE.showGeneralError(this);
  }

  public void showErrorMessage(int message, Object... params) {
    // The message id and params are ignored. Every error shows the same generic error.
    ErrorHandler.INSTANCE.showGeneralError(this);
  }

  @Override
  public void setSaveButtonEnabled(boolean enabled) {
    // Relies on bindViews having set saveButton.
    saveButton.setEnabled(enabled);
  }

  @Override
  public void setLoading(boolean loading) {
    showLoading(loading);
  }

  @Override
  public void navigateBack() {
    finish();
  }

  @Override
  public void showDeleteConfirmation() {
    // Passes false, so this path always uses the no_profile message.
    showDeleteConfirmation(false);
  }

  public void showDeleteConfirmation(boolean isLastChild) {
    // isLastChild chooses the wording that mentions the profile.
    DialogBuilder.Confirm confirm = DialogBuilder.Companion.createConfirm(R.string.baby_delete_confirmation_title, this);
    confirm.setMessageRes(isLastChild
        ? R.string.baby_delete_confirmation_profile
        : R.string.baby_delete_confirmation_no_profile);
    // Confirming unsubscribes and removes the child; the screen then closes (onReset).
    confirm.setPositiveListener((dialog, which) -> deleteChild());
    confirm.create();
  }

  /**
   * Reads the child id from the presenter's instance state, which must be an
   * EditChildInstanceState or the cast throws. The subscription goes into the presenter's
   * disposables. On success, loading stays on because onReset closes the screen. On failure,
   * loading is cleared and the delete error is shown.
   */
  private void deleteChild() {
    final EditChildPresenter editPresenter = (EditChildPresenter) presenter;
    final int childId = ((EditChildInstanceState) editPresenter.getInstanceState()).getChildId();
    showLoading(true);
    // The removal runs on the IO scheduler and its callbacks arrive on the main thread, so they
    // can touch views.
    editPresenter.disposables.add(editPresenter.profileManager.unsubscribeAndRemoveChild(childId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onReset, throwable -> {
          showLoading(false);
          showDeleteError();
        }));
  }

  public void navigateAfterSave(boolean createAccount) {
    // With createAccount, starts the main screen carrying the profile intent under the forward
    // extra and leaves this screen open. Otherwise it just closes.
    if (createAccount) {
      final Intent profileIntent = ProfileActivity.Intents.createIntent(this);
      final Intent deeplinkIntent = MainActivity.createIntent(this);
      deeplinkIntent.putExtra("intent_extra_intent_forward", profileIntent);
      startActivity(deeplinkIntent);
    } else {
      finish();
    }
  }

  @Override
  public void onReset() {
    finish();
    // The toast can still use this activity as its context, because finish() only schedules the
    // close.
    Toast.makeText(this, R.string.baby_delete_confirmation, Toast.LENGTH_SHORT).show();
  }
}
