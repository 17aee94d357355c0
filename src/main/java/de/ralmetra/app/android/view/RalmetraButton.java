/*
 * A text view styled as a button: it is made clickable on creation and applies the RalmetraButton
 * text appearance on top of the default text view style.
 */
package de.ralmetra.app.android.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

import de.ralmetra.app.android.R;

public class RalmetraButton extends AppCompatTextView {

    public RalmetraButton(final Context context) {
        this(context, null);
    }

    public RalmetraButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RalmetraButton(final Context context, final AttributeSet attrs,
                          final int defStyleAttr) {
        // Every constructor funnels into the four-argument one with R.style.RalmetraButton.
        this(context, attrs, defStyleAttr, R.style.RalmetraButton);
    }

    public RalmetraButton(final Context context, final AttributeSet attrs,
                          final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // defStyleRes is used only as a text appearance, not passed to the superclass as a style.
        // Because it is applied after the superclass has read the XML, its text attributes
        // override any matching ones set there.
        setTextAppearance(this.getContext(), defStyleRes);
    }

}
