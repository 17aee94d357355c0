/*
 * Registration address step. The screen binds the five address fields, the newsletter switch and
 * the legal links, and forwards every user action to AddressPresenter, which answers through the
 * AddressDisplay methods. Field edits reach the presenter on each text change and again when a
 * field loses focus. renderModel then writes back the values, per-field messages and whether
 * submit is enabled. Dialogs, the address picker, policy screens and both exits open on presenter
 * calls, and instance state is saved and restored through the presenter too.
 */
package de.ralmetra.app.android.babyworld.registration;

import de.ralmetra.app.android.ui.babywelt.registration.AddressInputView;
import de.ralmetra.app.android.ui.babywelt.registration.AddressView;
import de.ralmetra.app.android.ui.babywelt.registration.AddressViewType;
import de.ralmetra.app.android.ui.babywelt.registration.NewsletterAcceptView;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.legalnotes.LegalNotesActivity;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.DialogBuilder;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.PresenterActivity;
import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.databinding.BabyworldRegistrationAddressActivityBinding;
import de.ralmetra.app.android.validation.ValidationError;
import de.ralmetra.app.android.validation.ValidationUtils;
import de.ralmetra.app.android.view.ItemSelectionBottomSheet;
import de.ralmetra.app.android.ui.view.LoadingView;
import de.ralmetra.app.android.webservices.model.babyworld.AddressValidationResult;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.parceler.Parcels;

public class AddressActivity extends PresenterActivity implements AddressDisplay, AddressInputView.Callback {

    /**
     * Views are taken from the binding in onCreate and stay null until then, so no display method
     * may run before it.
     */
    AddressView addressView;
    ImageView backImage;
    TextView legalNotesLink;
    LoadingView loadingView;
    NewsletterAcceptView newsletterView;
    Button submitButton;

