/*
 * Grid cell showing one interest's icon and title, tinted red when the interest is selected and
 * dark otherwise. A tap flips the interest's selection, recolours the cell and posts an
 * InterestGridItemChangeEvent on the default EventBus. bind must run before any tap, since both
 * read the interest field.
 */
package de.ralmetra.app.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.view.event.InterestGridItemChangeEvent;

/**
 * A custom view to display a Interest in a grid
 * {@link InterestsView}
 */
public class InterestGridItem extends LinearLayout {

    @BindView(R.id.image) ImageView imageView;
    @BindView(R.id.title) TextView titleView;

    private Interest interest;

    public InterestGridItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateColors() {
        int iconColor;
        int textColor;

        // Icon and text share one colour in each state; only the selected state takes it from the
        // red resource.
        if (interest.isSelected()) {
            iconColor = ContextCompat.getColor(getContext(), R.color.red);
            textColor = iconColor;
        } else {
            iconColor = ContextCompat.getColor(getContext(), R.color.font_dark);
            textColor = ContextCompat.getColor(getContext(), R.color.font_dark);
        }

        imageView.setColorFilter(iconColor);
        titleView.setTextColor(textColor);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are bound only once inflation finishes, so imageView and titleView are null before
        // then and bind must not be called earlier.
        ButterKnife.bind(this, this);
    }

    /**
     * Binds a {@link Interest} to this view.
     *
     * @param interest {@link Interest} to bind
     */
    public void bind(Interest interest) {
        this.interest = interest;

        imageView.setImageResource(interest.getIconRes());
        titleView.setText(interest.getTitle());

        updateColors();

        // The view id comes from the interest, so each cell can be found by its interest's id.
        setId(interest.getId());
    }

    @OnClick
    void onViewClick() {
        // The interest object itself is changed, so any owner holding the same instance sees the
        // new state.
        interest.setSelected(!interest.isSelected());
        updateColors();
        EventBus.getDefault().post(new InterestGridItemChangeEvent(interest));
    }
}
