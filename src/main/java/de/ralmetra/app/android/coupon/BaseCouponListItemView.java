package de.ralmetra.app.android.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Defines methods for an {@link android.view.View} that can display a {@link CouponDisplayModel}
 * differently than other {@link android.view.View}s in the same
 * {@link androidx.recyclerview.widget.RecyclerView} list.
 */
public abstract class BaseCouponListItemView extends FrameLayout {

    /**
     * This is the constructor Android uses when inflating the view from XML.
     */
    public BaseCouponListItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns whether the {@link android.view.View} is able to display the {@link CouponDisplayModel}.
     * @param displayModel The {@link CouponDisplayModel} to display
     * @return whether the {@link android.view.View} is able to display the {@link CouponDisplayModel}
     */
    public abstract boolean isApplicable(final CouponDisplayModel displayModel);

    /**
     * Sets the {@link CouponDisplayModel} for this {@link BaseCouponListItemView}.
     *
     * @param displayModel the {@link CouponDisplayModel} used for data binding
     */
    public abstract void bind(@NonNull final CouponDisplayModel displayModel);

    /**
     * Updates the {@link BaseCouponListItemView} based on the activation state of the
     * {@link CouponDisplayModel}.
     *
     * @param active whether the model is already active
     * @param activatable whether the model can be activated
     */
    public abstract void setState(final boolean active, final boolean activatable);

    /**
     * Updates the {@link CouponDisplayModel} shown by this {@link BaseCouponListItemView}.
     *
     * @param displayModel the updated {@link CouponDisplayModel}
     */
    public abstract void updateModel(final CouponDisplayModel displayModel);
}
