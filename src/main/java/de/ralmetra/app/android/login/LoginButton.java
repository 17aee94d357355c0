/*
 * Button that switches between two looks. When active, it uses the background it was inflated with
 * and the primary-button text colour; when inactive, it uses the button_inactive_shape background
 * and black text. onFinishInflate saves the inflated background and then makes the button
 * inactive, so that updateStyle(true) can restore that background later.
 */
package de.ralmetra.app.android.login;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.view.RalmetraButton;

public class LoginButton extends RalmetraButton
{
    private Drawable backgroundDrawable;

    public LoginButton(Context context)
    {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    private void applyInactiveStyle()
    {
        setBackgroundResource(R.drawable.button_inactive_shape);
        setTextColor(getResources().getColor(R.color.font_black));
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // This must run before applyInactiveStyle, which replaces the background; in the other
        // order the inactive shape would be saved instead. onFinishInflate runs only for XML
        // inflation, so a button built in code keeps this field null.
        this.backgroundDrawable = getBackground();
        applyInactiveStyle();
    }

    public final void updateStyle(boolean active)
    {
        if(active)
        {
            // Restores the drawable captured at inflation.
            setBackground(this.backgroundDrawable);
            setTextColor(getResources().getColor(R.color.font_primary_button));
            return;
        }
        applyInactiveStyle();
    }
}
