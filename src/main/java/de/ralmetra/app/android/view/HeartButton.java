/*
 * Inflates the heart_button layout into this FrameLayout, binds its heart image and chooses the
 * heart drawable from a styled attribute: value 1 selects the wide variant, and any other value
 * the normal one.
 */
package de.ralmetra.app.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;

/**
 * A custom button to display a Heart in it's background.
 */
public class HeartButton extends FrameLayout {

    @BindView(R.id.add_to_wallet_icon)
    ImageView heart;

    /**
     * Pairs each attribute value with the drawable that is shown for it.
     */
    enum Heart {
        NORMAL(0, R.drawable.bg_button_herzlinie),
        WIDE(1, R.drawable.bg_button_herzlinie_wide);

        private int value;
        @DrawableRes
        private int iconRes;

        Heart(int val, @DrawableRes int icon) {
            value = val;
            iconRes = icon;
        }

        @DrawableRes
        public int getIconRes() {
            return iconRes;
        }
    }

    public HeartButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.heart_button, this);
        // Binding right after inflating into this view means heart is already set before
        // setImageResource is called below.
        ButterKnife.bind(this, this);

        Heart type = Heart.NORMAL;

        TypedArray typedArray = getContext()
                .getTheme().obtainStyledAttributes(attrs, R.styleable.HeartButton, 0, 0);
        try {
            int value = typedArray.getInt(0, 0);

            // Values other than 0 and 1 match no case, so type keeps its NORMAL default.
            switch (value) {
                case 0:
                    type = Heart.NORMAL;
                    break;
                case 1:
                    type = Heart.WIDE;
                    break;
            }

        } finally {
            // Recycling in finally returns the TypedArray even if reading it throws.
            typedArray.recycle();
        }

        heart.setImageResource(type.getIconRes());
    }
}
