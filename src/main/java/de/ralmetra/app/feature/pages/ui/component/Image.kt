/*
 * Shows a page image at full width with 16dp side insets, 4dp rounded corners and crop scaling,
 * tagged with the component id for tests.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.ui.common.AnimatedImage
import de.ralmetra.designsystem.util.testTag

@Composable
internal fun Image(model: PageComponent.Image) {
    AnimatedImage(
        model = model.url,
        contentDescription = model.altText,
        modifier =
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .let { modifier ->
                    if (model.aspectRatio != null) {
                        // Only a non-null aspect ratio fixes the height from the width. For
                        // example, 1.5 on a 328dp wide image gives about 218.7dp. Without a ratio,
                        // the height is left to the content.
                        modifier.aspectRatio(model.aspectRatio)
                    } else {
                        modifier
                    }
                }.testTag(model.id),
        scale = ContentScale.Crop,
    )
}
