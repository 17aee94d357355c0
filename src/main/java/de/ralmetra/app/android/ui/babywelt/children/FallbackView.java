/*
 * A vertical LinearLayout that inflates the generic error layout into itself on construction. It
 * has only the two-argument constructor that XML inflation uses.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import de.ralmetra.app.android.R;

public class FallbackView extends LinearLayout {

    public FallbackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_generic_error_compound_view, this);
    }
}
