/*
 * Horizontal rating widget that shows a star bar next to a text. The constructor reads a compact
 * flag from XML attributes and inflates a small or a full content layout to match. onFinishInflate
 * binds the bar and the text views, and bindRating later fills them from a ProductListItem.Rating.
 * The compact flag also decides whether the average is repeated in the text.
 */
package de.ralmetra.app.android.promotion;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;

public class RatingView extends LinearLayout {

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.rating_text)
    TextView ratingText;

    /**
     * Fixed at construction, so the layout choice and the text format cannot change later.
     */
    private final boolean compact;

    public RatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);
        setOrientation(HORIZONTAL);

        if (attrs != null) {
            // Index 0 is the first attribute of the RatingView styleable; it defaults to false,
            // and the TypedArray is recycled right after it is read.
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.RatingView, 0, 0);
            compact = attributes.getBoolean(0, false);
            attributes.recycle();
        } else {
            compact = false;
        }

        // The content is attached to this layout (attachToRoot true), so the bound views become
        // children of this view.
        final LayoutInflater inflater = LayoutInflater.from(context);
        if (compact) {
            inflater.inflate(R.layout.promotion_rating_view_content_small, this, true);
        } else {
            inflater.inflate(R.layout.promotion_rating_view_content, this, true);
        }
    }

    void bindRating(@NonNull ProductListItem.Rating rating) {
        ratingBar.setRating(rating.getAverage());

        // Example: an average of 4.5 with 12 ratings shows "(12)" when compact and "4.5 (12)"
        // otherwise, because the average is inserted at position 0 only in the non-compact mode.
        StringBuilder ratingBuilder = new StringBuilder("(" + rating.getNumberOfRatings() + ")");
        if (!compact) {
            ratingBuilder.insert(0, String.valueOf(rating.getAverage()) + " ");
        }

        ratingText.setText(ratingBuilder);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The fields are bound here, after inflation, so bindRating must not be called before
        // inflation has finished or the fields are still null.
        ButterKnife.bind(this, this);
    }
}
