package de.syritia.blaetterkatalog.android.codebase.app.commonview.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * improved to scale to the WRAP_CONTENT in the correct aspect ratio.
 *
 */
public class AdjustableImageView extends AppCompatImageView {

    public boolean adjustViewBounds;
    public MeasuredListener measuredListener;


    public AdjustableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Get the MeasureSpec mode and size.
        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // Does the size presets allow us freedom to set our own bounds?
        final boolean sizePresetsRestrictBounds = widthSpecMode == MeasureSpec.EXACTLY
                && heightSpecMode == MeasureSpec.EXACTLY;
        if (getDrawable() == null || !adjustViewBounds || sizePresetsRestrictBounds) {
            // Nothing special to do, or not allowed - fall back on default
            // measuring.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // We only have an image, and we need to adjust to fit in the space
        // available.
        // Get a few numbers that will help in our calculations.
        final int drawableWidth = getDrawable().getIntrinsicWidth();
        final int drawableHeight = getDrawable().getIntrinsicHeight();
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int widthGivenHeight = (int) Math.ceil((double) (heightSize * drawableWidth) / drawableHeight);
        final int heightGivenWidth = (int) Math.ceil((double) (widthSize * drawableHeight) / drawableWidth);
        // width and height as actually measured, each limited by the available size where one is given
        final int resultingWidth = heightSpecMode == MeasureSpec.UNSPECIFIED ? widthSize : Math.min(widthGivenHeight, widthSize);
        final int resultingHeight = heightSpecMode == MeasureSpec.UNSPECIFIED ? heightGivenWidth : Math.min(heightGivenWidth, heightSize);
        if (measuredListener != null) {
            measuredListener.onMeasured();
        }
        setMeasuredDimension(resultingWidth, resultingHeight);
    }


    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        this.adjustViewBounds = adjustViewBounds;
        super.setAdjustViewBounds(adjustViewBounds);
    }

    public void setMeasuredListener(MeasuredListener measuredListener) {
        this.measuredListener = measuredListener;
    }

    public interface MeasuredListener {
        void onMeasured();
    }
}
