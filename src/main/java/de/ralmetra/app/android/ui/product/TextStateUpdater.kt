/*
 * Function on a receiver whose closureType decides the result: types 0 to 2 return the text id
 * unchanged, type 3 checks that the text exists, and any other type builds a toggle event for it.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent

class TextStateUpdater<T>(private val textId: String, private val closureType: Int) : (T) -> Any? {

    override fun invoke(receiver: T): Any? {
        return when(closureType) {
            0, 1, 2 -> textId
            3 -> (receiver as ProductDetailsModel).run {
                if (texts.none { it.id == textId }) {
                    ProductDetailsViewModel.Error.TextNotFound
                } else {
                    null
                }
            }
            else -> (receiver as ProductDetailsModel).run {
                // Throws if the id is unknown; an expanded text yields isExpanded false, so the
                // event asks for the text to be collapsed.
                val textModel = texts.firstOrNull { it.id == textId }
                        ?: throw NoSuchElementException("No TextModel with id $textId found")

                val model = ProductDetailsModel.UpdateTextStateModel(
                        textId = textId,
                        isExpanded = !textModel.isExpanded
                )
                copy(updateTextStateEvent = StateEvent.DataEvent.Triggered(model))
            }
        }


    }
}
