/*
 * Vertical LinearLayout that inflates babyworld_children_fallback_view into itself. The
 * orientation is set before inflation, so the inflated children stack top to bottom.
 */
package de.ralmetra.app.android.babyworld.children;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import de.ralmetra.app.android.R;

public class FallbackView extends LinearLayout {
    public FallbackView(Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.babyworld_children_fallback_view, this);
    }
}
