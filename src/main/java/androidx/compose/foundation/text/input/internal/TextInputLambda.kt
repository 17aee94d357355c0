/*
 * Packs several callbacks into one function object whose type picks what invoke does; the five
 * untyped slots hold captured values that each branch casts to its own types, so a slot means
 * something different in each branch. The branches fill a text input request, report a navigation
 * back-stack entry together with the entries before it, build a dispose handler, route a clicked
 * text to its matching Legals, or copy text to the clipboard and show a toast. The secondary
 * constructor fixes type 3.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.foundation.text.input.internal

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast

import androidx.compose.foundation.text.l0_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import androidx.navigation3.runtime.`DecoratedNavEntriesKt$PrepareBackStack$lambda$2$0$0$$inlined$onDispose$1`

import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.designsystem.util.legacyClipboard

import kotlin.jvm.internal.Ref

/**
 * Shared function object; [type] selects which behaviour [invoke] runs.
 */
class TextInputLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val type: Int
) : Function1<Any?, Any?> {

    /**
     * Arguments arrive in a different order from the slots: the callback passed third is stored in
     * fifth, and the second text and Legals go into third and fourth, which is where branch 3
     * reads them.
     */
    constructor(
        first: String?,
        second: Legals?,
        fifth: Function1<*, *>,
        third: String?,
        fourth: Legals?
    ) : this(first, second, third, fourth, fifth, 3)

    override fun invoke(arg: Any?): Any? {
        // Any type other than 0 to 3 runs the clipboard branch.
        when (type) {
            0 -> {
                val value = first as TextFieldValue
                val adapter: LegacyPlatformTextInputServiceAdapter =
                    second as AndroidLegacyPlatformTextInputServiceAdapter
                val options = third as ImeOptions
                val inputHelper = fourth as l0_2
                val function = fifth as Function1<Any?, Unit>
                val request = arg as LegacyTextInputMethodRequest
                val node = adapter.a
                request.h = value
                request.i = options
                request.c = inputHelper
                request.d = function
                // With no node on the adapter, these three request fields are set to null.
                request.e = node?.e2()
                request.f = node?.u1()
                request.g = node?.viewConfiguration
                return Unit
            }
            1 -> {
                val found = first as Ref.BooleanRef
                val entries = second as ArrayList<NavBackStackEntry>
                val lastIndex = third as Ref.IntRef
                val controller = fourth as NavControllerImpl
                val args = fifth as Bundle?
                val entry = arg as NavBackStackEntry
                // The flag is raised for every entry passed in, even one missing from the list.
                found.element = true
                val indexOf = entries.indexOf(entry)
                val handled: List<NavBackStackEntry>
                // Entries are handed over in runs: with lastIndex at 2 and the entry at index 4,
                // the run covers indices 2 to 4 and lastIndex moves to 5, so the next call starts
                // just after this entry.
                if (indexOf != -1) {
                    val start = lastIndex.element
                    val end = indexOf + 1
                    handled = entries.subList(start, end)
                    lastIndex.element = end
                } else {
                    // An entry not in the list goes on with no preceding entries.
                    handled = emptyList()
                }
                controller.a(entry.b, args, entry, handled)
                return Unit
            }
            2 -> {
                val set = second as Set<*>?
                val set1 = third as Set<*>?
                val state = fourth as MutableState<*>?
                val state1 = fifth as MutableState<*>?
                arg as DisposableEffectScope
                return `DecoratedNavEntriesKt$PrepareBackStack$lambda$2$0$0$$inlined$onDispose$1`(
                    first, set, set1, state, state1
                )
            }
            3 -> {
                val text = first as String?
                val legals = second as Legals?
                val function = fifth as Function1<Legals, Any?>
                val text1 = third as String?
                val legals1 = fourth as Legals?
                val clickedText = arg as String
                // The first text wins: a match on it with null legals does nothing and never falls
                // through to the second pair.
                if (clickedText == text) {
                    if (legals != null) {
                        function.invoke(legals)
                    }
                } else if (clickedText == text1 && legals1 != null) {
                    function.invoke(legals1)
                }
                return Unit
            }
            else -> {
                val label = first as String?
                val manager = second as ClipboardManager
                val context = third as Context
                val successMessage = fourth as String?
                val errorMessage = fifth as String?
                val sequence = arg as CharSequence?
                val data = ClipData.newPlainText(label, sequence)
                try {
                    manager.setPrimaryClip(data)
                    // The success toast shows only when legacyClipboard is set; any exception
                    // thrown in the try shows the error text instead.
                    if (legacyClipboard) {
                        Toast.makeText(context, successMessage, Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
        }
    }
}
