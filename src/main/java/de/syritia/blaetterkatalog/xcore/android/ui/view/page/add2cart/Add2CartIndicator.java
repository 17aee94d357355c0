/*
 * A LinearLayout that holds one icon button and reports taps on it through a listener. Each
 * constructor calls init, which first reads the colours from XML attributes and then inflates and
 * adds the icon. The background tint is applied at that moment, so it uses whatever colour init
 * has read.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import de.syritia.blaetterkatalog.xcore.android.R;

public class Add2CartIndicator extends LinearLayout {

    public interface OnUserInteractionListener {
        void onOpenArticleList();
    }

    private int iconColor;
    private int iconBackgroundColor;

    @Nullable
    private ImageView icon;

    /**
     * Checked at tap time, so it may be set after construction; while none is set, taps do
     * nothing.
     */
    private OnUserInteractionListener listener;

    public Add2CartIndicator(Context context) {
        super(context);
        init(null);
    }

    private void addIcon() {
        // Inflated with attachToRoot false so the layout params come from this parent, then added
        // explicitly below.
        icon = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.add_2_cart_button, this, false);

        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOpenArticleList();
                }
            }
        });
        // Tints the background drawable from the layout rather than replacing it, so its shape is
        // kept.
        icon.getBackground().setTint(iconBackgroundColor);
        icon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.add_2_cart_list));
        addView(icon);
    }

    public void setListener(OnUserInteractionListener listener) {
        this.listener = listener;
    }

    public Add2CartIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public Add2CartIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * init will be called by the constructors to setup attributes and icons
     */
    private void init(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            // Read only when the view comes from XML. The one-argument constructor passes null and
            // skips this block, which leaves both colours at their field defaults.
            TypedArray pageIndicationAttrs = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.Add2CartIndicator, 0, 0);
            try {
                iconColor = pageIndicationAttrs.getColor(R.styleable.Add2CartIndicator_iconColorAdd2Cart, Color.WHITE);
                iconBackgroundColor = pageIndicationAttrs.getColor(R.styleable.Add2CartIndicator_iconBackgroundColorAdd2Cart, 0x77000000);
            } finally {
                // Recycled in finally so the TypedArray is released even if reading a colour
                // throws.
                pageIndicationAttrs.recycle();
            }
        }
        addIcon();
    }
}
