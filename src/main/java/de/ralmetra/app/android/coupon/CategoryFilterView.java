/*
 * A LinearLayout row with a text label and a dispose button; the listener given to
 * setOnClickListener is stored and invoked only when the dispose button is tapped, never for taps
 * on the row itself.
 */
package de.ralmetra.app.android.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.ralmetra.app.android.R;

public class CategoryFilterView extends LinearLayout {

    @BindView(R.id.text)
    TextView textView;
    private OnClickListener clickListener;

    public CategoryFilterView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @OnClick(R.id.dispose_button)
    void onDispose(final View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are bound once inflation has finished, since the child views exist only from then
        // on.
        ButterKnife.bind(this, this);
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        this.clickListener = l;
    }
}
