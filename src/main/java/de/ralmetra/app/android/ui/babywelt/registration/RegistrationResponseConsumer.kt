/*
 * Consumer that turns the results of the registration request and of the legal-note load into
 * calls on the presenter's display. The kind code picks the handler and the type value must have:
 * kind 0 takes a retrofit Response, 2 a Policy, and 1 or any kind above 2 a Throwable. Every
 * handler turns loading off, so the loading state ends on each path. A registration Response
 * becomes success, a BabyworldRegistrationError or an address suggestion, and thrown errors are
 * sorted by kind of failure. A value of the wrong type throws ClassCastException.
 */
package de.ralmetra.app.android.ui.babywelt.registration

import android.text.TextUtils
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.ui.babywelt.registration.BabyworldRegistrationAddressPresenter.BabyworldRegistrationError
import de.ralmetra.app.web.HttpErrorTransformer
import de.ralmetra.app.web.account.model.AddressValidationResultDto
import de.ralmetra.app.web.account.model.BabyweltResponse
import de.ralmetra.app.web.isHttpException
import de.ralmetra.app.web.isNetworkException
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.trackAdjustToken
import io.reactivex.functions.Consumer
import retrofit2.Response
import timber.log.Timber

class RegistrationResponseConsumer(
    private val presenter: BabyworldRegistrationAddressPresenter,
    private val kind: Int,
) : Consumer<Any> {

    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
    override fun accept(value: Any) {
        when (kind) {
            // Registration response: a successful (2xx) response shows success and then tracks the
            // BabyweltRegistered Adjust token. Only a 400 with an error body is parsed further;
            // every other failure, for example a 500 or a 400 without a body, shows DEFAULT_ERROR.
            0 -> {
                val response =
                    value as Response<*>
                val babyworldRegistrationAddressPresenter =
                    presenter
                babyworldRegistrationAddressPresenter.display.setLoading(false)
                if (!response.isSuccessful) {
                    if (response.errorBody() != null && response.code() == 400) {
                        // The error body is parsed as BabyweltResponse, and a body that yields no
                        // object falls back to DEFAULT_ERROR.
                        val babyweltResponseBodyResult =
                            HttpErrorTransformer.transformErrorBody(
                                response,
                                BabyweltResponse::class.java,
                            )
                        val parseError = babyweltResponseBodyResult.body as BabyweltResponse?
                        if (parseError == null) {
                            babyworldRegistrationAddressPresenter.display.showError(
                                BabyworldRegistrationError.DEFAULT_ERROR,
                            )
                        } else {
                            // Sections are checked in a fixed order: birth date, children,
                            // address, then legal. A failed child ends the chain, so address and
                            // legal are then not examined.
                            if (parseError.birthDate != null &&
                                !parseError.birthDate!!.isSuccess
                            ) {
                                babyworldRegistrationAddressPresenter.display.showError(
                                    BabyworldRegistrationError.BIRTHDAY_ERROR,
                                )
                            } else if (parseError.children?.any { !it.isSuccess } == true) {
                                // CHILD_ERROR is shown once, however many children failed.
                                babyworldRegistrationAddressPresenter.display.showError(
                                    BabyworldRegistrationError.CHILD_ERROR,
                                )
                            } else if (parseError.address != null) {
                                // Any address section that is present ends the chain here,
                                // whatever its status, so a legal failure is reported only when
                                // the address section is absent. For example, no birthDate, all
                                // children successful, address INVALID and legal failed gives
                                // highlighted fields, not LEGAL_ERROR.
                                val status =
                                    parseError.address!!.status
                                val addressStatus =
                                    parseError.address!!.addressStatus
                                when (status) {
                                    // Both statuses show the entered address beside a suggestion.
                                    // CORRECTED passes the server's address when there is one,
                                    // NOT_FOUND passes null, and highlightedViews marks the fields
                                    // the server corrected.
                                    AddressValidationResultDto.Status.CORRECTED, AddressValidationResultDto.Status.NOT_FOUND -> {
                                        val correctedAddress =
                                            if (AddressValidationResultDto.Status.CORRECTED == status) {
                                                parseError.address!!.address
                                            } else {
                                                null
                                            }
                                        val address =
                                            if (correctedAddress != null) {
                                                // Starts from an empty model; the addition is set
                                                // only when non-empty, so an empty one leaves the
                                                // empty model's value in place.
                                                AddressDisplayModel.empty().toBuilder()
                                                    .setStreet(correctedAddress.street)
                                                    .setHouseNumber(correctedAddress.houseNumber)
                                                    .setPostcode(correctedAddress.zipCode)
                                                    .setLocation(correctedAddress.city).also {
                                                        if (!TextUtils.isEmpty(
                                                                correctedAddress.addressAddition,
                                                            )
                                                        ) {
                                                            it.setAddressAddition(correctedAddress.addressAddition)
                                                        }
                                                    }
                                                    .build()
                                            } else {
                                                null
                                            }
                                        // The set keeps each field once even if it is named
                                        // several times, and names that fromFieldName cannot map
                                        // are skipped; a missing addressStatus or corrected list
                                        // leaves the set empty.
                                        val highlightedViews =
                                            HashSet<AddressViewType>()
                                        addressStatus?.let {
                                            it.corrected?.forEach { message ->
                                                AddressViewType.fromFieldName(message)?.let(highlightedViews::add)
                                            }
                                        }
                                        babyworldRegistrationAddressPresenter.display.showAddresses(
                                            babyworldRegistrationAddressPresenter.addressModel,
                                            address,
                                            highlightedViews,
                                        )
                                    }

                                    else -> when (status) {
                                        // INVALID marks the fields named in the status messages
                                        // and needs addressStatus to be present, since the
                                        // non-null assertion throws otherwise.
                                        AddressValidationResultDto.Status.INVALID -> {
                                            babyworldRegistrationAddressPresenter.display.showHighlightedFields(
                                                addressStatus!!.messages,
                                            )
                                            return
                                        }

                                        // ErrorDialogClickListener answers
                                        // ADDRESS_VALIDATION_ERROR by re-showing the address form;
                                        // any other status, null included, shows DEFAULT_ERROR.
                                        AddressValidationResultDto.Status.ERROR -> babyworldRegistrationAddressPresenter.display.showError(
                                            BabyworldRegistrationError.ADDRESS_VALIDATION_ERROR,
                                        )

                                        else -> babyworldRegistrationAddressPresenter.display.showError(
                                            BabyworldRegistrationError.DEFAULT_ERROR,
                                        )
                                    }
                                }
                            } else if (parseError.legal != null &&
                                !parseError.legal!!.isSuccess
                            ) {
                                babyworldRegistrationAddressPresenter.display.showError(
                                    BabyworldRegistrationError.LEGAL_ERROR,
                                )
                            } else {
                                // Reached when every section present succeeded but the server
                                // still returned 400.
                                babyworldRegistrationAddressPresenter.display.showError(
                                    BabyworldRegistrationError.DEFAULT_ERROR,
                                )
                            }
                        }
                    } else {
                        babyworldRegistrationAddressPresenter.display.showError(
                            BabyworldRegistrationError.DEFAULT_ERROR,
                        )
                    }
                } else {
                    babyworldRegistrationAddressPresenter.display.showSuccess()
                    babyworldRegistrationAddressPresenter.tracking.trackAdjustToken(
                        AdjustToken.BabyweltRegistered,
                    )
                }
            }

            // Thrown failure of the request. Network errors are checked before HTTP errors, and an
            // HTTP error shows STATUS_CODE_ERROR, which ErrorDialogClickListener answers by
            // popping the back stack; the rest show DEFAULT_ERROR.
            1 -> {
                val error = value as Throwable
                presenter.display.setLoading(false)
                Timber.e(
                    error,
                    "Error babyworld registration:  %s",
                    error.message,
                )
                if (error.isNetworkException()) {
                    presenter.display.showError(
                        BabyworldRegistrationError.NETWORK_ERROR,
                    )
                } else if (error.isHttpException()) {
                    presenter.display.showError(
                        BabyworldRegistrationError.STATUS_CODE_ERROR,
                    )
                } else {
                    presenter.display.showError(
                        BabyworldRegistrationError.DEFAULT_ERROR,
                    )
                }
            }

            // Success consumer of the legal-note load started in AddressSheetRunnable; the mapped
            // value there must be a Policy for this cast to hold.
            2 -> {
                val policy = value as Policy
                presenter.display.setLoading(false)
                presenter.display.showPolicy(policy)
            }

            else -> {
                // Failed legal-note load: after logging, showPolicy receives null, so the display
                // is still told the load has finished, with no policy.
                val error = value as Throwable
                Timber.e(
                    error,
                    "Error loading babywelt newsletter notice: %s",
                    error.message,
                )
                presenter.display.setLoading(false)
                presenter.display.showPolicy(null)
            }
        }
    }
}
