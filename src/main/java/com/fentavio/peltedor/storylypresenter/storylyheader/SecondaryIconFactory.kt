/*
 * Loads the circular playback controller drawable in the section root's context through
 * AppCompatResources; the nullable result is passed straight to the caller.
 */
package com.fentavio.peltedor.storylypresenter.storylyheader

import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.fentavio.peltedor.R
import com.fentavio.peltedor.storylypresenter.storylyheader.PeltedorHeaderView.HeaderControls

internal class SecondaryIconFactory(
    private val section: HeaderControls
) : Function0<Drawable?> {
    override fun invoke(): Drawable? {
        return AppCompatResources.getDrawable(
            section.viewHolder.binding.root.context,
            R.drawable.st_playback_controller_circle
        )
    }
}
