/*
 * Supplies ImageGrid's defaults: the 4.dp rounded shape used to clip and border each cell, and the
 * default cell content, which fills the cell with a PlaceholderImage.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.ralmetra.android.toolbox.models.graphics.Image
import de.ralmetra.designsystem.core.atom.PlaceholderImage
import androidx.core.net.toUri

object ImageGridDefaults {
    val cornerShape = RoundedCornerShape(4.dp)

    @Composable
    fun ImageItem(image: Image) {
        // A null title becomes an empty content description.
        PlaceholderImage(
            uri = image.url.toString().toUri(),
            contentDescription = image.title.orEmpty(),
            modifier = Modifier.fillMaxSize(),
        )
    }
}
