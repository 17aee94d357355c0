/*
 * Profile edit screen that loads the signed-in user's profile into a form and uploads the edited
 * fields. onCreate binds the views, runs injection, then subscribes this activity as the observer
 * of the profile stream on the main thread; each non-empty emission fills the form and stores the
 * profile, which the birthday picker requires. The save menu item validates both names and the zip
 * code, checks connectivity, builds an edit DTO and uploads it on the io scheduler, and the result
 * either closes the screen or shows a toast. The load subscription lives until onDestroy, the
 * upload subscription until onPause.
 */
package de.ralmetra.app.android.ui.profile;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.account.RalmetraWebResult;
import de.ralmetra.app.android.databinding.ProfileEditActivityBinding;
import de.ralmetra.app.android.models.account.Address;
import de.ralmetra.app.android.models.account.Gender;
import de.ralmetra.app.android.models.account.UserProfile;
import de.ralmetra.app.android.ui.account.BirthdayHelper;
import de.ralmetra.app.android.ui.account.ProfileValidator;
import de.ralmetra.app.android.ui.shared.BirthdayDatePickerConfig;
import de.ralmetra.app.android.ui.shared.DatePicker;
import de.ralmetra.app.android.ui.shared.RxStreamsKt;
import de.ralmetra.app.android.ui.shared.controller.LegacyActivity;
import de.ralmetra.app.android.ui.system.DIComponentKt;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.android.ui.validation.ValidationError;
import de.ralmetra.app.android.ui.validation.ValidationResult;
import de.ralmetra.app.android.ui.view.LoadingView;
import de.ralmetra.app.android.ui.view.RalmetraToggle;
import de.ralmetra.app.web.account.model.UserProfileEditDto;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import de.ralmetra.toolbox.datetime.TimeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class ProfileEditActivity extends LegacyActivity implements Observer<Optional<UserProfile>> {

    /**
     * Passed to overridePendingTransition as the absent animation for one side of the transition.
     */
    public static final int NONE = 0x00000000;

    /**
     * The three injected fields stay null until injectProfileEditActivity runs in onCreate.
     */
    @Inject ProfileValidator profileValidator;
    @Inject ProfileManager profileManager;
    @Inject World world;

    /**
     * These view fields are assigned from the layout binding in onCreate before anything reads
     * them.
     */
    TextInputLayout firstNameLayout;
    TextInputLayout lastNameLayout;
    TextInputLayout zipCodeLayout;
    TextView birthdayText;
    RalmetraToggle<Gender> genderToggle;
    TextView billingHint;

    LoadingView loadingView;
    /**
     * Null until the first non-empty onNext; openBirthdayPicker does nothing while it is null.
     */
    private UserProfile profile;
    /**
     * Upload subscription from the last save; disposed in onPause.
     */
    private Disposable profileSubscription;
    /**
     * Stored by onSubscribe when onCreate subscribes this observer; disposed in onDestroy.
     */
    private Disposable profileLoadSubscription;

    /**
     * The device clock and time zone, for the birthday text and the picker's date range (the
     * screen's injector provides no TimeProvider).
     */
    private final TimeProvider timeProvider = SystemTimeProvider.INSTANCE;

    /**
     * Returns Unit so it can serve directly as the result of the picker's Kotlin callback; the
     * picked date replaces the shown birthday through BirthdayHelper.
     */
    public static Unit setBirthdayFromPicker(final ProfileEditActivity receiver, final Date date) {
        BirthdayHelper.bindBirthday(date, receiver.birthdayText, R.string.birthday_format, receiver.timeProvider);
        return Unit.INSTANCE;
    }

    /**
     * The clicked view is not used.
     */
    public static void onBirthdayClick(final ProfileEditActivity receiver, final View view) {
        receiver.openBirthdayPicker();
    }

    /**
     * The upload reports only success or failure (no per-field server errors): success closes the
     * screen, failure shows the toast. Loading ends on both.
     */
    public static void onProfileUpdateResult(final ProfileEditActivity receiver, final RalmetraWebResult result) {
        if (result.success) {
            receiver.finish();
        } else {
            Toast.makeText(receiver, receiver.getString(R.string.profile_save_failed), Toast.LENGTH_SHORT).show();
        }
        receiver.loadingView.setLoading(false);
    }

    private void openBirthdayPicker() {
        // Guards clicks and the "focus birthday" extra that arrive before any profile has loaded.
        if (profile == null) {
            return;
        }
        // The dialog is a DialogFragment; this activity is the FragmentActivity that shows it.
        DatePicker.INSTANCE.createDialog(this,
                instant -> setBirthdayFromPicker(this, new Date(instant.toEpochMilliseconds())),
                timeProvider, new BirthdayDatePickerConfig(timeProvider), null)
                .show(getSupportFragmentManager(), "datePicker");
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.profile_edit_activity);

        // Views are bound before injection and before the load subscription, because onNext writes
        // to them. The binding looks them up under the content root (what ActivitiesKt's
        // getContentView returns).
        ProfileEditActivityBinding binding = ProfileEditActivityBinding.bind(getWindow().getDecorView().findViewById(android.R.id.content));
        birthdayText = binding.nameInput;
        firstNameLayout = binding.firstInputLayout;
        genderToggle = binding.toggle;
        loadingView = binding.loadingView.loadingView;
        lastNameLayout = binding.secondInputLayout;
        billingHint = binding.errorText;
        zipCodeLayout = binding.thirdInputLayout;

        // The birthday picker opens from a click on the divider view.
        binding.divider.setOnClickListener(view -> onBirthdayClick(this, view));

        // Must run before observeUserProfile below, which needs profileManager.
        DIComponentKt.getInjector().injectProfileEditActivity(this);

        setupToolbar();
        setToolbarTitle(getString(R.string.delete_account_wrong_password_button));

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_black_small);

        // onNext and onError turn loading off.
        loadingView.setLoading(true);

        // Subscribing calls onSubscribe, which stores the disposable. observeOn moves every
        // emission to the main thread because onNext and onError touch views.
        profileManager.observeUserProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);

        // When the "focus plz" extra is true the zip code field takes focus; a missing extra reads
        // as false.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean("focus plz", false)) {
                zipCodeLayout.requestFocus();
            }
        }

        // observeOn posts emissions to the main looper, so onNext runs after onCreate returns and
        // sees this converter in place.
        genderToggle.setValueConverter(new GenderToggleValueConverter());
    }

    @Override
    public void onComplete() {
        // Do nothing
    }

    @Override
    public void onError(final Throwable error) {
        // A null message is formatted as the text "null".
        final String firstArgument = error.getMessage();
        final Object[] formatArguments = {firstArgument};
        Timber.e(error, "load data failed: %s", formatArguments);
        loadingView.setLoading(false);
    }

    @Override
    public void onNext(final Optional<UserProfile> opt) {
        // Loading ends on every emission, including an empty one.
        loadingView.setLoading(false);
        // An empty Optional leaves the form as it is.
        if (!opt.isPresent()) {
            return;
        }
        profile = opt.get();

        UserProfile userProfileEntity = opt.get();
        Objects.requireNonNull(firstNameLayout.getEditText()).setText(userProfileEntity.getFirstName());
        Objects.requireNonNull(lastNameLayout.getEditText()).setText(userProfileEntity.getLastName());
        genderToggle.setValue(userProfileEntity.getGender());

        List<Address> billingAddresses = userProfileEntity.getBillingAddresses();
        // One or more billing addresses hide the hint and zip code field; a null or empty list
        // shows them. Example: one address gives GONE.
        boolean showBillingAddressRequiredFields = billingAddresses != null && !billingAddresses.isEmpty();
        final int visibility = showBillingAddressRequiredFields ? View.GONE : View.VISIBLE;
        billingHint.setVisibility(visibility);
        zipCodeLayout.setVisibility(visibility);
        // The zip code text is filled even when its field is hidden.
        zipCodeLayout.getEditText().setText(userProfileEntity.getZipCode());

        BirthdayHelper.bindBirthday(userProfileEntity.getDayOfBirth(), birthdayText, R.string.birthday_format, timeProvider);

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Checked on each emission, so every profile update reopens the picker while the extra
            // is set.
            if (extras.getBoolean("focus birthday")) {
                openBirthdayPicker();
            }
        }
    }

    @Override
    public void onSubscribe(final Disposable d) {
        profileLoadSubscription = d;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The load stream ends with the activity.
        RxStreamsKt.disposeQuietly(profileLoadSubscription);
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the slide-out exit animation with no enter animation.
        overridePendingTransition(NONE, R.anim.activity_right_to_left_out);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.profile_edit_activity_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull final MenuItem item) {
        // If the base class consumes the item, the save branch is skipped.
        if (super.onOptionsItemSelected(item)) {
            return true;
        }

        if (item.getItemId() == R.id.menu_profile_save) {
            final Resources resources = getResources();
            boolean hasErrors = false;

            // A failing name is validated a second time and the result is cast to ValidationError
            // to read its cause's error text.
            if (ProfileValidator.validateName(getFirstName()).getStatus() == ValidationResult.Status.ERROR) {
                hasErrors = true;
                firstNameLayout.setError(resources.getString(Objects.requireNonNull(((ValidationError) ProfileValidator.validateName(getFirstName())).cause).getErrorTextRes()));
            } else {
                firstNameLayout.setError(null);
            }

            if (ProfileValidator.validateName(getLastName()).getStatus() == ValidationResult.Status.ERROR) {
                hasErrors = true;
                lastNameLayout.setError(resources.getString(Objects.requireNonNull(((ValidationError) ProfileValidator.validateName(getLastName())).cause).getErrorTextRes()));
            } else {
                lastNameLayout.setError(null);
            }

            // Unlike the names, the zip code goes through the injected validator, and it is
            // validated even while its field is hidden.
            if (!profileValidator.isValidZipCode(getZipCode())) {
                hasErrors = true;
                zipCodeLayout.setError(resources.getString(R.string.zip_error));
            } else {
                zipCodeLayout.setError(null);
            }

            // All three checks run before this test, so every invalid field shows its error in one
            // pass.
            if (!hasErrors) {
                // Offline, only a toast appears: loading stays off and nothing is uploaded.
                if (!world.getConnection().isInternetAvailable()) {
                    Toast.makeText(this, R.string.profile_save_offline, Toast.LENGTH_SHORT).show();
                } else {
                    loadingView.setLoading(true);

                    UserProfileEditDto edit = new UserProfileEditDto();
                    edit.setFirstName(getFirstName());
                    edit.setLastName(getLastName());
                    edit.setGender(genderToggle.getValue().getValue());
                    // The birthday comes from the text view's tag, cast to Date; an unset tag
                    // sends null.
                    edit.setDayOfBirth((Date) birthdayText.getTag());
                    edit.setZipCode(getZipCode());

                    // Kept so onPause can dispose it. After disposal the result handler does not
                    // run, so loading is not reset.
                    // The upload turns its own failures into success = false, so the error
                    // callback only logs.
                    profileSubscription = profileManager.uploadProfileEdit(edit)
                            .map(uploadResult -> new RalmetraWebResult(uploadResult.getSuccess()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> onProfileUpdateResult(this, result),
                                    error -> Timber.e(error, "error while updating profile:  %s", error.getMessage()));
                }
            }

            // The save item is consumed whether or not an upload started.
            return true;
        }

        return false;
    }

    /**
     * Each field getter throws NullPointerException if its layout has no EditText.
     */
    public String getFirstName() {
        return Objects.requireNonNull(firstNameLayout.getEditText()).getText().toString();
    }

    public String getLastName() {
        return Objects.requireNonNull(lastNameLayout.getEditText()).getText().toString();
    }

    public String getZipCode() {
        return Objects.requireNonNull(zipCodeLayout.getEditText()).getText().toString();
    }

    @Override
    public void onPause() {
        super.onPause();
        RxStreamsKt.disposeQuietly(profileSubscription);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The slide-in enter animation plays on every resume, not only the first.
        overridePendingTransition(R.anim.activity_left_to_right_in, NONE);
    }
}
