/*
 * The sides, top, bottom or both, that take insets, and whether margins or padding change.
 */
package de.ralmetra.app.android.ui.view

sealed interface RespectSafeSpaceStrategy {

    data object MarginTop : RespectSafeSpaceStrategy

    data object MarginBottom : RespectSafeSpaceStrategy

    data object MarginVertical : RespectSafeSpaceStrategy

    data object PaddingBottom : RespectSafeSpaceStrategy

    data object PaddingTop : RespectSafeSpaceStrategy
}
