/*
 * A RelativeLayout row that inflates its own layout into itself and binds its text and image
 * children. When it is built from XML, it fills them from styled attributes. A missing text or
 * icon attribute hides the matching child, so the row shows only what the XML supplies.
 */
package de.ralmetra.app.android.more;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;

public class MoreItem extends RelativeLayout {
    @BindView(R.id.text_view)
    TextView textView;
    @BindView(R.id.image_view)
    ImageView imageView;

    /**
     * Built in code there are no attributes, so both children stay visible and hold whatever the
     * layout gives them.
     */
    public MoreItem(Context context) {
        super(context);
        init(null);
    }

    public MoreItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MoreItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Passing this as root attaches the inflated layout to the MoreItem itself. Binding has to
     * come before initAttributeSet, because that step writes to textView and imageView.
     */
    private void init(AttributeSet attrs) {
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(2130903112, this));

        if (attrs != null) {
            initAttributeSet(attrs);
        }
    }

    private void initAttributeSet(AttributeSet attrs) {
        TypedArray styledAttributes = getContext()
                .obtainStyledAttributes(attrs, R.styleable.MoreItem, 0, 0);

        if (styledAttributes != null) {
            // Indices 1 and 0 must match the order of the attributes in R.styleable.MoreItem.
            String text = styledAttributes.getString(1);
            Drawable icon = styledAttributes.getDrawable(0);

            if (text != null) {
                textView.setText(text);
            } else {
                textView.setVisibility(GONE);
            }

            if (icon != null) {
                imageView.setImageDrawable(icon);
            } else {
                imageView.setVisibility(GONE);
            }
            // Recycling comes only after both values are read, since the TypedArray must not be
            // used once it is recycled.
            styledAttributes.recycle();
        }
    }
}
