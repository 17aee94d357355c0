/*
 * One listener class handles clicks on several shopping screens, and the integer kind picks the
 * branch in onClick. The object in target is cast to a different type in each branch, so whoever
 * builds the listener must pair kind and target correctly; a mismatched pair throws
 * ClassCastException on the first click. Some branches act on their holder's adapter, presenter or
 * callback directly, and others open a dialog. The dialog branches keep the dialog on the view
 * holder and build a new one only when none is showing.
 */
package de.ralmetra.app.android.ui.shopping

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentOcShoppingCategorySubTreeBinding
import de.ralmetra.app.android.databinding.FragmentShoppingListBinding
import de.ralmetra.app.android.databinding.ShoppingListChangeQuantityDialogLayoutBinding
import de.ralmetra.app.android.ui.shared.SharedSwitchFunction
import de.ralmetra.app.android.ui.shared.view.DialogBuilder
import de.ralmetra.app.android.ui.shared.view.Dialogs
import de.ralmetra.app.android.ui.shared.view.InputDialogClickListener
import de.ralmetra.app.android.ui.view.navController
import java.util.ArrayList
import java.util.Collections

/**
 * kind 0 expects a search result holder, 1 the clear-list holder, 2 the fallback holder, 3 a
 * history row holder, 4 a position holder, 5 a category sub-tree binding and 6 a
 * ShoppingHistoryActivity; any other kind makes a click do nothing.
 */
class ShoppingClickListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewHolder = target as SearchResultsSliderAdapter.SearchResultsSliderItemViewHolder
                // A holder with no position (being removed or not laid out yet) has no result.
                if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                val callback = viewHolder.adapter.callback
                // The holder goes into ShoppingMultiAction with kind 1, so the toggle's outcome
                // can be applied to this same row.
                val actionCallback = ShoppingMultiAction(viewHolder, 1)
                // This button toggles: a result not yet on the list is added, otherwise it is
                // removed (the adapter callback's onToggle does both) and reports back through
                // the same callback.
                callback.onToggle(viewHolder.result, actionCallback)
            }
            1 -> {
                (target as ShoppingAdapter.ClearListButtonViewHolder).also {
                    val clearDialog = it.dialog
                    // A tap while the dialog is still showing is ignored, so quick repeated taps
                    // open only one dialog; a null or dismissed dialog lets a new one be built.
                    if (clearDialog == null || !clearDialog.isShowing) {
                        val builder = DialogBuilder.createConfirm(
                            R.string.shopping_list_clear_list_message_text,
                            it.adapter.context
                        )
                        builder.setMessageRes(R.string.shopping_list_clear_list_message_title)
                        builder.setTitleRes(R.string.shopping_list_clear_button_text)
                        // Confirming is passed to ShoppingDialogClickListener kind 0 together with
                        // this holder, so that class decides what clearing does.
                        builder.positiveListener = ShoppingDialogClickListener(
                            it, 0
                        )
                        // The dialog from builder.create() is stored on the holder, and the
                        // isShowing check above reads it on the next tap.
                        it.apply { dialog = builder.create() }
                    }
                }
            }
            2 -> {
                val callback = (target as ShoppingAdapter.FallbackViewHolder)
                val callback2 = callback.adapter.listControl
                // The adapter may have no list control attached, and then the tap does nothing;
                // otherwise the control is cast and asked to refresh.
                if (callback2 != null) {
                    (callback2 as ShoppingListViewControl).onRefresh()
                }
            }
            3 -> {
                (target as ShoppingAdapter.HistoryListItemViewHolder).also { holder ->
                    val adapter = holder.adapter
                    // The holder's current adapter position indexes the adapter's items, and the
                    // item there must be a history display or the cast throws.
                    val historyDisplay =
                        adapter.items[holder.bindingAdapterPosition] as ShoppingListItem.ShoppingHistoryItemDisplay
                    // The presenter adds a product position; an entry without product info has
                    // nothing to add (guess: BaseShoppingPresenter takes a non-null position).
                    historyDisplay.productPositionInfo?.let { info ->
                        adapter.presenter.addHistoryPosition(
                            historyDisplay.title,
                            info,
                            ShoppingMultiAction(holder, 2)
                        )
                    }
                }
            }
            4 -> {
                (target as ShoppingAdapter.PositionViewHolder).also { holder ->
                    val numberPickerDialogCustomLayout = holder.adapter.context
                    val editDialog = holder.dialog
                    // The guard works like the one in kind 1: only a missing or dismissed quantity
                    // dialog lets a new one be built.
                    if (editDialog == null || !editDialog.isShowing) {
                        val holderCreateQuantityDialog: ShoppingAdapter.PositionViewHolder = holder
                        val view = LayoutInflater.from(numberPickerDialogCustomLayout)
                            .inflate(R.layout.shopping_list_change_quantity_dialog_layout, null, false)
                        val viewBinding: ShoppingListChangeQuantityDialogLayoutBinding =
                            ShoppingListChangeQuantityDialogLayoutBinding.bind(view)
                        // The list holds 0 through 99, so smallest is 0 and biggest is 99, and the
                        // picker's range is 0..99.
                        val priority: ArrayList<Int> = ArrayList()
                        for (index: Int in 0..99) priority.add(index)
                        val smallest = Collections.min(priority)
                        val biggest = Collections.max(priority)

                        viewBinding.validNumbers.apply {
                            // With wrapSelectorWheel false, scrolling stops at 0 and 99 and does
                            // not wrap around. The start value is parsed from the row's shown
                            // quantity, so text that is not an integer throws
                            // NumberFormatException. Each change goes to
                            // PositionQuantityPickerListener with the holder and the picker.
                            minValue = smallest; maxValue = biggest; wrapSelectorWheel =
                            false; value = holderCreateQuantityDialog.quantityView.text.toString()
                                .toInt(); setOnValueChangedListener(
                            PositionQuantityPickerListener(
                                holderCreateQuantityDialog, viewBinding.validNumbers
                            )
                        )
                        }

                        // The dialog's heading repeats the row's title.
                        viewBinding.validNumbersDialogTitle.text =
                            holderCreateQuantityDialog.titleView.text

                        // Both InputDialogClickListener instances below, kinds 0 and 1, share this
                        // one Input. Its adapter is set before the dialog is shown, so both
                        // buttons reach ShoppingDialogClickListener kind 1 for this holder.
                        val input = DialogBuilder.Input()
                        // Kind 10 is the positive button's text (a string for the context).
                        val buttonText = SharedSwitchFunction(10)
                        input.adapter = ShoppingDialogClickListener(holderCreateQuantityDialog, 1)
                        // The dialog returned here is kept on the holder for the isShowing guard
                        // above.
                        holderCreateQuantityDialog.dialog = Dialogs.showViewDialog(
                            numberPickerDialogCustomLayout,
                            viewBinding.root,
                            InputDialogClickListener(input, 0),
                            { context -> buttonText(context) as CharSequence },
                            InputDialogClickListener(input, 1),
                            false
                        )
                    }
                }
            }
            5 -> {
                (target as FragmentOcShoppingCategorySubTreeBinding).also {
                    // Goes up one level in the navigation graph that belongs to the binding's
                    // view.
                    it.navController.navigateUp()
                }
            }
            6 -> {
                (target as ShoppingHistoryActivity).also {
                    // Going through the dispatcher lets any registered back callbacks run before
                    // the default back handling.
                    it.onBackPressedDispatcher.onBackPressed()
                }
            }
            // Kind 7 (the shopping list header's sorting sheet, `sortingHandler`, which no version
            // has) is built only by ShoppingFunctionHandler kind 5, which nothing constructs: its
            // body was removed as a dead branch.
            else -> Unit
        }
    }
}
