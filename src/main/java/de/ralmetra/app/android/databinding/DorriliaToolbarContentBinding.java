/*
 * Binds toolbar content rooted in a RelativeLayout with title, nested title layout and subtitle
 * views. bind is the only factory and requires those three ids in order. The constructor
 * separately looks up the points and badge count texts.
 */
package de.ralmetra.app.android.databinding;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class DorriliaToolbarContentBinding implements ViewBinding {

  @NonNull
  public final TextView txtPoints;

  @NonNull
  public final TextView txtBadgeCount;
    public final RelativeLayout root;

    public final TextView titleText;

    public final RelativeLayout layout;

    public final TextView subtitleText;

    /**
     * The constructor searches root for txt_points and txt_badge_count, which bind never requires
     * before construction.
     */
    public DorriliaToolbarContentBinding(final RelativeLayout root, final RelativeLayout layout,
            final TextView titleText, final TextView subtitleText) {
    this.txtPoints = ViewBindings.findChildViewById(root, R.id.txt_points);
    this.txtBadgeCount = ViewBindings.findChildViewById(root, R.id.txt_badge_count);
        this.root = root;
        this.titleText = titleText;
        this.layout = layout;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static DorriliaToolbarContentBinding bind(final View rootView) {
        final TextView titleText;
        final RelativeLayout layout;
        final TextView subtitleText;
        int id;
        // Lookups run title text, title layout, subtitle text. For example, with the title present
        // but the layout missing, the message names dorrilia_toolbar_title_text_layout and the
        // subtitle is not searched.
        missingId: {
            id = R.id.dorrilia_toolbar_title_text;
            titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.dorrilia_toolbar_title_text_layout;
            layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            id = R.id.dorrilia_toolbar_subtitle_text;
            subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            // The lookup order differs from the constructor's parameter order, so layout is passed
            // before titleText here. The root must be a RelativeLayout or the cast throws.
            return new DorriliaToolbarContentBinding((RelativeLayout) rootView, layout, titleText,
                    subtitleText);
        }
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
