/*
 * Builds the sub-views of a product details screen on demand. Each instance is a Function0 whose
 * viewKind picks one part to construct from the shared ProductDetailsView. Kinds 0 to 7 yield
 * texts, gallery, disruptors, variant selector, stock, coupons, biocide warning and adults-only
 * warning, and any other value yields the header. Binding, tracking, loaders and view model are
 * read from the details view at invoke time, not at construction. Callbacks are bound method
 * references to the view model or to the details view, so the built views report back to the
 * objects they were built from.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.databinding.ProductDetailsHeaderViewBinding
import de.ralmetra.app.android.databinding.ProductDetailsVariantSelectorViewBinding

class ProductDetailsViewFactory(
    val detailsView: ProductDetailsView,
    val viewKind: Int,
) : Function0<Any?> {
    /**
     * The return type is Any?, so callers must cast the result to the view type that matches the
     * kind they asked for.
     */
    override fun invoke(): Any? {
        when (viewKind) {
            0 -> {
                val binding = detailsView.binding
                val tracking = detailsView.tracking
                val timeProvider = detailsView.timeProvider
                val viewModel = detailsView.viewModel
                // A bound reference captures the viewModel instance current at this moment; a
                // later replacement of detailsView.viewModel is not seen by the texts view.
                val onTextClicked = viewModel::toggleText
                val imageLoader = detailsView.imageLoader
                val container = binding.textsContainer
                val scrollView = binding.scrollView
                return ProductDetailsTextsView(
                    container,
                    scrollView,
                    onTextClicked,
                    tracking,
                    timeProvider,
                    imageLoader,
                )
            }

            1 -> {
                val binding = detailsView.binding
                // The image-click callback below keeps the texts view instance read here.
                val textsView = detailsView.textsView
                val onPositionChanged = detailsView::onGalleryPositionChanged
                val viewModel = detailsView.viewModel
                val onEegClick = viewModel::showEegText
                val onDataSheetClick = viewModel::showProductDataSheetText
                val tracking = detailsView.tracking
                val imageLoader = detailsView.imageLoader
                val galleryBinding = binding.imageGallery
                val onImageClicked = ProductViewInitializer(textsView, 2)
                return ProductDetailsGalleryView(
                    galleryBinding,
                    onDataSheetClick,
                    onEegClick,
                    onImageClicked,
                    onPositionChanged,
                    tracking,
                    imageLoader,
                )
            }

            2 -> {
                val binding = detailsView.binding
                val viewModel = detailsView.viewModel
                val onDisruptorClick = viewModel::updateCouponDisruptorState
                val disruptorsLayout = binding.disruptorsContainer
                // The layout has no separate disruptor title, so none is shown.
                return ProductDisruptorsView(
                    disruptorsLayout,
                    onDisruptorClick,
                    null,
                )
            }

            3 -> {
                val binding = detailsView.binding
                val tracking = detailsView.tracking
                // Unlike the other kinds, the dropdown callback targets the details view itself
                // rather than its view model.
                val onDropdownClick = ProductDetailsActionHandler(detailsView, 0)
                return ProductDetailsVariantsView(
                    binding.variantSelector,
                    onDropdownClick,
                    tracking,
                )
            }

            // No view model callback is wired here; the stock view gets only its binding and
            // tracking.
            4 -> {
                val binding = detailsView.binding
                val tracking = detailsView.tracking
                val stockBinding = binding.stock
                return ProductDetailsStockView(stockBinding, tracking)
            }

            5 -> {
                val binding = detailsView.binding
                // Coupons are the only kind that needs both a display-model factory and a
                // presenter factory.
                val couponDisplayModelFactory = detailsView.couponDisplayModelFactory
                val tracking = detailsView.tracking
                val couponPresenterFactory = detailsView.couponPresenterFactory
                val galleryView = binding.couponGallery
                return ProductDetailsCouponsView(
                    galleryView,
                    couponDisplayModelFactory,
                    tracking,
                    couponPresenterFactory,
                )
            }

            // Kinds 6 and 7 build the same warning view type and differ only in which included
            // layout they read.
            6 -> {
                val warning = detailsView.binding.biocideWarning
                val rootView = warning.rootLayout
                val textView = warning.warningText
                return ProductDetailsWarningView(rootView, textView)
            }

            7 -> {
                val warning = detailsView.binding.adultsOnlyWarning
                val rootView = warning.rootLayout
                val textView = warning.warningText
                return ProductDetailsWarningView(rootView, textView)
            }

            else -> {
                // Every viewKind outside 0 to 7, negatives included, builds the header.
                val headerLabelView = detailsView.binding.header
                return ProductDetailsHeaderView(headerLabelView)
            }
        }
    }
}
