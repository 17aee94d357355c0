/*
 * Compound row view that inflates view_more_item into itself and binds its icon and label
 * children. Styled attributes set the label text and the tinted icon, and an item missing either
 * is hidden. If either child view is absent, the constructor throws, naming the missing ID.
 */
package de.ralmetra.app.android.ui.profile;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.Colors;

public class MoreItem extends RelativeLayout {
    public final ImageView icon;
    public final TextView label;

    public MoreItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_more_item, this);

        // Holds the ID being looked up and is switched to the label ID before that lookup, so the
        // exception names whichever view was not found.
        int missingId = R.id.more_item_icon;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(this, R.id.more_item_icon);
        if (iconView != null) {
            missingId = R.id.more_item_label;
            TextView labelView = (TextView) ViewBindings.findChildViewById(this, R.id.more_item_label);
            if (labelView != null) {
                icon = iconView;
                label = labelView;

                // With null attrs, as when built from code, both views keep the inflated layout's
                // defaults.
                if (attrs != null) {
                    TypedArray typedArray = getContext().obtainStyledAttributes(
                            attrs, R.styleable.MoreItem, 0, 0);
                    if (typedArray != null) {
                        // styleable indices: 0 = icon tint, 1 = icon drawable, 2 = label text
                        String labelText = typedArray.getString(2);
                        Drawable iconDrawable = typedArray.getDrawable(1);

                        if (labelText != null) label.setText(labelText);
                        else label.setVisibility(GONE);

                        if (iconDrawable != null) {
                            icon.setImageDrawable(iconDrawable);
                            // Tint falls back to the theme's colorSecondary when the icon tint
                            // attribute is unset.
                            icon.setImageTintList(ColorStateList.valueOf(typedArray.getColor(0, Colors.INSTANCE.resolveThemeColor(R.attr.colorSecondary, getContext()))));
                        } else icon.setVisibility(GONE);

                        typedArray.recycle();
                    }
                }
                return;
            }
        }
        // Only reached when a lookup failed; getResourceName gives the full resource name for the
        // message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
