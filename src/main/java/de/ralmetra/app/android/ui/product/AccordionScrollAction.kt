/*
 * Runs one of two accordion actions on the product details screen, chosen by which constructor
 * built it. The text-model constructor sets clickType 0, and invoking then tracks an expand or
 * close event and hands elementId to the texts view's callback. The scroll constructor sets
 * clickType 1, and invoking looks up the accordion registered under elementId and scrolls the
 * texts view's scroll view to it, animated or not.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.ui.shared.AccordionView
import de.ralmetra.tracking.event.buildEvent

class AccordionScrollAction : () -> Unit {

    /**
     * Each constructor fills only the lateinit fields its own branch reads, so reading one that
     * the other constructor left unset throws UninitializedPropertyAccessException.
     */
    lateinit var textsView: ProductDetailsTextsView
    lateinit var productDetailsView: ProductDetailsView
    lateinit var scrollPositionModel: ProductDetailsModel.ScrollPositionModel
    val elementId: String
    val clickType: Int
    lateinit var model: ProductDetailsModel.TextModel


    constructor(
            model: ProductDetailsModel.TextModel,
            textsView: ProductDetailsTextsView,
            elementId: String) {
        this.textsView = textsView
        clickType = 0
        this.model = model
        this.elementId = elementId
    }

    constructor(scrollPositionModel: ProductDetailsModel.ScrollPositionModel, productDetailsView: ProductDetailsView, elementId: String) {
        this.productDetailsView = productDetailsView
        clickType = 1
        this.elementId = elementId
        this.scrollPositionModel = scrollPositionModel
    }

    override fun invoke() {

        when(clickType) {
            0 -> textsView.run {
                model.run {
                    // The event names the state being left: an expanded accordion logs a close and
                    // a collapsed one logs an expansion, each with the text title as the action.
                    if (isExpanded) {
                        tracking.track(buildEvent("pds_accordionClosed") {
                            putString("action", title)
                        })
                    } else {
                        tracking.track(buildEvent("pds_accordionExpanded") {
                            putString("action", title)
                        })
                    }
                    textsView.callback(elementId)
                }
            }
            else -> {
                // The texts view is resolved only when the scroll is performed
                val textsView = productDetailsView.textsView
                val nsView = textsView.scrollView
                // If no accordion is registered under elementId, the cast yields null and nothing
                // scrolls.
                val view = textsView.loadedImages[elementId] as AccordionView?

                view?.let {
                    nsView.run {
                        // Adds the container's top to the accordion's top, so an accordion at 120
                        // inside a container at 400 gives y 520.
                        val y = view.binding.root.top + textsView.container.top
                        val action = if (scrollPositionModel.isAnimated) {
                            {
                                smoothScrollTo(0, y)
                            }
                        } else {
                            {
                                scrollTo(0, y)
                            }
                        }
                        action()
                    }
                }
            }
        }
        }

}
