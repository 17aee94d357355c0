package de.ralmetra.app.android.login;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.view.RalmetraButton;

/**
 * Keeps the background from the inflated layout, so the active style can restore it after the
 * inactive shape has replaced it.
 */
public class LoginButton extends RalmetraButton
{
    private Drawable backgroundDrawable;

    public LoginButton(Context paramContext)
    {
        super(paramContext);
    }

    public LoginButton(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
    }

    public LoginButton(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
    {
        super(paramContext, paramAttributeSet, paramInt);
    }

    private void applyInactiveStyle()
    {
        setBackgroundResource(R.drawable.button_inactive_shape);
        int i = getResources().getColor(R.color.font_black);
        setTextColor(i);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        Drawable localDrawable = getBackground();
        this.backgroundDrawable = localDrawable;
        // The layout's background is captured before applyInactiveStyle overwrites it. Buttons
        // therefore start out inactive.
        applyInactiveStyle();
    }

    /**
     * true restores the captured background with the primary-button text colour, and false applies
     * the inactive shape with black text. Before onFinishInflate runs, the captured background is
     * null.
     */
    public final void updateStyle(boolean paramBoolean)
    {
        if(paramBoolean)
        {
            Drawable localDrawable = this.backgroundDrawable;
            setBackground(localDrawable);
            int i = getResources().getColor(R.color.font_primary_button);
            setTextColor(i);
            return;
        }
        applyInactiveStyle();
    }
}
