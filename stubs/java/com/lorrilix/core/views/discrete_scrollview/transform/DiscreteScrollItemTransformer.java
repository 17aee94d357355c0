// Stand-in for the DiscreteScrollView library (yarolegovich/DiscreteScrollView) that the SDK embeds under this package; not served on Maven Central.
package com.lorrilix.core.views.discrete_scrollview.transform;

import android.view.View;

/** Changes an item's look by its position relative to the centre: 0 centred, -1/1 one item away. */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
