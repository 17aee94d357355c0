/*
 * Builds a compound button from the login_button_view layout. Each constructor inflates that
 * layout into this RelativeLayout and binds the image and text children with ButterKnife. When XML
 * attributes are present, it then applies them: custom styleable attributes set the icon and the
 * icon's background fill color, and the framework text attribute sets the label. Binding must come
 * before the attributes are applied, because applyAttributes writes through the bound fields.
 */
package de.ralmetra.app.android.splash;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;

public class LoginButtonView extends RelativeLayout {

    @BindView(R.id.image)
    ImageView imageView;

    @BindView(R.id.text)
    TextView textView;

    public LoginButtonView(final Context context) {
        super(context);
        initView(null);
    }

    public LoginButtonView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public LoginButtonView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * mutate() gives this view its own drawable state, so recoloring does not change other views
     * that share the same background resource. The cast throws ClassCastException if the image's
     * background is not a GradientDrawable.
     */
    private void setIconColor(final int color) {
        GradientDrawable backgroundGradient = (GradientDrawable) imageView.getBackground().mutate();
        backgroundGradient.setColor(color);
    }

    private void initView(final AttributeSet attrs) {
        // With attachToRoot set to true, the inflated children are added directly under this
        // layout.
        LayoutInflater.from(getContext())
                .inflate(R.layout.login_button_view, this, true);

        ButterKnife.bind(this);

        // The one-argument constructor passes null, so a view built in code keeps every default
        // from the layout.
        if (attrs != null) {
            applyAttributes(attrs);
        }
    }

    private void applyAttributes(final AttributeSet attrs) {
        TypedArray styledAttrs = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.LoginButtonView, 0, 0);

        // A missing attribute keeps the layout's default.
        if (styledAttrs != null) {
            // index 1: icon background color, index 0: icon drawable
            if (styledAttrs.hasValue(1)) setIconColor(styledAttrs.getColor(1, 0));
            if (styledAttrs.hasValue(0)) imageView.setImageDrawable(styledAttrs.getDrawable(0));
            // Recycling returns the TypedArray to the framework pool, so the array must not be
            // read after this line.
            styledAttrs.recycle();
        }

        // android:text is read with its own single-entry array, which puts its value at index 0.
        int[] androidAttrs = new int[]{android.R.attr.text};

        TypedArray androidStyledAttrs = getContext().getTheme()
                .obtainStyledAttributes(attrs, androidAttrs, 0, 0);

        if (androidStyledAttrs != null) {
            if (androidStyledAttrs.hasValue(0)) textView.setText(androidStyledAttrs.getText(0));
            androidStyledAttrs.recycle();
        }
    }
}
