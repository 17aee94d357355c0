package de.ralmetra.app.android.ui.lottery.status;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public class LotteryNoTicketsView extends LinearLayout {
    public ImageView iconView;
    public TextView messageView;

    public LotteryNoTicketsView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The two children can only be looked up after inflation, so both fields stay null until then.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Holds the id currently being looked up, so the exception names the first child that is
        // missing.
        int i = 2131362618;
        ImageView imageView =
                (ImageView) ViewBindings.findChildViewById(this, 2131362618);
        if (imageView != null) {
            i = 2131363672;
            TextView textView = (TextView) ViewBindings.findChildViewById(this, 2131363672);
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
