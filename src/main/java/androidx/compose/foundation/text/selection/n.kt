/*
 * Zero-argument function whose result is picked by [a], reading the state in [c] with [b] as its
 * number.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.tooling.preview.datasource.a as loremIpsumWords
import kotlin.jvm.internal.Ref

internal class n(
    @JvmField val b: Int,
    @JvmField val a: Int,
    @JvmField val c: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (a) {
            0 -> return (c as SelectableInfo)
                .f
                .b
                .d(b)

            // True once scrolled past b; for example, value 120 with b 100 gives true.
            1 -> return (c as ScrollState).value > b

            2 -> {
                val state = c as LazyListState
                val item = state.layoutInfo.visibleItemsInfo.firstOrNull()
                val reachedEnd = item != null && item.index == state.layoutInfo.totalItemsCount - b
                // An empty visible list gives false; otherwise the first visible item must sit at
                // totalItemsCount minus b and must not be item 0.
                return (item == null || item.index != 0) && reachedEnd
            }

            else -> {
                val counter = c as Ref.IntRef
                // Post-increment: with element 5 and b 3, this reads word 2 and leaves the counter
                // at 6.
                val index = counter.element++
                return loremIpsumWords[index % b]
            }
        }
    }
}
