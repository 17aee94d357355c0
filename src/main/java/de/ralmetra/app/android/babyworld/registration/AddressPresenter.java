/*
 * Drives the address step of the baby world registration, keeping the form as an immutable
 * AddressDisplayModel plus an InstanceState that also carries the earlier child step. onCreate
 * must run first: it injects dependencies and builds both from the intent extra, or from an empty
 * model. Field edits are validated through the builder's ValidationWrapper and re-rendered.
 * submitAddress and address-picker selections send the registration through AccountManager, and
 * the response leads to the confirmation screen, an error message, field messages or the address
 * picker. onResume registers for bus events and onPause cancels pending requests and unregisters.
 */
package de.ralmetra.app.android.babyworld.registration;

import de.ralmetra.app.android.ui.babywelt.registration.AddressViewType;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import de.greenrobot.event.Subscribe;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.account.AccountManager;
import de.ralmetra.app.android.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.util.EventBusHelper;
import de.ralmetra.app.android.business.util.ExceptionUtils;
import de.ralmetra.app.android.business.util.HttpErrorTransformer;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.util.StringUtils;
import de.ralmetra.app.android.webservices.model.babyworld.AddressValidationResult;
import de.ralmetra.app.android.webservices.model.babyworld.BabyworldResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;

import javax.inject.Inject;

