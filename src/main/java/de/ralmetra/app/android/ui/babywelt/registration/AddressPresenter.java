/*
 * Drives the address step of the baby-world registration. It holds the form as an immutable
 * AddressDisplayModel, rebuilds it on each field edit, pushes it to the AddressActivityDisplay,
 * and submits it together with the child state carried in InstanceState. create must run first,
 * because it injects the managers and reads the incoming state from the intent. resume then
 * registers for picker events and shows the form. The outcome of a submission becomes a
 * confirmation, a BabyworldRegistrationError, or the address picker when the server corrected or
 * could not find the address; a picker choice writes the chosen fields back and submits again.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import de.greenrobot.event.Subscribe;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.account.AccountManager;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.models.legals.Policy;
import de.ralmetra.app.android.business.util.ExceptionUtils;
import de.ralmetra.app.android.business.util.HttpErrorTransformer;
import de.ralmetra.app.android.ui.shared.EventsKt;
import de.ralmetra.app.android.ui.shared.RxStreamsKt;
import de.ralmetra.app.android.ui.shared.controller.Presenter;
import de.ralmetra.app.android.ui.shared.tracking.AdjustEvent;
import de.ralmetra.app.android.ui.shared.tracking.Tracking;
import de.ralmetra.app.android.ui.system.DIComponentKt;
import de.ralmetra.app.web.account.model.AddressValidationResultDto;
import de.ralmetra.app.web.account.model.BabyweltResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashSet;

import javax.inject.Inject;

import org.parceler.Parcels;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public class AddressPresenter extends Presenter<AddressActivityDisplay> {

    /**
     * Filled by injection in create, so the methods that reach a manager or the tracker depend on
     * create having run first.
     */
    @Inject AccountInfo accountInfo;
    @Inject LegalNoteManager legalNoteManager;
    @Inject AccountManager accountManager;
    @Inject Tracking tracking;
    /**
     * Carries the child step's state plus the filled-initially and address-found-seen flags; it is
     * replaced by a new object rather than changed in place, as markAddressFoundMessageSeen and
     * restoreInstanceState show.
     */
    private InstanceState instanceState;

    /**
     * Separate handles so destroy can dispose both the newsletter policy load and the
     * registration call.
     */
    private Disposable validationDisposable;
    private Disposable submitDisposable;

    /**
     * The current form contents. Each edit swaps in a new model made from a builder, and this same
     * object is what a submission sends and what save or publish folds into the instance state.
     */
    private AddressDisplayModel displayModel;

    /**
     * Each kind of registration failure carries the string resource that showError displays for
     * it.
     */
    enum BabyworldRegistrationError {
        NETWORK_ERROR(R.string.text_network_error),
        STATUS_CODE_ERROR(R.string.text_page_load_error),
        BIRTHDAY_ERROR(R.string.babywelt_registration_failure_birthday),
        CHILD_ERROR(R.string.babywelt_registration_failure_child),
        LEGAL_ERROR(R.string.babywelt_registration_failure_legal),
        ADDRESS_VALIDATION_ERROR(R.string.babywelt_registration_failure_address),
        DEFAULT_ERROR(R.string.babywelt_registration_failure_default);

        @StringRes private final int text;

        BabyworldRegistrationError(@StringRes int text) {
            this.text = text;
        }

        public int getText() {
            return text;
        }
    }

    @Override
    public void create(@Nullable Bundle savedInstanceState) {
        // Injection comes first because the fields above are used by later steps; the model starts
        // empty so resume has something to show when no state came in.
        DIComponentKt.getInjector().injectAddressPresenter(this);
        this.displayModel =  AddressDisplayModel.empty();

        // The extra is a Parcels-wrapped InstanceState, such as the one ChildActivity attaches
        // when it opens AddressActivity; an absent extra or one of another type gives null and
        // leaves the empty model in place.
        InstanceState intentInstanceState = intent.getParcelableExtra("intent_instance_state") != null
                && Parcels.unwrap(intent.getParcelableExtra("intent_instance_state")) instanceof InstanceState
                ? (InstanceState) Parcels.unwrap(intent.getParcelableExtra("intent_instance_state"))
                : null;

        if (intentInstanceState != null) {
            this.displayModel = buildDisplayModel((InstanceState) Parcels.unwrap(intent.getParcelableExtra("intent_instance_state")));
        }
        // Whether or not a state came in, the presenter's instance state is derived here from it
        // and the current model, so the two start in step.
        this.instanceState = InstanceState.fromAddressDisplayModel(intentInstanceState,
                displayModel, null);
    }

    @Override
    public void destroy() {
        RxStreamsKt.disposeQuietly(validationDisposable);
        RxStreamsKt.disposeQuietly(submitDisposable);

        EventsKt.unregister(this);
    }

    @Override
    public void resume() {
        // Registered here so onAddressSelected receives picker results (a repeated register is a no-op).
        // Unregistered in destroy.
        EventsKt.register(this);
        final AddressActivityDisplay view = display;
        // The form is redrawn on each resume from displayModel, which every edit keeps current.
        view.showAddress(displayModel);

        // The address-ok dialog appears on each resume while the state was filled initially and
        // the seen flag is false; markAddressFoundMessageSeen sets that flag so it stops
        // appearing.
        if (instanceState.isFilledInitially() && ! instanceState.isAddressFoundMessageSeen()) {
            view.showDialogMessage(R.string.common_address_ok_title, R.string.common_address_ok);
        }
    }

    /**
     * Rebuilds a model from saved state field by field through a ValidationWrapper. The flag
     * passed with each value is isNotBlank of that value, the slot that updateAddressField fills
     * with its revalidate argument; a street of "  " goes in with false, "Main St" with true. The
     * newsletter choice is copied without a flag.
     */
    private AddressDisplayModel buildDisplayModel(InstanceState instanceState) {
        final AddressDisplayModel.Builder builder = AddressDisplayModel.empty().toBuilder();
        AddressDisplayModel.Builder.ValidationWrapper wrapper = builder.new ValidationWrapper();
        final String street = instanceState.getAddressInstanceState().getStreet();
        wrapper.setStreet(street, isNotBlank(street));
        final String houseNumber = instanceState.getAddressInstanceState().getHouseNumber();
        wrapper.setHouseNumber(houseNumber, isNotBlank(houseNumber));
        final String addressAddition = instanceState.getAddressInstanceState().getAddressAddition();
        wrapper.setAddressAddition(addressAddition, isNotBlank(addressAddition));
        final String postcode = instanceState.getAddressInstanceState().getPostcode();
        wrapper.setPostcode(postcode, isNotBlank(postcode));
        final String location = instanceState.getAddressInstanceState().getLocation();
        wrapper.setLocation(location, isNotBlank(location));
        wrapper.setNewsletterAccepted(instanceState.getAddressInstanceState().isBabyworldNewsletterAccepted());
        return wrapper.build();
    }

    @Subscribe
    public void onAddressSelected(final AddressPicker.AddressSelectedEvent event) {
        // The picker's model supplies street, house number, postcode and location; the address
        // addition and newsletter choice stay as they were. Each is applied with revalidate false,
        // so an unchanged value is skipped, and the registration is then sent again without the
        // retry flag.
        final AddressDisplayModel displayModel = event.getAddress();
        updateAddressField(AddressViewType.STREET, displayModel.getStreet(), false);
        updateAddressField(AddressViewType.HOUSE_NUMBER, displayModel.getHouseNumber(), false);
        updateAddressField(AddressViewType.POSTCODE, displayModel.getPostcode(), false);
        updateAddressField(AddressViewType.LOCATION, displayModel.getLocation(), false);

        sendRegistration(false);
    }

    /** Loads the legal note of the given request type and shows its policy (the notes link). */
    void loadLegalNote(String policyType) {
        final AddressActivityDisplay view = display;
        // Loading is switched on here and off again in both the success and the error callback.
        view.setLoading(true);
        validationDisposable = RxStreamsKt.subscribeSingle(legalNoteManager.rxLoadLegalNote(policyType),
                this::showNewsletterPolicy, this::handleNewsletterError);
    }

    void loadNewsletterPolicy() {
        final AddressActivityDisplay view = display;
        view.setLoading(true);
        // Same path as loadLegalNote with the request type fixed to "106", and stored in the same
        // handle.
        validationDisposable = RxStreamsKt.subscribeSingle(legalNoteManager.rxLoadLegalNote("106"),
                this::showNewsletterPolicy, this::handleNewsletterError);
    }

    private void showNewsletterPolicy(@NonNull Policy newsletterPolicy) throws Exception {
        final AddressActivityDisplay view = display;
        view.setLoading(false);
        view.showLegalNote(newsletterPolicy);
    }

    /**
     * On failure the loading indicator still stops, and showLegalNote receives null instead of a
     * policy.
     */
    private void handleNewsletterError(@NonNull Throwable throwable) throws Exception {
        Timber.e(throwable, "Error loading babywelt newsletter notice: %s", throwable.getMessage());
        display.setLoading(false);
        display.showLegalNote(null);
    }

    /**
     * Sends the account id, the child state from instanceState and the current displayModel,
     * passing retry through unchanged: false from submit and the picker, true from retrySubmit.
     * Results are observed on the main thread because both handlers touch the view.
     */
    private void sendRegistration(final boolean retry) {
        final AddressActivityDisplay view = display;
        view.setLoading(true);

        submitDisposable = accountManager.completeBabyweltRegistration(accountInfo.getAccountId(), instanceState.getChildInstanceState(), displayModel, retry)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleRegistrationResponse, this::handleRegistrationError);
    }

    private void handleRegistrationError(@NonNull Throwable throwable) {
        final AddressActivityDisplay view = display;
        view.setLoading(false);
        Timber.e(throwable, "Error babyworld registration:  %s", throwable.getMessage());

        final BabyworldRegistrationError error;
        // The network test runs first and wins whenever it matches; otherwise an HttpException
        // maps to STATUS_CODE_ERROR and anything else to DEFAULT_ERROR.
        if (ExceptionUtils.isNetworkException(throwable)) {
            error = BabyworldRegistrationError.NETWORK_ERROR;
        } else if (throwable instanceof HttpException) {
            error = BabyworldRegistrationError.STATUS_CODE_ERROR;
        } else {
            error = BabyworldRegistrationError.DEFAULT_ERROR;
        }
        view.showError(error);
    }

    private void handleRegistrationResponse(@NonNull Response<BabyweltResponse> response) {
        final AddressActivityDisplay view = display;
        view.setLoading(false);
        // A successful response moves to confirmation and the registration is tracked.
        if (response.isSuccessful()) {
            view.navigateToConfirmation();
            // Tracking happens only for a response with a 2xx status, after navigation has been
            // requested.
            tracking.track(AdjustEvent.BabyweltRegistered);
        } else {
            // Only a 400 with an error body is parsed into a BabyworldResponse with per-section
            // results. Every other outcome gets the default error.
            if (response.errorBody() != null && response.code() == 400) {
                // A null result from the parse is handled by handleBabyworldResponse, which then
                // shows DEFAULT_ERROR.
                handleBabyworldResponse(HttpErrorTransformer.parseErrorBody(response, BabyweltResponse.class));
            } else {
                view.showError(BabyworldRegistrationError.DEFAULT_ERROR);
            }
        }
    }

    /**
     * Sections are checked in a fixed order and only the first match is acted on: birth date,
     * children, address, legal. A failed child ends the chain, so address and legal are then not
     * inspected.
     */
    private void handleBabyworldResponse(BabyweltResponse response) {
        final AddressActivityDisplay view = display;
        if (response != null) {
            if (response.getBirthDate() != null && !response.getBirthDate().isSuccess()) {
                view.showError(BabyworldRegistrationError.BIRTHDAY_ERROR);
            } else if (response.getChildren() != null
                    && response.getChildren().stream().anyMatch(childResponse -> !childResponse.isSuccess())) {
                view.showError(BabyworldRegistrationError.CHILD_ERROR);
            } else if (response.getAddress() != null) {
                handleAddressValidation(response.getAddress());
            } else if (response.getLegal() != null && !response.getLegal().isSuccess()) {
                view.showError(BabyworldRegistrationError.LEGAL_ERROR);
            } else {
                // Reached when every section is absent or reports success; the registration still
                // failed because the response was unsuccessful, so the generic error is shown.
                view.showError(BabyworldRegistrationError.DEFAULT_ERROR);
            }
        } else {
            view.showError(BabyworldRegistrationError.DEFAULT_ERROR);
        }
    }

    /**
     * Acts on the server's address check. INVALID shows the server's messages; CORRECTED and
     * NOT_FOUND open the address picker; ERROR and any other status show an error.
     */
    private void handleAddressValidation(final AddressValidationResultDto result) {
        final AddressActivityDisplay view = display;
        final AddressValidationResultDto.Status status = result.getStatus();
        final AddressValidationResultDto.AddressStatus addressStatus = result.getAddressStatus();

        switch (status) {
            case INVALID:
                view.showValidationErrors(addressStatus.getMessages());
                break;
            case CORRECTED:
            case NOT_FOUND:
                final AddressDisplayModel correctedDisplayModel;
                // Only CORRECTED with an address builds a suggestion; NOT_FOUND, or CORRECTED
                // without an address, passes null to the picker.
                if (status.equals(AddressValidationResultDto.Status.CORRECTED)) {
                    final AddressValidationResultDto.Address address = result.getAddress();
                    if (address != null) {
                        final AddressDisplayModel.Builder modelBuilder = AddressDisplayModel.empty()
                                .toBuilder()
                                .setStreet(address.getStreet())
                                .setHouseNumber(address.getHouseNumber())
                                .setPostcode(address.getZipCode())
                                .setLocation(address.getCity());

                        // A null or empty addition is skipped, so the suggestion keeps what the
                        // empty model holds for it; setAddressAddition would also reject null.
                        if (!TextUtils.isEmpty(address.getAddressAddition())) {
                            modelBuilder.setAddressAddition(address.getAddressAddition());
                        }
                        correctedDisplayModel = modelBuilder.build();
                    } else {
                        correctedDisplayModel = null;
                    }
                } else {
                    correctedDisplayModel = null;
                }

                // Field names the server marks as corrected are mapped to view types. The set
                // drops duplicates, and a null addressStatus leaves it empty.
                final HashSet<AddressViewType> corrections = new HashSet<>();
                if (addressStatus != null) {
                    for (final String corrected : addressStatus.getCorrected()) {
                        corrections.add(AddressViewType.fromFieldName(corrected));
                    }
                }

                // The picker gets the user's current model alongside the suggestion and the set of
                // corrected fields.
                view.showAddressPicker(displayModel, correctedDisplayModel, corrections);
                break;
            case ERROR:
                view.showError(BabyworldRegistrationError.ADDRESS_VALIDATION_ERROR);
                break;
            default:
                view.showError(BabyworldRegistrationError.DEFAULT_ERROR);
        }
    }

    void markAddressFoundMessageSeen() {
        // Replaces the state with a copy that keeps the child, address and initial-fill values and
        // sets the seen flag to true, which stops the dialog in resume.
        instanceState = new InstanceState(instanceState.getChildInstanceState(), instanceState.getAddressInstanceState(),
                instanceState.isFilledInitially(), true);
    }

    /** The submit button: sends the registration with the form's address. */
    void submit() {
        sendRegistration(false);
    }

    /**
     * Same as submit, except that the retry flag sent to completeBabyweltRegistration is true.
     */
    void retrySubmit() {
        sendRegistration(true);
    }

    /**
     * Applies one field edit. A null value is ignored; otherwise the model is rebuilt only when
     * the value differs from the current one or revalidate is set. Example: street is "Main St"
     * and the value is "Main St" with revalidate false, so nothing happens; with revalidate true
     * the same text is set again with the flag true and redrawn.
     */
    void updateAddressField(final AddressViewType type, final String value, final boolean revalidate) {
        if (value == null) return;

        final AddressDisplayModel.Builder.ValidationWrapper wrapper;
        switch (type) {
            case STREET:
                if (!displayModel.getStreet().equals(value) || revalidate) {
                    wrapper = displayModel.toBuilder()
                            .new ValidationWrapper();
                    wrapper.setStreet(value, revalidate);
                } else {
                    return;
                }
                break;
            case HOUSE_NUMBER:
                if (!displayModel.getHouseNumber().equals(value) || revalidate) {
                    wrapper = displayModel.toBuilder()
                            .new ValidationWrapper();
                    wrapper.setHouseNumber(value, revalidate);
                } else {
                    return;
                }
                break;
            case ADDRESS_ADDITION:
                if (!displayModel.getAddressAddition().equals(value) || revalidate) {
                    wrapper = displayModel.toBuilder()
                            .new ValidationWrapper();
                    wrapper.setAddressAddition(value, revalidate);
                } else {
                    return;
                }
                break;
            case POSTCODE:
                if (!displayModel.getPostcode().equals(value) || revalidate) {
                    wrapper = displayModel.toBuilder()
                            .new ValidationWrapper();
                    wrapper.setPostcode(value, revalidate);
                } else {
                    return;
                }
                break;
            case LOCATION:
                if (!displayModel.getLocation().equals(value) || revalidate) {
                    wrapper = displayModel.toBuilder()
                            .new ValidationWrapper();
                    wrapper.setLocation(value, revalidate);
                } else {
                    return;
                }
                break;
            default:
                // Any other view type leaves the model untouched.
                return;
        }
        // Reached only after a case has set the wrapper, so the view is redrawn only for a real
        // change or a forced revalidation.
        displayModel = wrapper.build();

        display.showAddress(displayModel);
    }

    void setNewsletterAccepted(final boolean accepted) {
        // Unlike field edits there is no equality check: the model is rebuilt and redrawn even
        // when the choice did not change.
        displayModel = displayModel.toBuilder()
                .setNewsletterAccepted(accepted)
                .build();
        display.showAddress(displayModel);
    }

    void publishInstanceState() {
        // Folds the current model into the instance state and hands the result to the display for
        // the child step.
        display.returnToChild(InstanceState.fromAddressDisplayModel(instanceState, displayModel, null));
    }

    /**
     * Stores the merged state under its own key, separate from the intent key read in create.
     */
    public Bundle saveInstanceState(final Bundle bundle) {
        bundle.putParcelable("add_address_saved_instance_state",
                Parcels.wrap(InstanceState.fromAddressDisplayModel(
                        this.instanceState, displayModel, null)));

        return bundle;
    }

    @SuppressWarnings("unused")
    public void restoreInstanceState(final Bundle bundle) {
        final InstanceState savedInstanceState = (InstanceState) Parcels.unwrap(
                bundle.getParcelable("add_address_saved_instance_state"));

        // Without a saved state the current model is kept; either way the form is redrawn.
        if (savedInstanceState != null) {
            this.instanceState = savedInstanceState;
            displayModel = buildDisplayModel(savedInstanceState);
        }
        display.showAddress(displayModel);
    }

    /**
     * Null or whitespace-only input counts as blank: "  " gives false, " 7 " gives true.
     */
    private boolean isNotBlank(final String input) {
        if (input == null) return false;
        return input.trim().length() > 0;
    }
}
