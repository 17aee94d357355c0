/*
 * Loads the playback controller drawable in the section root's context through AppCompatResources,
 * which can inflate vector drawables on older platforms; the result is nullable and is returned as
 * is.
 */
package com.fentavio.peltedor.storylypresenter.storylyheader

import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.fentavio.peltedor.R
import com.fentavio.peltedor.storylypresenter.storylyheader.PeltedorHeaderView.HeaderControls

internal class PrimaryIconFactory(
    private val section: HeaderControls
) : Function0<Drawable?> {
    override fun invoke(): Drawable? {
        return AppCompatResources.getDrawable(
            section.viewHolder.binding.root.context,
            R.drawable.st_playback_controller
        )
    }
}
