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
     * Passes the flag to the parent so the selected state drives the look, then clears the
     * drawable and resets scaling.
     */
    @Override
    public void setSelected(boolean selected)
    {
        super.setSelected(selected);
        setImageDrawable(null);
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        setAdjustViewBounds(true);
        invalidate();
    }
}
