/*
 * A filter chip layout that, once inflated, looks up its text child and its dispose-button image
 * and sends taps on that image to the listener given to setOnClickListener. Inflation fails with
 * an exception naming the first required child it could not find.
 */
package de.ralmetra.app.android.ui.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public class CategoryFilterView extends LinearLayout {

    public TextView textView;
    public OnClickListener clickListener;

    public CategoryFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Tracks which child is being looked up, so the exception below names the missing one: the
        // button if it is absent, otherwise the text.
        int id = R.id.dispose_button;
        ImageView imageView = ViewBindings.findChildViewById(this, R.id.dispose_button);
        if (imageView != null) {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(this, R.id.text);
            if (text != null) {
                textView = text;
                imageView.setOnClickListener((View v) -> {
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                });
                return;
            }
        }
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Keeps the listener instead of handing it to the layout, so only dispose-button taps reach
     * it. The button's lambda reads this field at tap time, so a listener set after inflation
     * still fires.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }

    /**
     * Needs onFinishInflate to have run first, since textView is only assigned there.
     */
    public void setText(@StringRes int id) {
        textView.setText(id);
    }
}
