/*
 * RecyclerView adapter that shows its mutable text as a single row, or no rows when the text is
 * null. Each row is a TextView created in code with a fixed body style and optional padding from
 * spacings. Setting text does not notify the adapter, so callers must trigger a refresh for the
 * list to change.
 */
package de.ralmetra.app.android.ui.shared

import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StyleRes
import androidx.recyclerview.widget.RecyclerView

import de.ralmetra.app.android.R
import de.ralmetra.toolbox.android.view.Spacings
import de.ralmetra.toolbox.android.view.applyPadding

import timber.log.Timber

@Deprecated("")
class TextViewRecyclerViewAdapter(
    initialText: String?,
    private val spacings: Spacings? = null
) : RecyclerView.Adapter<TextViewRecyclerViewAdapter.ViewHolder>() {

    var text: CharSequence? = initialText

    /**
     * This is passed as the defStyleRes argument, supplying default attributes to every created
     * TextView.
     */
    @StyleRes private val textAppearance = R.style.TextAppearance_Ralmetra_Body1_Regular

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun getItemCount(): Int {
        return if (text == null) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val text = text
        // Text can turn null after the count was taken; the row then keeps whatever it showed
        // before.
        if (text == null) {
            Timber.d("Trying to bind view holder but text is null.")
            return
        }
        holder.textView.text = text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = TextView(
            parent.context,
            null,
            0,
            textAppearance
        )

        spacings?.let { textView.applyPadding(it) }

        return ViewHolder(textView)
    }
}
