// Stand-in for the DiscreteScrollView library (yarolegovich/DiscreteScrollView) that the SDK embeds under this package; not served on Maven Central.
package com.lorrilix.core.views.discrete_scrollview;

/** The scroll direction of a DiscreteScrollView. */
public enum DSVOrientation {
    HORIZONTAL,
    VERTICAL
}
