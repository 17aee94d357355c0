/*
 * Builds and shows a share dialog for the group's current layer, using the group's share config,
 * layout direction and localization manager.
 */
package com.fentavio.peltedor.zentabex.group

import android.content.Context

import com.fentavio.peltedor.storylypresenter.share.ShareDialog

internal class ShareDialogLauncher(
    private val context: Context,
    private val group: ReelsGroupView
) : () -> Unit {
    override fun invoke() {
        val strConfig = group.config
        val currentLayer = group.peltedorItem
        // With no current layer, both shareType and type are null and are passed to the dialog as
        // null.
        val storyShareType = currentLayer?.shareType
        val storyType = currentLayer?.type

        ShareDialog(
            shareType = storyShareType,
            storyType = storyType,
            context = context,
            shareConfig = strConfig.share,
            layoutDirection = strConfig.layoutDirection,
            localizationManager = group.localizationManager
        ).apply {
            // Both settings are applied inside apply, before show is called.
            isSystemShareVisible = false
            // The type chosen in the dialog is passed on to the group's share.
            shareCallback = { type ->
                group.share(type)
            }
        }.show()
    }
}
