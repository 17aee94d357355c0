package de.ralmetra.app.android.ui.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.function.Consumer;

/**
 * Base view for a single coupon list item.
 */
public abstract
class BaseCouponListItemView extends FrameLayout implements CouponDisplay {


    /**
     * Null means clicks are not forwarded. Setting a new listener replaces the earlier one rather
     * than adding to it.
     */
    @Nullable
    public          Consumer< CouponDisplayModel > onCouponClickedListener;

    /**
     * Set a listener to be notified when the coupon is clicked/tapped. Only one listener may be set.
     *
     * @param onCouponClickedListener {@link java.util.function.Consumer} that receives the clicked
     *                                {@link CouponDisplayModel}
     */
    public
    void setOnCouponClickedListener( final @Nullable Consumer< CouponDisplayModel > onCouponClickedListener ) {
        this.onCouponClickedListener = onCouponClickedListener;
    }

    /**
     * Only this two-argument constructor exists, so subclasses must pass a Context and may pass
     * null attrs when built in code.
     */
    public
    BaseCouponListItemView( @NonNull Context context,
                            @Nullable AttributeSet attrs ) {
        super( context, attrs );
    }

}
