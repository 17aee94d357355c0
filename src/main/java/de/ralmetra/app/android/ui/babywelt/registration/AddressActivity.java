/*
 * Address step of the registration flow. The user edits the address fields, toggles the
 * newsletter, opens legal notes and submits. AddressPresenter does the work and calls back through
 * AddressActivityDisplay. Each field edit reaches updateAddressField. showAddress redraws every
 * field with its validation messages and enables submit only when no field has errors. The
 * presenter's state is saved and restored along with the activity's. returnToChild reopens the
 * child screen with a state, and navigateToConfirmation moves on to the confirmation screen.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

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
import de.ralmetra.app.android.models.legals.Policy;
import de.ralmetra.app.android.databinding.BabyworldRegistrationAddressActivityBinding;
import de.ralmetra.app.android.ui.account.legalnotes.LegalNoteFragment;
import de.ralmetra.app.android.ui.account.legalnotes.LoadStrategy;
import de.ralmetra.app.android.ui.shared.IntentsKt;
import de.ralmetra.app.android.ui.shared.controller.Presenter;
import de.ralmetra.app.android.ui.shared.controller.PresenterActivity;
import de.ralmetra.app.android.ui.shared.view.DialogBuilder;
import de.ralmetra.app.android.ui.validation.ValidationError;
import de.ralmetra.app.android.ui.validation.ValidationUtils;
import de.ralmetra.app.android.ui.view.ItemSelectionBottomSheet;
import de.ralmetra.app.android.ui.view.LoadingView;
import de.ralmetra.app.web.account.model.AddressValidationResultDto;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.parceler.Parcels;

public class AddressActivity extends PresenterActivity implements AddressActivityDisplay,
    AddressInputView.Callback {

  public static final int REQUEST_NONE = 0;

  private AddressView addressView;
  private ImageView backButton;
  private TextView policyLink;
  private LoadingView loadingView;
  private NewsletterAcceptView newsletterView;
  private Button submitButton;

  @Override
  public Presenter createPresenter() {
    // Built with plain construction, without the component injection the child screens apply to
    // their presenters.
    return new AddressPresenter();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final BabyworldRegistrationAddressActivityBinding binding =
        BabyworldRegistrationAddressActivityBinding.inflate(getLayoutInflater());

    addressView = binding.addressView;
    backButton = binding.toolbar.backButton;
    policyLink = binding.policyLink;
    loadingView = binding.loadingView;
    newsletterView = binding.newsletterView;
    submitButton = binding.submitButton;

    backButton.setOnClickListener(v -> onBackRequested());
    submitButton.setOnClickListener(v -> ((AddressPresenter) presenter).submit());
    setContentView(binding.getRoot());
    // This activity receives the address view's focus and text callbacks, which feed
    // updateAddressField.
    addressView.setAddressInputViewCallback(this);
    backButton.setImageDrawable(
        ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_black_24));
    // The newsletter's legal-notes link shows the newsletter policy.
    newsletterView.setLegalNotesClickedListener(() -> ((AddressPresenter) presenter).loadNewsletterPolicy());
    // Each switch change goes straight to the presenter. showAddress later sets the switch from
    // the model.
    newsletterView.setSwitchListener((button, isChecked) -> onNewsletterChecked(this, button, isChecked));

    // Maps the sheet's item ids to the request type names given to loadLegalNote. For example,
    // picking the privacy item (id 3) loads "privacyPolicy". An id that is not in the map gives
    // null from SparseArray.get.
    final SparseArray<String> policyRequestTypes = new SparseArray<>();
    policyRequestTypes.put(3, "privacyPolicy");
    policyRequestTypes.put(2, "participationConditions");
    policyRequestTypes.put(1, "agb");

    // Display order differs from id order: participation conditions (2), privacy (3), agb (1). The
    // ids must match the keys above.
    final List<ItemSelectionBottomSheet.Item> items =
        Arrays.asList(
            new ItemSelectionBottomSheet.Item(R.string.lorrilix_legal_note_participation_conditions_menu_item, 2),
            new ItemSelectionBottomSheet.Item(R.string.lorrilix_legal_note_privacy_menu_item, 3),
            new ItemSelectionBottomSheet.Item(R.string.lorrilix_legal_note_agb_menu_item, 1));

    // The link opens the sheet of legal notes; the picked one is loaded by its request type.
    policyLink.setOnClickListener(v -> {
      final ItemSelectionBottomSheet sheet = new ItemSelectionBottomSheet();
      final Bundle arguments = new Bundle();
      // The items reach the sheet wrapped by Parceler in its arguments under "legal_notes".
      arguments.putParcelable("legal_notes", Parcels.wrap(items));
      sheet.setArguments(arguments);
      sheet.setListener(id -> ((AddressPresenter) presenter).loadLegalNote(policyRequestTypes.get(id)));
      sheet.show(getSupportFragmentManager(), "legal_notes");
    });
  }

  /**
   * Called when the dialog from showDialogMessage is dismissed, so the presenter records that the
   * address-found message was seen.
   */
  public static void onErrorDialogConfirmed(final AddressActivity activity, DialogInterface dialog,
      final int which) {
    ((AddressPresenter) activity.presenter).markAddressFoundMessageSeen();
  }

  public static void onNewsletterChecked(final AddressActivity activity, final CompoundButton button,
      final boolean isChecked) {
    ((AddressPresenter) activity.presenter).setNewsletterAccepted(isChecked);
  }

  @Override
  public void showDialogMessage(int titleId, int messageId) {
    // The message is resolved from its resource id through the context the dialog hands to the
    // provider.
    final DialogBuilder.Alert alert = new DialogBuilder.Alert(this, context -> context.getString(messageId));
    alert.setTitle(getString(titleId));
    alert.setDismissListener((dialog, which) -> onErrorDialogConfirmed(this, dialog, which));
    alert.show();
  }

  @Override
  public void showError(AddressPresenter.BabyworldRegistrationError error) {
    // message is null here, so the text comes from error.
    showAlert(error, null);
  }

  @Override
  public void returnToChild(final InstanceState instanceState) {
    Intent intent = ChildActivity.createStartIntent(this);
    // Uses the same "intent_instance_state" key as EditChildActivity.createIntent, with the state
    // wrapped by Parceler.
    intent.putExtra("intent_instance_state", Parcels.wrap(instanceState));
    startActivity(intent);
    finish();
    // Called after finish() so the closing transition applies to this screen's exit.
    overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
  }

  @Override
  public void setLoading(boolean isLoading) {
    // Submit stays disabled for as long as loading is shown.
    if (isLoading) {
      loadingView.setLoading(true);
      submitButton.setEnabled(false);
    } else {
      loadingView.setLoading(false);
      submitButton.setEnabled(true);
    }
  }

  @Override
  public void showAddressPicker(@NonNull AddressDisplayModel userAddress,
      AddressDisplayModel requestAddress, Set<AddressViewType> matchingAddressFields) {
    // The picker's fields are set directly before show. matchingAddressFields tells the picker
    // which fields to highlight.
    AddressPicker picker = new AddressPicker();
    picker.primaryAddress = userAddress;
    picker.secondaryAddress = requestAddress;
    picker.highlightedTypes = matchingAddressFields;
    picker.show(getSupportFragmentManager(), "choose_address_fragment");
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    // The presenter's state is read back only after super has restored the views.
    super.onRestoreInstanceState(savedInstanceState);
    ((AddressPresenter) presenter).restoreInstanceState(savedInstanceState);
  }

  @Override
  protected void onSaveInstanceState(@NonNull Bundle outState) {
    ((AddressPresenter) presenter).saveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void showValidationErrors(
      @NonNull Iterable<AddressValidationResultDto.FieldErrorMessage> errors) {
    // Each error becomes "<b>field</b> - text", and errors are joined with <br>. When
    // AddressViewType knows the field name, the field's hint replaces the raw name. For example, a
    // postcode error and a location error give "<b>postcode hint</b> - a<br><b>location hint</b> -
    // b".
    final StringBuilder sb = new StringBuilder();
    for (final AddressValidationResultDto.FieldErrorMessage error : errors) {
      if (sb.length() > 0) {
        sb.append("<br>");
      }
      sb.append("<b>");
      String fieldName = error.getField();
      AddressViewType type = AddressViewType.fromFieldName(fieldName);
      if (type != null) {
        fieldName = getString(type.getHint());
      }
      sb.append(fieldName);
      sb.append("</b>");
      sb.append(" - ").append(error.getText());
    }

    final String message = sb.toString();
    // An empty error list shows the generic validation message instead of empty HTML.
    showAlert(null, message.length() == 0 ? getString(R.string.validation_error_alert_message)
        : Html.fromHtml(message));
  }

  @Override
  public void onFocusChanged(View view, AddressViewType type, boolean hasFocus, String value) {
    // Leaving a field sends true. Each change while typing sends false through onTextChanged.
    if (!hasFocus) {
      ((AddressPresenter) presenter).updateAddressField(type, value, true);
    }
  }

  @Override
  public void onTextChanged(AddressViewType type, String value) {
    ((AddressPresenter) presenter).updateAddressField(type, value, false);
  }

  @Override
  public void navigateToConfirmation() {
    startActivity(IntentsKt.createIntent(this, ConfirmationActivity.class, null));
    finish();
  }

  @Override
  public void showAddress(AddressDisplayModel model) {
    // Each field gets its value plus its own errors as HTML, or null when it has none.
    addressView.setFieldValue(AddressView.InputField.STREET, model.getStreet(),
        getValidationHtml(model.getStreetValidationErrors()));
    addressView.setFieldValue(AddressView.InputField.HOUSE_NUMBER, model.getHouseNumber(),
        getValidationHtml(model.getHouseNumberValidationErrors()));
    addressView.setFieldValue(AddressView.InputField.ADDRESS_ADDITION, model.getAddressAddition(),
        getValidationHtml(model.getAddressAdditionValidationErrors()));
    addressView.setFieldValue(AddressView.InputField.POSTCODE, model.getPostcode(),
        getValidationHtml(model.getPostcodeValidationErrors()));
    addressView.setFieldValue(AddressView.InputField.LOCATION, model.getLocation(),
        getValidationHtml(model.getLocationValidationErrors()));

    newsletterView.setSwitchChecked(model.isNewsletterAccepted());

    // Enabled only when all five error lists are empty. For example, one postcode error makes the
    // sum 1 and disables submit.
    submitButton.setEnabled(model.getStreetValidationErrors().size() + model.getHouseNumberValidationErrors().size()
        + model.getAddressAdditionValidationErrors().size() + model.getPostcodeValidationErrors().size()
        + model.getLocationValidationErrors().size() == 0);
  }

  @Nullable
  private Spanned getValidationHtml(List<ValidationError> validationErrors) {
    // A null list and an empty list both give null, meaning no error text for that field.
    if (validationErrors == null || validationErrors.size() == 0) {
      return null;
    }
    return Html.fromHtml(ValidationUtils.INSTANCE.buildErrorMessage(this, validationErrors));
  }

  private void showAlert(final AddressPresenter.BabyworldRegistrationError error,
      @Nullable final CharSequence message) {
    // message takes priority. error is read only when message is null, so at least one of them
    // must be non-null.
    final String text = message != null ? message.toString() : getResources().getString(error.getText());
    // (The activity's error listener of the compiled code is not in the tree; OK only closes.)
    final DialogBuilder.Alert alert = new DialogBuilder.Alert(this, context -> text);
    alert.show();
  }

  /**
   * Returns true whatever the presenter does. The presenter only publishes its state here.
   */
  public boolean onBackRequested() {
    ((AddressPresenter) presenter).publishInstanceState();
    return true;
  }

  @Override
  public void showLegalNote(@Nullable Policy policy) {
    // A policy that is already loaded is shown from its raw content. Without one, the note is
    // loaded over the network by fixed id and type strings.
    if (policy != null) {
      LegalNoteFragment.Companion.newInstance(policy, null, null, LoadStrategy.RAW)
          .show(getSupportFragmentManager(), LegalNoteFragment.Companion.getTAG());
    } else {
      LegalNoteFragment.Companion.newInstance(null, "106", "newsletter", LoadStrategy.NETWORK)
          .show(getSupportFragmentManager(), LegalNoteFragment.Companion.getTAG());
    }
  }
}
