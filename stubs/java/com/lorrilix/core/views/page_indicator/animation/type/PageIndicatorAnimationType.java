// Stand-in for the PageIndicatorView library (romandanylyk/PageIndicatorView) that the SDK embeds under this package; not served on Maven Central.
package com.lorrilix.core.views.page_indicator.animation.type;

/** How the selection moves between dots; this stand-in draws NONE for every type but WORM, which it animates as a slide. */
public enum PageIndicatorAnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
