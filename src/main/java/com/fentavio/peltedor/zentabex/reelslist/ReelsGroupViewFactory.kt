/*
 * Supplies reel list cells: each createView call builds a new ReelsGroupView from the context and
 * settings held since construction.
 */
package com.fentavio.peltedor.zentabex.reelslist

import android.content.Context
import com.fentavio.peltedor.config.styling.group.StoryGroupView
import com.fentavio.peltedor.config.styling.group.StoryGroupViewFactory

internal class ReelsGroupViewFactory(
    private val context: Context,
    private val settings: ReelsGroupSettings
): StoryGroupViewFactory() {

    /**
     * Creates and returns a new ReelsGroupView.
     */
    override fun createView(): StoryGroupView {
        return ReelsGroupView(context, settings)
    }
}
