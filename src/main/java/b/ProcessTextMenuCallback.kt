/*
 * Holds two unrelated functions behind one five-argument callable, selected by caseId. Kind 0
 * launches an ACTION_PROCESS_TEXT activity for the selected text. Every other kind renders the
 * tableCell composable by calling it directly with a composer and change flags. All arguments
 * arrive untyped and are cast per kind, so arguments of the wrong type throw ClassCastException.
 */
package b

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.dp

/** Table cell showing its row and column */
private val tableCell: @Composable BoxScope.(Int, Int) -> Unit = { row, column ->
    Text(
        text = "$row,$column",
        modifier = Modifier.fillMaxSize()
            .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape)
            .padding(8.dp)
    )
}

class ProcessTextMenuCallback(
    val caseId: Int
) : (Any?, Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        when (caseId) {
            0 -> {
                val context = p1 as Context
                val info = p2 as ResolveInfo
                val isTextReadOnly = p3 as Boolean
                val text = p4 as CharSequence
                val selection = p5 as TextRange
                // TextRange.min and max are used so that a backwards selection still gives a valid
                // range. For example, a range from 7 to 3 takes characters 3 until 7.
                val selectionString = text.subSequence(
                    selection.min,
                    selection.max
                ).toString()
                // The intent targets the exact activity named by the ResolveInfo's package and
                // class, so only that handler receives it. The read-only extra tells it whether
                // replacement text may be returned.
                val intent = Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
                    .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, isTextReadOnly)
                    .setClassName(
                        info.activityInfo.packageName, info.activityInfo.name
                    )
                intent.putExtra(
                    Intent.EXTRA_PROCESS_TEXT,
                    selectionString
                )
                context.startActivity(intent)
            }

            else -> {
                // The cell content receives the composer and change flags passed by the caller
                @Suppress("UNCHECKED_CAST")
                (tableCell as (BoxScope, Int, Int, Composer, Int) -> Unit)(
                    p1 as BoxScope,
                    p2 as Int,
                    p3 as Int,
                    p4 as Composer,
                    p5 as Int
                )
            }
        }
        // Both kinds return Unit, so the caller gets no result back from the launched activity or
        // the composition.
        return Unit
    }
}
