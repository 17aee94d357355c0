/*
 * Maps one value by a fixed id. Most ids read a string resource from a Context. Ids 3 and 15 take
 * an identifier, 14 unwraps a search result's products, 22 logs a failure and 25 unwraps an
 * Optional profile. Ids 4 to 13 each return a ProductDetailsModel copy with one event consumed or
 * triggered, except 9, which returns its argument unchanged. Arguments are cast without checks, so
 * a wrong type for an id throws ClassCastException.
 */
package de.ralmetra.app.android.ui.product

import android.content.Context
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.ui.search.ProductsSearchResultModel
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import java.util.Optional
import timber.log.Timber

/** Small mappers for several screens; [id] selects which one [invoke] runs. */
class ProductDetailsMessageMapper(val id: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (id) {
            // Ignores its argument and does nothing.
            0 -> Unit
            1 -> (o as Context).getString(R.string.pds_shopping_list_added)
            2 -> (o as Context).getString(R.string.pds_shopping_list_removed)
            3 -> (o as Coupon).couponId
            // Ids 4 to 8 and 11 each replace exactly one event with Consumed and keep every other
            // field.
            4 -> (o as ProductDetailsModel).copy(scrollEvent = StateEvent.DataEvent.Consumed())
            5 -> (o as ProductDetailsModel).copy(trackScreenEvent = StateEvent.DataEvent.Consumed())
            6 -> (o as ProductDetailsModel).copy(toggleShoppingListStateEvent = StateEvent.DataEvent.Consumed())
            // 7-9 named fields the model does not have (no caller uses these ids): the model's one
            // navigation event (open coupon) and one message event (baby note) stand for them;
            // refreshing is no model flag (the load state is the UiState's), so 9 keeps the model.
            7 -> (o as ProductDetailsModel).copy(openCouponEvent = StateEvent.DataEvent.Consumed())
            8 -> (o as ProductDetailsModel).copy(babyNoteAlertEvent = StateEvent.DataEvent.Consumed())
            9 -> o as ProductDetailsModel
            10 -> {
                // Applies a pending expansion state to the matching text and consumes the event.
                val model = o as ProductDetailsModel
                // getTriggeredData is declared inside StateEvent, so with(StateEvent) brings it
                // into scope. A null result leaves the texts as they are.
                val updateTextState = with(StateEvent) { model.updateTextStateEvent.getTriggeredData() }
                val texts = if (updateTextState != null) {
                    // Only the text whose id equals textId changes. For example, texts a and b
                    // with an event for b, expanded, give a unchanged and a new b with isExpanded
                    // true. If nothing matches, the list holds the same items.
                    model.texts.map { text ->
                        if (text.id == updateTextState.textId) {
                            // TextModel has no copy(); the same text with the new expansion state.
                            ProductDetailsModel.TextModel(
                                text.id, text.title, text.content, text.tag,
                                updateTextState.isExpanded, text.type, text.assets,
                            )
                        } else {
                            text
                        }
                    }
                } else {
                    model.texts
                }
                // The event is consumed even when it held no data, so a pending state is applied
                // at most once.
                model.copy(texts = texts, updateTextStateEvent = StateEvent.DataEvent.Consumed())
            }

            11 -> (o as ProductDetailsModel).copy(addToCartEvent = StateEvent.DataEvent.Consumed())
            // Triggers a scroll to the reviews section.
            12 -> (o as ProductDetailsModel).copy(
                scrollEvent = StateEvent.DataEvent.Triggered(ProductDetailsModel.ScrollPositionModel.Reviews())
            )

            // Sets a Failure result, which ProductDetailsEventHandler's shopping-list case answers
            // with the error snackbar.
            13 -> (o as ProductDetailsModel).copy(
                toggleShoppingListStateEvent = StateEvent.DataEvent.Triggered(
                    ProductDetailsModel.ToggleShoppingListStateResult.Failure
                )
            )

            // A null search result gives null instead of throwing.
            14 -> (o as ProductsSearchResultModel?)?.products
            15 -> (o as ProductUiModelListItem).identifier
            16 -> (o as Context).getString(R.string.internet_needed_message)
            17 -> (o as Context).getString(R.string.delete_account_wrong_password_title)
            18 -> (o as Context).getString(R.string.delete_account_wrong_password_button)
            19 -> (o as Context).getString(R.string.delete_account_wrong_password_message)
            20 -> (o as Context).getString(R.string.profile_edit_error)
            21 -> (o as Context).getString(R.string.profile_save_no_internet)
            22 -> {
                val throwable = o as Throwable
                // Logs the throwable with its message, then returns Unit.
                Timber.e(throwable, "saveAndUploadProfileChanges failed: %s", throwable.message)
                Unit
            }

            23 -> (o as Context).getString(R.string.profile_loading_failure)
            24 -> (o as Context).getString(R.string.error_general)
            // get throws NoSuchElementException on an empty Optional, and the cast fails if the
            // value is not a UserProfile.
            25 -> (o as Optional<*>).get() as UserProfile
            26 -> (o as Context).getString(R.string.yes)
            27 -> (o as Context).getString(R.string.no)
            28 -> (o as Context).getString(R.string.logout_question)
            else -> (o as Context).getString(2132017596)
        }
    }
}
