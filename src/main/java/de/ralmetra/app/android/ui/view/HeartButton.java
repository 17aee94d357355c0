/*
 * Frame layout showing a heart icon whose drawable, normal or wide, is picked from a styled
 * attribute when the view is built. The constructor reads the attribute, inflates the heart_button
 * layout, adds it, and sets the icon through the generated binding.
 */
package de.ralmetra.app.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.HeartButtonBinding;

public class HeartButton extends FrameLayout {

    public enum Heart {
        NORMAL(0, R.drawable.ic_hearts_normal),
        WIDE(1, R.drawable.ic_hearts_wide);

        private final int id;
        @DrawableRes
        private final int image;

        Heart(int value, @DrawableRes int image) {
            this.id = value;
            this.image = image;
        }

        public static Heart fromValue(int value) {
            // Only the value 1 selects WIDE; every other value, including the default 0, gives
            // NORMAL.
            return value == WIDE.id ? WIDE : NORMAL;
        }

        public final int getImage() {
            return image;
        }
    }

    public HeartButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.HeartButton, 0, 0);

        final Heart heart;
        // The finally block recycles the TypedArray even if reading the attribute throws.
        try {
            heart = Heart.fromValue(a.getInt(0, 0));
        } finally {
            a.recycle();
        }

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without attaching, then added explicitly so the binding can be bound to that
        // root.
        final View container = inflater.inflate(R.layout.heart_button, this, false);
        addView(container);
        HeartButtonBinding binding = HeartButtonBinding.bind(container);
        binding.icon.setImageResource(heart.getImage());
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }
}
