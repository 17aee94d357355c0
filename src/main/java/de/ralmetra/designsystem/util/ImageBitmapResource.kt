package de.ralmetra.designsystem.util

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource

/**
 * Loads a bitmap drawable as an ImageBitmap, remembered for the resource id.
 */
@Composable
fun imageBitmapResource(@DrawableRes id: Int): ImageBitmap = ImageBitmap.imageResource(id)
