/*
 * Turns an address validation result into feedback shown on the given activity. A corrected or
 * not-found address opens an AddressPicker with the user's entry, the suggested address when
 * corrected, and the corrected fields marked. An invalid address joins the per-field messages into
 * one dialog text. An error status shows a fixed message, and an unknown status shows a toast.
 */
package de.ralmetra.app.android.profile.address

import android.text.Html
import androidx.fragment.app.FragmentActivity
import de.ralmetra.app.android.R
import de.ralmetra.app.android.babyworld.registration.AddressDisplayModel
import de.ralmetra.app.android.babyworld.registration.AddressPicker
import de.ralmetra.app.android.ui.babywelt.registration.AddressViewType
import de.ralmetra.app.android.core.createSimpleDialogWithDefaults
import de.ralmetra.app.android.util.ErrorHandler
import de.ralmetra.app.android.util.StringUtils
import de.ralmetra.app.android.webservices.model.babyworld.AddressValidationResult

class AddressValidationResultHandler constructor(private val activity: FragmentActivity) {

  private fun showMessage(message: String) {
    activity.createSimpleDialogWithDefaults(message = message)
  }

  fun handleValidationResult(validationResult: AddressValidationResult,
                             addressEdit: AddressEdit) {
    val status = validationResult.status
    val addressStatus = validationResult.addressStatus
    val address = validationResult.address
    when (status) {
      AddressValidationResult.Status.CORRECTED,
      AddressValidationResult.Status.NOT_FOUND -> {
        // Only a CORRECTED status supplies a suggestion; for NOT_FOUND the picker gets null as the
        // second address.
        val correctedAddress =
          if (status == AddressValidationResult.Status.CORRECTED) AddressDisplayModel.empty()
            .toBuilder()
            .setStreet(address.street)
            .setHouseNumber(address.houseNumber)
            .setPostcode(address.zipCode)
            .setLocation(address.city)
            .apply {
              if (!StringUtils.isNullOrEmpty(address.addressAddition)) {
                setAddition(address.addressAddition)
              }
            }
            .build()
          else
            null

        // Field names reported as corrected become view types; names without a matching type are
        // dropped, and the set removes duplicates.
        val changedComponents = HashSet<AddressViewType>()
        for (value in addressStatus.corrected) {
          AddressViewType.fromFieldName(value)?.let { changedComponents.add(it) }
        }
        // The user's own input is shown unchanged beside the suggestion, with an empty addition
        // left unset.
        val model = AddressDisplayModel
          .empty()
          .toBuilder()
          .setStreet(addressEdit.street)
          .setHouseNumber(addressEdit.houseNumber)
          .setPostcode(addressEdit.zipCode)
          .setLocation(addressEdit.city)
          .apply {
            val addition = addressEdit.addition
            if (!addition.isNullOrEmpty()) {
              setAddition(addition)
            }
          }
          .build()

        AddressPicker().apply {
          setAddresses(model, correctedAddress, changedComponents)
          show(this@AddressValidationResultHandler.activity.supportFragmentManager, "choose_address_fragment")
        }
      }
      AddressValidationResult.Status.INVALID -> {
        val messages = addressStatus.messages
        // Each message becomes a bold label, a dash and the text, with messages separated by
        // breaks. The label is the field's hint string when the name maps to a view type, and the
        // raw field name otherwise.
        var builder = StringBuilder()
        for (message in messages) {
          if (builder.isNotEmpty()) {
            builder.append("<br>")
          }
          builder.append("<b>")
          var component = message.field
          val type = AddressViewType.fromFieldName(component)
          if (type != null) component = activity.getString(type.hint)
          builder.append(component)
          builder.append("</b>")
          builder.append(" - ")
          builder.append(message.text)
        }
        var errorString = builder.toString()
        // With no messages the string stays empty and a fallback text is used. Otherwise the HTML
        // is parsed and flattened to plain text, which drops the bold tags and turns each break
        // into a newline.
        if (errorString.isEmpty()) {
          errorString = activity.getString(R.string.address_validation_invalid_fallback)
        } else {
          errorString = Html.fromHtml(errorString).toString()
        }
        showMessage(errorString)
      }
      AddressValidationResult.Status.ERROR -> {
        val errorString = activity.getString(R.string.address_validation_error_message)
        showMessage(errorString)
      }
      AddressValidationResult.Status.UNKNOWN -> {
        ErrorHandler.showToastError(activity)
      }
    }
  }
}
