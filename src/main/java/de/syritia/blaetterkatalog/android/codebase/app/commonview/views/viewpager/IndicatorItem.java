package de.syritia.blaetterkatalog.android.codebase.app.commonview.views.viewpager;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class IndicatorItem extends AppCompatImageView
{
    protected IndicatorItem()
    {
        super(null, null);
    }

    /**
     * Ignores the flag: always clears the drawable and resets scaling, so selection never changes
     * the look.
     */
    @Override
    public void setSelected(boolean selected)
    {
        setImageDrawable(null);
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        setAdjustViewBounds(true);
        invalidate();
    }
}
