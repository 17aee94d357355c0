/*
 * Holds its values through plain getters and setters that check nothing, so any int, including
 * zero and negative ones, is stored as given, and nothing ties selectedPosition to count.
 */
package com.rd.draw.data;

import androidx.annotation.NonNull;

import com.rd.animation.type.AnimationType;

/**
 * The measures of a page indicator: dot radius, stroke and padding in pixels, the view's padding,
 * the dot count and the selected dot.
 */
public class Indicator {

    /**
     * Every int field starts at 0 until its setter runs.
     */
    private int radius;
    private int stroke;
    private int padding;
    private int paddingLeft;
    private int paddingTop;
    private int count;
    private int selectedPosition;
    /**
     * Orientation and animation type start non-null, at HORIZONTAL and NONE.
     */
    private Orientation orientation = Orientation.HORIZONTAL;
    private AnimationType animationType = AnimationType.NONE;

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getStroke() {
        return stroke;
    }

    public void setStroke(int stroke) {
        this.stroke = stroke;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    public Orientation getOrientation() {
        return orientation;
    }

    /**
     * NonNull is only an annotation here; a null passed from Java is stored and later returned by
     * getOrientation.
     */
    public void setOrientation(@NonNull Orientation orientation) {
        this.orientation = orientation;
    }

    @NonNull
    public AnimationType getAnimationType() {
        return animationType;
    }

    /**
     * Same as the orientation setter: there is no runtime null check.
     */
    public void setAnimationType(@NonNull AnimationType animationType) {
        this.animationType = animationType;
    }
}
