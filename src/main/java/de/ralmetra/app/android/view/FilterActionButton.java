/*
 * Pairs a floating action button with a description label in one RelativeLayout. The children are
 * bound in onFinishInflate, so the view must come from an XML layout that already contains them;
 * until then the fields are null. Clicks on either child are forwarded to this view's own click
 * handling, and clickability follows the button's. The button receives this view as its companion
 * and can be attached to a RecyclerView.
 */
package de.ralmetra.app.android.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnykov.fab.RecyclerViewFloatingButton;

import de.ralmetra.app.android.R;

public class FilterActionButton extends RelativeLayout implements View.OnClickListener, com.melnykov.fab.d_2 {
    @BindView(R.id.filter_description)
    TextView filterDescription;

    @BindView(R.id.actionButton)
    RecyclerViewFloatingButton floatingActionButton;

    public FilterActionButton(final Context context) {
        super(context);
    }

    public FilterActionButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterActionButton(final Context context, final AttributeSet attrs,
                              final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final Animator a(final boolean animate) {
        // Returns an animator that moves the label, without starting it. With true it slides the
        // label down by the distance from its top to this view's bottom; with false it brings the
        // label back to 0. For example, a height of 200 and a label top of 150 give 50.
        int destY = animate ? this.getHeight() - this.filterDescription.getTop() : 0;
        return ObjectAnimator.ofFloat(this.filterDescription, View.TRANSLATION_Y, destY);
    }

    public final void hide() {
        this.a(false);
        this.floatingActionButton.hide();
    }

    public final void setIconAndDescription(final int drawableResId, final String filterDescription) {
        this.floatingActionButton.setImageResource(drawableResId);
        if (filterDescription != null) {
            this.filterDescription.setText(filterDescription);
            this.filterDescription.setVisibility(View.VISIBLE);
        } else {
            this.filterDescription.setVisibility(View.GONE);
        }
    }

    public final void attachToRecyclerView(final RecyclerView recyclerView) {
        this.floatingActionButton.attachToRecyclerView(recyclerView);
    }

    @Override
    public boolean isClickable() {
        return this.floatingActionButton.isClickable();
    }

    @Override
    public void onClick(final View view) {
        this.performClick();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);

        this.floatingActionButton.setCompanion(this);
        this.floatingActionButton.setOnClickListener(this);
        this.filterDescription.setOnClickListener(this);
    }
}
