/*
 * Runs the multi-step registration screen. onCreate restores a RegistrationDisplayModel from saved
 * state, or builds one from the sign-in extras or the login mail, and hands it with the binding to
 * RegistrationViewPagerController. The toolbar's right button follows the pager: it advances while
 * steps remain and submits on the last one. It is refreshed on every model change between onResume
 * and onPause and on every page scroll. submitRegistration turns the model into a Register request
 * for the current account and finishes with RESULT_OK once RegistrationManager succeeds, and the
 * model is parcelled into saved state so entered values survive recreation.
 */
package de.ralmetra.app.android.account;

import de.ralmetra.app.android.ui.account.PrefillUserInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.event.EditorActionNextEvent;
import de.ralmetra.app.android.account.legalnotes.LegalNotesActivity;
import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.databinding.RegistrationActivityBinding;
import de.ralmetra.app.android.util.AdjustHelper;
import de.ralmetra.app.android.util.ErrorHandler;
import de.ralmetra.app.android.ui.shared.ChangedListener;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.ui.view.LoadingView;
import de.ralmetra.app.android.ui.view.RalmetraToolbar;
import de.ralmetra.app.android.webservices.model.Gender;
import de.ralmetra.app.android.webservices.model.Register;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

public class RegistrationActivity extends BaseActivity {

    /**
     * Request code offered to callers; a successful registration sets RESULT_OK before finishing.
     */
    public static final int REQUEST_CODE = 0;

    /**
     * Registration with the mail address already entered on the login screen.
     */
    public static Intent intent(@NonNull Context context, @Nullable String mail) {
        // onCreate checks for the "mail" key. A null mail still counts as present there, because
        // the extra is put either way.
        return new Intent(context, RegistrationActivity.class).putExtra("mail", mail);
    }

    /**
     * Registration prefilled from a sign-in whose account is not registered yet.
     */
    public static Intent intent(@NonNull Context context, @Nullable PrefillUserInfo userInfo,
                                @Nullable String password) {
        // userInfo is wrapped with Parceler. onCreate unwraps it and reads the "password" extra
        // only on this path.
        return new Intent(context, RegistrationActivity.class)
                .putExtra("user profile", org.parceler.Parcels.wrap(userInfo))
                .putExtra("password", password);
    }

    @Inject
    AccountInfo accountInfo;

    @Inject
    AdjustHelper adjustHelper;

    @Inject
    RegistrationManager registrationManager;

    @Inject
    RegistrationViewPagerController viewPagerController;

    LoadingView loadingView;

    RalmetraToolbar toolbar;
    RegistrationActivityBinding binding;

    private RegistrationDisplayModel displayModel;
    private Disposable disposable;

    /**
     * Kept in a field so that onPause removes the same instance that onResume added; a fresh
     * method reference would not match in the list removal.
     */
    private final ChangedListener changedListener = this::updateToolbarButton;

    public RegistrationActivity() {
    }

    /**
     * True on the sign-in prefill path; the same flag goes to RegistrationManager.register and to
     * the pager setup.
     */
    private boolean hasUserProfileExtra() {
        final Intent intent = getIntent();
        return intent != null && intent.hasExtra("user profile");
    }

    /**
     * While another step follows, the right button shows a forward arrow, moves to the next step
     * and is enabled only if the current step is valid. On the last step it shows a check mark and
     * submits the registration.
     */
    private void updateToolbarButton() {
        final RalmetraToolbar.Button rightButton =
                RalmetraToolbar.Button.RIGHT;
        if (viewPagerController.hasNextStep()) {
            toolbar.setButtonIcon(
                    rightButton, R.drawable.ic_arrow_forward_black);
            toolbar.setButtonClickListener(rightButton, v -> viewPagerController.goToNextStep());
            toolbar.setButtonEnabled(rightButton, viewPagerController.isCurrentStepValid());
        } else {
            toolbar.setButtonIcon(rightButton, R.drawable.ic_check_black);
            toolbar.setButtonClickListener(rightButton, this::submitRegistration);
        }
    }

