/*
 * A LinearLayout holding an icon and a message text. When inflation finishes, it looks up both
 * children and keeps them in public fields.
 */
package de.ralmetra.app.android.ui.lottery.status;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public class LotteryNoTicketsView extends LinearLayout {
    public ImageView iconView;
    public TextView messageView;

    public LotteryNoTicketsView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both children must exist. i holds the id currently being looked up, so the exception names
     * the first one missing: if the icon is found but the title is not, the message carries
     * R.id.title's resource name.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        int i = R.id.icon;
        ImageView imageView =
                (ImageView) ViewBindings.findChildViewById(this, R.id.icon);
        if (imageView != null) {
            i = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.title);
            if (textView != null) {
                iconView = imageView;
                messageView = textView;
                return;
            }
        }
        String s = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }
}