    @Override
    protected Presenter createPresenter() {
        // getPresenter is cast to AddressPresenter throughout this class, which holds because this
        // method supplies it.
        return new AddressPresenter();
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final BabyworldRegistrationAddressActivityBinding binding =
                BabyworldRegistrationAddressActivityBinding.inflate(getLayoutInflater());

        addressView = binding.addressView;
        backImage = binding.toolbarLayout.backButton;
        legalNotesLink = binding.policyLink;
        loadingView = binding.progressBar;
        newsletterView = binding.newsletterLayout;
        submitButton = binding.submitButton;

        // Both listeners keep a reference to this activity and reach the presenter only when
        // clicked.
        backImage.setOnClickListener(new BackClickListener(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));

        setContentView(binding.getRoot());
        // The activity is the callback for both text changes and focus changes of the address
        // fields.
        addressView.setAddressInputViewCallback(this);

        backImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_black));

        // The newsletter view gets one runnable for its legal-notes link and one listener for its
        // switch.
        newsletterView.setLegalNotesClickedListener(new NewsletterClickListener(this));
        newsletterView.setSwitchListener(new NewsletterCheckedChangeListener(this));

        // Maps item ids to the document keys passed to LegalNotesActivity. The ids must match
        // those given to the sheet items below; for example, the privacy item carries 3, which
        // resolves to privacyPolicy.
        final SparseArray<String> URL_MAP = new SparseArray<>();
        URL_MAP.put(3, "privacyPolicy");
        URL_MAP.put(2, "participationConditions");
        URL_MAP.put(1, "agb");

        // Items are listed in this order: conditions, privacy, terms. That order does not follow
        // their numeric ids.
        final List<ItemSelectionBottomSheet.Item> items = Arrays.asList(
                new ItemSelectionBottomSheet.Item(
                        R.string.babyworld_legal_notes_hint_conditions_of_participation_link,
                        2
                ),
                new ItemSelectionBottomSheet.Item(
                        R.string.babyworld_legal_notes_hint_privacy_policy_link,
                        3
                ),
                new ItemSelectionBottomSheet.Item(
                        R.string.babyworld_legal_notes_hint_business_terms_link,
                        1
                )
        );
        legalNotesLink.setOnClickListener(new CorrelationId(this, items, URL_MAP));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ((AddressPresenter) getPresenter()).onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        ((AddressPresenter) getPresenter()).onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Nullable
    private Spanned formatValidationErrors(final List<ValidationError> validationErrors) {
        // Returns null for a null or empty list, so a field without errors shows no message.
        // Otherwise the messages are joined into HTML and parsed.
        Spanned errors = null;
        if (validationErrors != null && validationErrors.size() != 0) {
            errors = Html.fromHtml(ValidationUtils.buildErrorMessage(this, validationErrors));
        }
        return errors;
    }

    @Override
    public void renderModel(final AddressDisplayModel addressDisplayModel) {
        addressView.setFieldValue(
                AddressView.InputField.STREET,
                addressDisplayModel.getStreet(),
                formatValidationErrors(addressDisplayModel.getStreetErrors())
        );
        addressView.setFieldValue(
                AddressView.InputField.HOUSE_NUMBER,
                addressDisplayModel.getHouseNumber(),
                formatValidationErrors(addressDisplayModel.getHouseNumberErrors())
        );
        addressView.setFieldValue(
                AddressView.InputField.ADDRESS_ADDITION,
                addressDisplayModel.getAddition(),
                formatValidationErrors(addressDisplayModel.getAdditionErrors())
        );
        addressView.setFieldValue(
                AddressView.InputField.POSTCODE,
                addressDisplayModel.getPostcode(),
                formatValidationErrors(addressDisplayModel.getPostcodeErrors())
        );
        addressView.setFieldValue(
                AddressView.InputField.LOCATION,
                addressDisplayModel.getLocation(),
                formatValidationErrors(addressDisplayModel.getLocationErrors())
        );
        newsletterView.setSwitchChecked(addressDisplayModel.isNewsletterAccepted());
        // Submit is enabled only when all five error lists are empty. The suppressed placeholders
        // from AddressDisplayModel.empty count too, so an untouched form sums to 5 and starts with
        // submit disabled.
        submitButton.setEnabled(
                addressDisplayModel.getStreetErrors().size() +
                        addressDisplayModel.getHouseNumberErrors().size() +
                        addressDisplayModel.getAdditionErrors().size() +
                        addressDisplayModel.getPostcodeErrors().size() +
                        addressDisplayModel.getLocationErrors().size() == 0
        );
    }

    @Override
    public void onFocusChanged(
            final View v,
            final AddressViewType section,
            final boolean hasFocus,
            final String value
    ) {
        // A field is updated with the flag set to true only when it loses focus. While typing,
        // onTextChanged passes false.
        if (!hasFocus) {
            ((AddressPresenter) getPresenter()).updateField(section, value, true);
        }
    }

    @Override
    public void onTextChanged(
            final AddressViewType section,
            final String value
    ) {
        ((AddressPresenter) getPresenter()).updateField(section, value, false);
    }

    @Override
    public void setLoading(final boolean show) {
        // Showing loading disables submit. Hiding it enables submit again, until the next
        // renderModel sets it from the errors.
        if (show) {
            loadingView.setVisibility(View.VISIBLE);
            submitButton.setEnabled(false);
        } else {
            loadingView.setVisibility(View.GONE);
            submitButton.setEnabled(true);
        }
    }

    @Override
    public void showRegistrationError(final AddressPresenter.BabyworldRegistrationError error) {
        // No message text is passed, so the dialog uses the error's message resource.
        showErrorDialog(error, null);
    }

    @Override
    public void showAddressPicker(
            @NonNull final AddressDisplayModel inputAddress,
            final AddressDisplayModel mappedAddress,
            final Set<AddressViewType> invalidFields
    ) {
        // A new picker is created on each call and shown under the tag choose_address_fragment.
        final AddressPicker fragment = new AddressPicker();
        fragment.setAddresses(inputAddress, mappedAddress, invalidFields);
        fragment.show(getSupportFragmentManager(), "choose_address_fragment");
    }

    @Override
    public void showValidationErrors(@NonNull final Iterable<AddressValidationResult.FieldErrorMessage> validationErrors) {
        final StringBuilder builder = new StringBuilder();
        // Builds one HTML line per error: the field label in bold, a dash, then the text. Every
        // entry after the first is preceded by <br>.
        for (final AddressValidationResult.FieldErrorMessage errorMessage : validationErrors) {
            if (builder.length() > 0) {
                builder.append("<br>");
            }
            builder.append("<b>");
            final String fieldName = errorMessage.getField();
            // A field name with no matching AddressViewType falls back to the raw name from the
            // result.
            final AddressViewType section = AddressViewType.fromFieldName(fieldName);
            builder.append(section != null ? getString(section.getHint()) : fieldName);
            builder.append("</b>");
            builder.append(" - ");
            builder.append(errorMessage.getText());
        }
        final String message = builder.toString();
        // An empty iterable leaves the builder empty, so the generic fallback text is shown
        // instead.
        showErrorDialog(null, message.length() == 0
                ? getString(R.string.address_validation_invalid_fallback)
                : Html.fromHtml(message)
        );
    }

    @Override
    public void showPolicy(@Nullable final Policy policy) {
        final Intent intent;
        // Without a loaded policy, the newsletter document is loaded by key rather than shown
        // directly.
        if (policy == null) {
            intent = LegalNotesActivity.createLoadIntent(
                    this, "106", "newsletter", 1
            );
        } else {
            intent = LegalNotesActivity.createIntent(this, policy);
        }
        startActivity(intent);
    }

    @Override
    public void navigateToChild(final InstanceState instanceState) {
        final Intent intent = ChildActivity.createStartIntent(this);
        // The instance state travels as a Parceler wrapper under intent_instance_state.
        intent.putExtra("intent_instance_state", Parcels.wrap(instanceState));
        startActivity(intent);
        // The slide animation is set right after startActivity and finish, as
        // overridePendingTransition requires.
        finish();
        overridePendingTransition(R.anim.activity_right_to_left_in, R.anim.activity_right_to_left_out);
    }

    @Override
    public void navigateToConfirmation() {
        // The confirmation screen is opened by a string name, and this screen finishes so back
        // does not return to the address step.
        final Intent intent = BaseActivity.createIntent(this, "de.ralmetra.app.android.babyworld.registration.confirmation");
        startActivity(intent);
        finish();
    }

    @Override
    public void showErrorMessage(final int titleRes, final int messageRes) {
        // Unlike showErrorDialog, this alert has a title, and its button only dismisses without
        // telling the presenter.
        final DialogBuilder.Alert alert = DialogBuilder.alert(this, messageRes);
        alert.setTitleRes(titleRes);
        alert.setPositiveListener(new DismissClickListener(this));
        alert.show();
    }
    private void showErrorDialog(
            final AddressPresenter.BabyworldRegistrationError error,
            final CharSequence message
    ) {
        // A given message wins over the error. With a null message, the error must be non-null or
        // getMessageResId fails.
        final DialogBuilder.Alert alert = DialogBuilder
                .alertWithMessage(this,
                        message != null
                                ? message.toString()
                                : getResources().getString(error.getMessageResId())
                );
        // The listener keeps the error, which is null when the dialog shows validation errors.
        alert.setPositiveListener(new ErrorDialogClickListener(this, error));
        alert.show();
    }

    @Override
    public void onBackPressed() {
        ((AddressPresenter) getPresenter()).publishInstanceState();
    }

    /**
     * The back arrow goes the same way as the back key.
     */
    static class BackClickListener implements View.OnClickListener {
        private final AddressActivity activity;

        BackClickListener(AddressActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.onBackPressed();
        }
    }

    /**
     * Submit hands the form to the presenter. Enabling and disabling the button happen in
     * renderModel and setLoading.
     */
    static class SubmitClickListener implements View.OnClickListener {
        private final AddressActivity activity;

        SubmitClickListener(AddressActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            ((AddressPresenter) activity.getPresenter()).submitAddress();
        }
    }

    /**
     * The newsletter text's link loads the newsletter policy, which the presenter then shows.
     */
    static class NewsletterClickListener implements Runnable {
        private final AddressActivity activity;

        NewsletterClickListener(AddressActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            ((AddressPresenter) activity.getPresenter()).loadNewsletterPolicy();
        }
    }

    /**
     * Every change of the newsletter checkbox goes to the presenter, including unchecking.
     */
    static class NewsletterCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private final AddressActivity activity;

        NewsletterCheckedChangeListener(AddressActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ((AddressPresenter) activity.getPresenter()).setNewsletterAccepted(isChecked);
        }
    }

    /**
     * The legal notes link opens the sheet of legal notes; the picked item's key (URL_MAP) is
     * loaded for the Babywelt campaign, as showPolicy does for the newsletter.
     */
    static class CorrelationId implements View.OnClickListener {
        private final AddressActivity activity;
        /**
         * Handed to each new sheet. urlMap resolves the id that the picked item carries.
         */
        private final List<ItemSelectionBottomSheet.Item> items;
        private final SparseArray<String> urlMap;

        CorrelationId(AddressActivity activity, List<ItemSelectionBottomSheet.Item> items, SparseArray<String> urlMap) {
            this.activity = activity;
            this.items = items;
            this.urlMap = urlMap;
        }

        @Override
        public void onClick(View view) {
            final ItemSelectionBottomSheet sheet = new ItemSelectionBottomSheet();
            final Bundle arguments = new Bundle();
            // The items go to the sheet as a Parceler-wrapped argument under legal_notes.
            arguments.putParcelable("legal_notes", Parcels.wrap(items));
            sheet.setArguments(arguments);
            // The picked id is looked up in urlMap. An id missing from the map gives null as the
            // document key.
            sheet.setItemClickedListener(id -> activity.startActivity(
                    LegalNotesActivity.createLoadIntent(activity, "106", urlMap.get(id), 1)));
            // Each click shows a new sheet under the legal_notes tag.
            sheet.show(activity.getSupportFragmentManager(), "legal_notes");
        }
    }

    /**
     * Closes the error message dialog and nothing more.
     */
    static class DismissClickListener implements DialogInterface.OnClickListener {
        private final AddressActivity activity;

        DismissClickListener(AddressActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * Marks the address-found message as seen whichever error closed the dialog.
     */
    static class ErrorDialogClickListener implements DialogInterface.OnClickListener {
        private final AddressActivity activity;
        private final AddressPresenter.BabyworldRegistrationError error;

        ErrorDialogClickListener(AddressActivity activity, AddressPresenter.BabyworldRegistrationError error) {
            this.activity = activity;
            this.error = error;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            ((AddressPresenter) activity.getPresenter()).markAddressFoundSeen();
        }
    }
}