    /**
     * Runs after each page scroll: it updates the button for the new step and hides the soft
     * keyboard from whichever view still has focus.
     */
    public void refreshToolbarAndHideKeyboard() {
        updateToolbarButton();

        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    /**
     * Result of the newsletter step's policy load: hides the loading view and opens the newsletter
     * policy's legal notes, as the newsletter screen does; without a policy nothing opens.
     */
    public void processNewsletterPolicy(final Optional<Policy> policy) {
        loadingView.setVisibility(View.GONE);
        if (policy.isPresent()) {
            startActivity(LegalNotesActivity.createIntent(this, policy.get()));
        }
    }

    /**
     * Shows the loading view, registers on io and handles the outcome on the main thread. On
     * failure it logs the error, hides the loading view, shows a toast and disposes the
     * subscription. The activity stays open on the last step, so the user can submit again.
     */
    public void submitRegistration(final View view) {
        loadingView.setVisibility(View.VISIBLE);
        // Any selected newsletter interest marks the user as a newsletter candidate for the
        // register call.
        final boolean newsletterCandidate = displayModel.getNewsletterInterests().hasSelectedItems();
        final String mail = displayModel.getMail();
        Register register = new Register();
        register.setAccountId(accountInfo.getAccountId());
        register.setAccountHash(accountInfo.getAccountHash());
        register.setGender(displayModel.getGender());
        register.setFirstName(displayModel.getFirstName());
        // The model's second name is sent as the request's last name.
        register.setLastName(displayModel.getSecondName());
        register.setPassword(displayModel.getPassword());
        register.setInterests(displayModel.getInterests());
        register.setDayOfBirth(displayModel.getDayOfBirth());
        register.setZipCode(displayModel.getZip());
        register.setNewsletterInterests(displayModel.getNewsletterInterests());
        disposable = registrationManager.register(
                mail,
                newsletterCandidate,
                register,
                hasUserProfileExtra())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loadingView.setVisibility(View.GONE);
                    // The registration is tracked only after success, before RESULT_OK is set and
                    // the activity finishes.
                    adjustHelper.trackAccountRegistration();
                    setResult(RESULT_OK);
                    finish();
                }, throwable -> {
                    Timber.e(throwable, "registration failed");
                    loadingView.setVisibility(View.GONE);
                    ErrorHandler.showToastError(this);
                    RxUtils.disposeQuietly(disposable);
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void onBackPressed() {
        // Back steps through the pager first and leaves the activity only when the pager has no
        // previous step.
        if (viewPagerController.hasPreviousStep()) {
            viewPagerController.goToPreviousStep();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = RegistrationActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadingView = binding.loading.loadingView;
        toolbar = binding.toolbar;
        // consumes every touch on this view
        binding.footer.setOnTouchListener((v, event) -> true);

        // Injection has to run before viewPagerController is used below.
        Injector.getAppComponent().injectRegistrationActivity(this);

        final Intent intent = getIntent();
        if (!intent.hasExtra("mail") && !intent.hasExtra("user profile")) {
            Timber.d("invalid call");
            finish();
        }

        // A model saved by onSaveInstanceState takes precedence over the intent extras, so edits
        // survive recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey(RegistrationDisplayModel.class.getSimpleName())) {
            final Parcelable parcelled =
                    savedInstanceState.getParcelable(RegistrationDisplayModel.class.getSimpleName());
            if (parcelled != null) {
                displayModel = org.parceler.Parcels.unwrap(parcelled);
            }
        }

        if (displayModel == null) {
            displayModel = new RegistrationDisplayModel();

            if (hasUserProfileExtra() && intent.getParcelableExtra("user profile") != null) {
                PrefillUserInfo prefillUserInfo = org.parceler.Parcels.unwrap(intent.getParcelableExtra("user profile"));
                displayModel.setMail(prefillUserInfo.getEmail());
                displayModel.setFirstName(prefillUserInfo.getFirstName());
                displayModel.setSecondName(prefillUserInfo.getLastName());
                displayModel.setInterests(prefillUserInfo.getInterests());
                displayModel.setBabyweltExpiryDate(prefillUserInfo.getBabyweltExpiryDate());
                // Any gender value other than MALE's maps to FEMALE, including a null value.
                if (Gender.MALE.getValue().equals(prefillUserInfo.getGender())) {
                    displayModel.setGender(Gender.MALE);
                } else {
                    displayModel.setGender(Gender.FEMALE);
                }
                // The password extra is read only on this path; the mail path keeps the model's
                // default empty password.
                displayModel.setPassword(intent.getStringExtra("password"));
            } else {
                displayModel.setMail(intent.getStringExtra("mail"));
            }
        }

        // The pager gets this model instance and the prefill flag, and each page scroll then calls
        // refreshToolbarAndHideKeyboard.
        viewPagerController.setup(this, displayModel, hasUserProfileExtra(), binding);
        viewPagerController.setPageScrollAction(this::refreshToolbarAndHideKeyboard);

        toolbar.setButtonVisibility(RalmetraToolbar.Button.RIGHT, View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(EditorActionNextEvent event) {
        KeyEvent keyEvent = event.getKeyEvent();
        int actionId = event.getActionId();
        boolean enterOrDoneKey = keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        boolean nextOrDoneAction = actionId == EditorInfo.IME_ACTION_NEXT ||
                actionId == EditorInfo.IME_ACTION_DONE;

        if (nextOrDoneAction || enterOrDoneKey) {
            viewPagerController.goToNextStep();
        }
    }

    @Override
    protected void onPause() {
        // Disposes any registration in flight, so its callbacks cannot finish the activity after
        // it leaves the foreground. It also stops toolbar updates and hides the loading view;
        // onResume adds the listener back.
        super.onPause();
        RxUtils.disposeQuietly(disposable);
        displayModel.removeChangedListener(changedListener);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        displayModel.addChangedListener(changedListener);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the model under the class simple name, which is the key onCreate reads back.
        outState.putParcelable(RegistrationDisplayModel.class.getSimpleName(), org.parceler.Parcels.wrap(displayModel));
    }
}
