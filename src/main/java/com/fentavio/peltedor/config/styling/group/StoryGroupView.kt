package com.fentavio.peltedor.config.styling.group

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.Keep
import com.fentavio.peltedor.StoryGroup

/**
 * A view that shows one story group in a bar of groups; [populateView] gets the group to show,
 * or null for an empty place.
 */
@Keep
abstract class StoryGroupView(context: Context) : FrameLayout(context) {
    abstract fun populateView(group: StoryGroup?)
}
