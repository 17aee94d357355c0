package com.fentavio.peltedor.config.styling.group

import androidx.annotation.Keep

/** Makes the views a bar of groups shows its groups with, one a place. */
@Keep
abstract class StoryGroupViewFactory {
    abstract fun createView(): StoryGroupView
}
