package com.fentavio.peltedor.storylypresenter.storylycenter

import android.content.Context
import android.widget.FrameLayout
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.databinding.CenterBinding
import com.fentavio.peltedor.localization.LocalizedResources

/**
 * The view in the middle of a story; [item] picks what [container] shows (see [CenterViewObserver]).
 */
internal class PeltedorCenterView(
    val container: FrameLayout,
    val localizedResources: LocalizedResources
) {
    var item: StoryItem? by CenterViewObserver(this)

    /** The views shown for the current item, if its type has any. */
    var holder: CenterViewHolder? = null

    inner class CenterViewHolder(val context: Context, val binding: CenterBinding) {
        val root: FrameLayout
            get() = binding.root
    }
}