import org.parceler.Parcels;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public class AddressPresenter extends Presenter<AddressDisplay> {

	@Inject
	AccountInfo accountInfo;
	@Inject
	AccountManager accountManager;

	@Inject
	LegalNoteManager legalNoteManager;
	/**
	 * Both subscriptions are kept so that onPause can cancel a policy load or submission still in
	 * flight.
	 */
	private Disposable policyDisposable;
	private Disposable submitDisposable;

	/**
	 * Replaced, never changed in place; every change is followed by renderModel so the view
	 * matches this field.
	 */
	private AddressDisplayModel addressModel;
	/**
	 * Holds the child step's state and the address-found flags; withAddress merges the current
	 * model into it whenever it is saved or handed on.
	 */
	private InstanceState instanceState;

	void loadNewsletterPolicy() {
		// The spinner stays until onPolicyLoaded or onPolicyError clears it.
		getView().setLoading(true);

		// The campaign's first legal note is the newsletter notice; an empty list fails and
		// goes to onPolicyError.
		policyDisposable = legalNoteManager.fetchLegalNotes("106")
			.map(policies -> policies.get(0))
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(policy -> onPolicyLoaded(policy), throwable -> onPolicyError(throwable));
	}

	void markAddressFoundSeen() {
		// Sets the flag that onResume checks, so the address-found dialog is not shown again.
		instanceState = instanceState.markAddressFoundMessageAsSeen();
	}

	/**
	 * A null value is ignored. The model is rebuilt and re-rendered only when the value differs or
	 * a message is forced: with street "Main", updateField(STREET, "Main", false) does nothing,
	 * while passing true re-validates and shows the message.
	 */
	void updateField(final AddressViewType type, final String value, boolean showValidationMessage) {
		if (value == null) {
			return;
		}

		switch (type) {
			case STREET: {
				if (!addressModel.getStreet().equals(value) || showValidationMessage) {
					final AddressDisplayModel.Builder.ValidationWrapper wrapper =
							new AddressDisplayModel.Builder.ValidationWrapper(addressModel.toBuilder());
					wrapper.validateStreet(value, showValidationMessage);
					addressModel = wrapper.build();
					getView().renderModel(addressModel);
				}

				break;
			}
			case HOUSE_NUMBER: {
				if (!addressModel.getHouseNumber().equals(value) || showValidationMessage) {
					final AddressDisplayModel.Builder.ValidationWrapper wrapper =
							new AddressDisplayModel.Builder.ValidationWrapper(addressModel.toBuilder());
					wrapper.validateHouseNumber(value, showValidationMessage);
					addressModel = wrapper.build();
					getView().renderModel(addressModel);
				}

				break;
			}
			case ADDRESS_ADDITION: {
				if (!addressModel.getAddition().equals(value) || showValidationMessage) {
					final AddressDisplayModel.Builder.ValidationWrapper wrapper =
							new AddressDisplayModel.Builder.ValidationWrapper(addressModel.toBuilder());
					wrapper.validateAddition(value, showValidationMessage);
					addressModel = wrapper.build();
					getView().renderModel(addressModel);
				}

				break;
			}
			case POSTCODE: {
				if (!addressModel.getPostcode().equals(value) || showValidationMessage) {
					final AddressDisplayModel.Builder.ValidationWrapper wrapper =
							new AddressDisplayModel.Builder.ValidationWrapper(addressModel.toBuilder());
					wrapper.validatePostcode(value, showValidationMessage);
					addressModel = wrapper.build();
					getView().renderModel(addressModel);
				}

				break;
			}
			case LOCATION: {
				if (!addressModel.getLocation().equals(value) || showValidationMessage) {
					final AddressDisplayModel.Builder.ValidationWrapper wrapper =
							new AddressDisplayModel.Builder.ValidationWrapper(addressModel.toBuilder());
					wrapper.validateLocation(value, showValidationMessage);
					addressModel = wrapper.build();
					getView().renderModel(addressModel);
				}

				break;
			}
			// Any other type leaves the model unchanged and renders nothing.
			default: {
				// do nothing for unknown field
			}
		}
	}

	void setNewsletterAccepted(boolean isAccepted) {
		addressModel = addressModel.toBuilder()
				.setNewsletterAccepted(isAccepted)
				.build();
		getView().renderModel(addressModel);
	}

	void submitAddress() {
		// Passes true so the server's validation errors are reported for a submit the user
		// started.
		sendRegistration(true);
	}

	public Bundle onSaveInstanceState(Bundle outState) {
		// The key must match the one read in onRestoreInstanceState.
		final InstanceState result = InstanceState.withAddress(instanceState, addressModel);
		outState.putParcelable("add_address_saved_instance_state", Parcels.wrap(result));
		return outState;
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		final InstanceState state =
				Parcels.unwrap(savedInstanceState.getParcelable("add_address_saved_instance_state"));
		// Without saved state the model from onCreate is kept, but it is still rendered.
		if (state != null) {
			instanceState = state;
			addressModel = createModelFromState(state);
		}
		getView().renderModel(addressModel);
	}

	void publishInstanceState() {
		getView().navigateToChild(InstanceState.withAddress(instanceState, addressModel));
	}

	// region event callbacks
	@Subscribe
	public void onAddressSelected(AddressPicker.AddressSelectedEvent event) {
		// The addition is not copied, so the user's own addition survives the pick. The
		// registration is then re-sent without validation messages.
		final AddressDisplayModel address = event.getAddress();
		updateField(AddressViewType.STREET, address.getStreet(), false);
		updateField(AddressViewType.HOUSE_NUMBER, address.getHouseNumber(), false);
		updateField(AddressViewType.POSTCODE, address.getPostcode(), false);
		updateField(AddressViewType.LOCATION, address.getLocation(), false);
		sendRegistration(false);
	}
	// endregion

	// region presenter lifecycle
	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState) {
		Injector.getAppComponent().injectAddressPresenter(this);

		addressModel = AddressDisplayModel.empty();

		// If the extra is missing or is not an InstanceState, the form starts empty. Otherwise the
		// fields are rebuilt and validated from it.
		if (getIntent().getParcelableExtra("intent_instance_state") == null
				|| !(Parcels.unwrap(getIntent().getParcelableExtra("intent_instance_state")) instanceof InstanceState)) {
			instanceState = InstanceState.withAddress(null, addressModel);
		} else {
			addressModel = createModelFromState(Parcels.unwrap(getIntent().getParcelableExtra("intent_instance_state")));
			instanceState = InstanceState.withAddress(Parcels.unwrap(getIntent().getParcelableExtra("intent_instance_state")), addressModel);
		}
	}

	@Override
	public void onPause() {
		// Cancelling here keeps late callbacks from reaching a paused view. Unregistering pairs
		// with the register call in onResume.
		RxUtils.disposeQuietly(policyDisposable);
		RxUtils.disposeQuietly(submitDisposable);
		EventBusHelper.unregister(this);
	}

	@Override
	public void onResume() {
		EventBusHelper.register(this);

		getView().renderModel(addressModel);

		// Shown on each resume until markAddressFoundSeen is called.
		if (instanceState.isFilledInitially() && !instanceState.isAddressFoundMessageSeen()) {
			getView().showErrorMessage(R.string.address_validation_address_found_message_title, R.string.address_validation_address_found_message);
		}
	}
	// endregion

	private void sendRegistration(boolean showValidationErrors) {
		getView().setLoading(true);

		submitDisposable = accountManager.registerBabyworld(accountInfo.getAccountId(), instanceState.getChildInstanceState(), addressModel, showValidationErrors)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(response -> handleSubmitResponse(response), throwable -> handleRegistrationError(throwable));
	}

	private void handleRegistrationError(Throwable throwable) {
		getView().setLoading(false);
		Timber.e(throwable, "Error babyworld registration:  %s", throwable.getMessage());
		// Network failures are checked first, so they never show as a status code error.
		if (ExceptionUtils.isNetworkException(throwable)) {
			getView().showRegistrationError(BabyworldRegistrationError.NETWORK_ERROR);
		} else if (throwable instanceof HttpException) {
			getView().showRegistrationError(BabyworldRegistrationError.STATUS_CODE_ERROR);
		} else {
			getView().showRegistrationError(BabyworldRegistrationError.DEFAULT_ERROR);
		}
	}

	private void onPolicyLoaded(Policy policy) throws Exception {
		getView().setLoading(false);
		getView().showPolicy(policy);
	}

	private void onPolicyError(Throwable throwable) throws Exception {
		Timber.e(throwable, "Error loading babywelt newsletter notice: %s", throwable.getMessage());
		getView().setLoading(false);
		getView().showPolicy(null);
	}

	private void handleSubmitResponse(Response<BabyworldResponse> response) {
		getView().setLoading(false);
		if (response.isSuccessful()) {
			getView().navigateToConfirmation();
		} else if (response.errorBody() != null && response.code() == 400) {
			handleRegistrationResponse((BabyworldResponse) HttpErrorTransformer.fromResponse(response, BabyworldResponse.class).body);
		} else {
			getView().showRegistrationError(BabyworldRegistrationError.DEFAULT_ERROR);
		}
	}

	/**
	 * A field's message is shown only when its restored value is non-blank, so a blank street is
	 * validated silently instead of showing an error at once.
	 */
	private AddressDisplayModel createModelFromState(final InstanceState instanceState) {
		final AddressDisplayModel.Builder.ValidationWrapper wrapper =
				new AddressDisplayModel.Builder.ValidationWrapper(AddressDisplayModel.empty().toBuilder());
		final String street = instanceState.getAddressInstanceState().getStreet();
		wrapper.validateStreet(street, isNotBlank(street));
		final String houseNumber = instanceState.getAddressInstanceState().getHouseNumber();
		wrapper.validateHouseNumber(houseNumber, isNotBlank(houseNumber));
		final String addition = instanceState.getAddressInstanceState().getAddressAddition();
		wrapper.validateAddition(addition, isNotBlank(addition));
		final String postcode = instanceState.getAddressInstanceState().getPostcode();
		wrapper.validatePostcode(postcode, isNotBlank(postcode));
		final String location = instanceState.getAddressInstanceState().getLocation();
		wrapper.validateLocation(location, isNotBlank(location));
		wrapper.setNewsletterAccepted(instanceState.getAddressInstanceState().isBabyworldNewsletterAccepted());
		return wrapper.build();
	}

	/**
	 * Checks run in a fixed order: birth date, children, address, legal. A failed child ends the
	 * chain, so address and legal results are then not examined.
	 */
	private void handleRegistrationResponse(BabyworldResponse response) {
		if (response == null) {
			getView().showRegistrationError(BabyworldRegistrationError.DEFAULT_ERROR);
		} else if (response.getBirthDate() != null && !response.getBirthDate().isSuccess()) {
			getView().showRegistrationError(BabyworldRegistrationError.BIRTHDAY_ERROR);
		} else if (response.getChildren() != null
				&& response.getChildren().stream().anyMatch(child -> !child.isSuccess())) {
			getView().showRegistrationError(BabyworldRegistrationError.CHILD_ERROR);
		} else if (response.getAddress() != null) {
			handleAddressValidation(response.getAddress());
		} else if (response.getLegal() != null && !response.getLegal().isSuccess()) {
			getView().showRegistrationError(BabyworldRegistrationError.LEGAL_ERROR);
		} else {
			// Reached when every present section succeeded, even though the status was 400.
			getView().showRegistrationError(BabyworldRegistrationError.DEFAULT_ERROR);
		}
	}

	/**
	 * CORRECTED and NOT_FOUND both open the picker. Only CORRECTED with an address yields a
	 * suggested model, otherwise found stays null.
	 */
	private void handleAddressValidation(AddressValidationResult validationResult) {
		final AddressValidationResult.Status validationResultStatus = validationResult.getStatus();
		final AddressValidationResult.AddressStatus addressStatus = validationResult.getAddressStatus();
		switch (validationResultStatus) {
			case CORRECTED:
			case NOT_FOUND: {
				AddressDisplayModel found = null;
				if (validationResultStatus.equals(AddressValidationResult.Status.CORRECTED)) {
					final AddressValidationResult.Address address = validationResult.getAddress();
					if (address != null) {
						final AddressDisplayModel.Builder addressDisplayModelBuilder = AddressDisplayModel.empty()
								.toBuilder()
								.setStreet(address.getStreet())
								.setHouseNumber(address.getHouseNumber())
								.setPostcode(address.getZipCode())
								.setLocation(address.getCity());

						// An empty suggested addition keeps the empty model's default instead of
						// overwriting it.
						if (!StringUtils.isNullOrEmpty(address.getAddressAddition())) {
							addressDisplayModelBuilder.setAddition(address.getAddressAddition());
						}

						found = addressDisplayModelBuilder.build();
					}
				}


				// Field names the server marks as corrected are mapped to view types. The set
				// stays empty when there is no address status.
				HashSet<AddressViewType> corrected = new HashSet<>();
				if (addressStatus != null) {
					for (String correctedField : addressStatus.getCorrected()) {
						corrected.add(AddressViewType.fromFieldName(correctedField));
					}
				}

				// call address picker with stored previous state and model with suggested fixes
				getView().showAddressPicker(addressModel, found, corrected);
				break;
			}
			case INVALID: {
				// Per-field messages come from the address status.
				getView().showValidationErrors(addressStatus.getMessages());
				break;
			}
			case ERROR: {
				getView().showRegistrationError(BabyworldRegistrationError.ADDRESS_VALIDATION_ERROR);
				break;
			}
			default:
				// Any status not listed above falls back to the generic message.
				getView().showRegistrationError(BabyworldRegistrationError.DEFAULT_ERROR);
		}
	}

	private boolean isNotBlank(String value) {
		if (value == null) {
			return false;
		}
		// Whitespace counts as blank: "  " trims to length 0 and gives false.
		return value.toString().trim().length() > 0;
	}

	/**
	 * Each error carries the string resource the view displays for it.
	 */
	enum BabyworldRegistrationError {
		NETWORK_ERROR(R.string.internet_needed_message),
		STATUS_CODE_ERROR(R.string.babyworld_status_code_error),
		BIRTHDAY_ERROR(R.string.babyworld_birthday_error),
		CHILD_ERROR(R.string.babyworld_child_error),
		LEGAL_ERROR(R.string.babyworld_legal_error),
		ADDRESS_VALIDATION_ERROR(R.string.address_validation_error_message),
		DEFAULT_ERROR(R.string.placeholder_general_error_message);

		private final int messageResId;

		BabyworldRegistrationError(@StringRes int messageResId) {
			this.messageResId = messageResId;
		}

		public int getMessageResId() {
			return this.messageResId;
		}
	}
}
