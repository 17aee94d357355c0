/*
 * Linear layout holding an icon and two text views, whose fields ButterKnife binds once inflation
 * finishes.
 */
package de.ralmetra.app.android.lottery.status;

import de.ralmetra.app.android.R;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LotteryNoTicketsView extends LinearLayout {

    @BindView(R.id.icon)
    ImageView iconView;

    @BindView(R.id.title)
    TextView titleView;

    @BindView(R.id.text)
    TextView textView;

    public LotteryNoTicketsView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens here rather than in the constructor because the child views exist only
        // after the layout has inflated them.
        ButterKnife.bind(this, this);
    }
}
