/*
 * Lets the user edit the profile's names, gender, birthday and zip code. onCreate subscribes the
 * activity itself as an Observer to profileManager.observeUserProfile on the main thread, and each
 * present profile reaching onNext is stored and copied into the form. The done menu item validates
 * names and zip code. When online, it builds a UserProfileEdit from the form and uploads it on the
 * io scheduler, finishing on the first upload event. The upload subscription is disposed in
 * onPause and the load subscription in onDestroy.
 */
package de.ralmetra.app.android.profile;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.BirthdayHelper;
import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.ui.account.ProfileValidator;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.NetworkMonitor;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.RalmetraToggle;
import de.ralmetra.app.android.business.persistence.address.Address;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.validation.ValidationError;
import de.ralmetra.app.android.ui.validation.ValidationResult;
import de.ralmetra.app.android.ui.view.LoadingView;
import de.ralmetra.app.android.webservices.model.Gender;
import de.ralmetra.app.android.webservices.model.UserProfileEdit;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class ProfileEditActivity extends BaseActivity implements Observer {

    public static final int DEFAULT_STATE = 0;

    @Inject NetworkMonitor networkMonitor;
    @Inject ProfileManager profileManager;
    @Inject ProfileValidator profileValidator;

    @BindView(R.id.birthday) TextView birthdayView;
    @BindView(R.id.editFirstNameLayout) TextInputLayout firstNameView;
    @BindView(R.id.genderToggle) RalmetraToggle<Gender> genderToggle;
    @BindView(R.id.loading_view) LoadingView loadingView;
    @BindView(R.id.editSecondNameLayout) TextInputLayout secondNameView;
    @BindView(R.id.zipCodeLayout) TextInputLayout zipCodeView;

    /**
     * Upload subscription from uploadUserProfile; null until the first save and replaced on each
     * save.
     */
    private Disposable disposable;
    /**
     * Profile observation subscription, set in onSubscribe.
     */
    private Disposable loadDisposable;

    /**
     * Last present profile from onNext; while it is null the birthday picker will not open.
     */
    private UserProfileEntity userProfile;

    private class OnDatePickedAction implements Consumer {

        @Override
        public void accept(Object o) throws Exception {
            // The picked value is cast to Date; any other type throws a ClassCastException here.
            BirthdayHelper.displayBirthday((Date) o, birthdayView, R.string.profile_birthday_hint);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_edit_activity);
        Injector.getAppComponent().injectProfileEditActivity(this);

        // Binding must follow setContentView so the required views exist in the decor view, and
        // must precede the use of loadingView and the other fields below.
        ButterKnife.bind(this, getWindow().getDecorView());
        setToolbarTitleRes(R.string.edit);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_black_small);
        // The loading view stays up until the first profile reaches onNext or the load fails.
        loadingView.setVisibility(View.VISIBLE);

        // Delivery is moved to the main thread because onNext and onError change views.
        profileManager.observeUserProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);

        // When the "focus plz" extra is true, focus goes to the zip code field; no extras or false
        // leave focus unchanged.
        if (getIntent().getExtras() != null) {
            boolean focusPlz = getIntent().getExtras().getBoolean("focus plz", false);
            if (focusPlz) {
                zipCodeView.requestFocus();
            }
        }
        genderToggle.setValueConverter(new GenderToggleValueConverter());
    }

    @OnClick(R.id.birthdayClickPort) void onClickBirthday() {
        showBirthdayPicker();
    }

    private void showBirthdayPicker() {
        // Before the profile loads, a tap on the birthday area does nothing.
        if (userProfile == null) {
            return;
        }
        // The picker gets the current device date, a no-op dismiss callback and whether the
        // profile has a Babyworld expiry date; the picked date goes to OnDatePickedAction.
        BirthdayHelper
                .createBirthdayDatePickerDialog(
                        ProfileEditActivity.this,
                        new Date(),
                        new OnDatePickedAction(),
                        dialog -> {},
                        ProfileManager.BabyworldSubscription.hasExpiryDate(userProfile.getBabyweltExpiryDate()))
                .show(getSupportFragmentManager(), "Datepickerdialog");
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.profile_menu_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull final MenuItem item) {
        // Items the base activity handles return true before the done check runs.
        if (super.onOptionsItemSelected(item)) {
            return true;
        }

        if (item.getItemId() == R.id.profile_edit_done) {
            // All three checks run even after an earlier failure, so each field's error is either
            // set or cleared on every tap.
            boolean hasErrors = false;
            Resources resources = getResources();
            if (profileValidator.validateName(getFirstName()).getStatus() == ValidationResult.Status.ERROR) {
                // The name is validated a second time and the result is cast to ValidationError,
                // which requires ERROR results to be ValidationError instances.
                ValidationError validationError = (ValidationError) profileValidator.validateName(getFirstName());
                firstNameView.setError(resources.getString(validationError.getCause().getMessageRes()));
                hasErrors = true;
            } else {
                firstNameView.setError(null);
            }

            if (profileValidator.validateName(getSecondName()).getStatus() == ValidationResult.Status.ERROR) {
                ValidationError validationError = (ValidationError) profileValidator.validateName(getSecondName());
                secondNameView.setError(resources.getString(validationError.getCause().getMessageRes()));
                hasErrors = true;
            } else {
                secondNameView.setError(null);
            }

            // The zip code is checked even when displayDetails has hidden its field.
            if (!profileValidator.isValidZipCode(zipCodeView.getEditText().getText().toString())) {
                zipCodeView.setError(resources.getString(R.string.zip_error));
                hasErrors = true;
            } else {
                zipCodeView.setError(null);
            }

            if (!hasErrors) {
                // Offline saves show a toast and start no upload.
                if (!networkMonitor.isOnline()) {
                    Toast.makeText(this, R.string.profile_save_no_internet, Toast.LENGTH_SHORT).show();
                } else {
                    loadingView.setVisibility(View.VISIBLE);
                    disposable = uploadUserProfile(profileManager, this::consumeUploadEvent,
                            error -> Timber.e(error, "save profile failed: %s", error.getMessage()));
                }
            }
            // The done item counts as handled whether or not an upload started.
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        RxUtils.disposeQuietly(disposable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Enter animation on each resume; finish sets the matching exit animation after
        // super.finish.
        overridePendingTransition(R.anim.activity_left_to_right_in, 0);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_right_to_left_out);
    }

    private void consumeUploadEvent(Object ignore) {
        // Any upload event closes the screen; its payload is not read.
        finish();
    }

    public String getFirstName() {
        return firstNameView.getEditText().getText().toString();
    }

    public String getSecondName() {
        return secondNameView.getEditText().getText().toString();
    }

    /**
     * The edit is built from the current form contents rather than from userProfile. The upload
     * runs on the io scheduler and its callbacks on the main thread, where finish is called.
     */
    private Disposable uploadUserProfile(ProfileManager manager, Consumer<Object> onNext, Consumer<Throwable> onError) {
        UserProfileEdit userProfileEdit = new UserProfileEdit();
        userProfileEdit.setFirstName(getFirstName());
        userProfileEdit.setLastName(getSecondName());
        userProfileEdit.setGender(genderToggle.getValue().getValue());
        // The birthday comes from the view's tag, which must be a Date or null; any other tag
        // throws a ClassCastException.
        userProfileEdit.setDayOfBirth((Date) birthdayView.getTag());
        userProfileEdit.setZipCode(zipCodeView.getEditText().getText().toString());

        return manager.uploadUserProfile(userProfileEdit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxUtils.disposeQuietly(loadDisposable);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        loadDisposable = disposable;
    }

    @Override
    public void onNext(Object data) {
        // Unchecked cast: every emission must be an Optional of UserProfileEntity.
        Optional<UserProfileEntity> optional = (Optional<UserProfileEntity>) data;
        // The loading view is hidden even for an empty Optional, which leaves the form and
        // userProfile unchanged.
        loadingView.setVisibility(View.GONE);
        if (!optional.isPresent()) {
            return;
        }
        // Each present emission refills the form, replacing any edits. When the "focus birthday"
        // extra is set, each such emission opens the picker again.
        userProfile = optional.get();
        displayDetails(optional.get());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            boolean focusBirthday = extras.getBoolean("focus birthday");
            if (focusBirthday) {
                showBirthdayPicker();
            }
        }
    }

    private void displayDetails(final UserProfileEntity userProfile) {
        firstNameView.getEditText().setText(userProfile.getFirstName());
        secondNameView.getEditText().setText(userProfile.getLastName());
        genderToggle.setRawValue(userProfile.getGender());

        List<Address> billingAddresses = userProfile.getBillingAddresses();
        // A null or empty list counts as no billing address. The zip field is shown only in that
        // case, though its text is set in both cases.
        boolean hasBillingAddress = billingAddresses != null && !billingAddresses.isEmpty();
        zipCodeView.setVisibility(hasBillingAddress ? View.GONE : View.VISIBLE);
        zipCodeView.getEditText().setText(userProfile.getZipCode());

        BirthdayHelper.displayBirthday(userProfile.getDayOfBirth(), birthdayView, R.string.profile_birthday_hint);
    }

    @Override
    public void onError(Throwable error) {
        // A failed load leaves userProfile as it was, so if no profile arrived earlier the
        // birthday picker stays unavailable.
        Timber.e(error, "load data failed: %s", error.getMessage());
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onComplete() {}
}
