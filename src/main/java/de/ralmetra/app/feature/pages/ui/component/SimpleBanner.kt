/*
 * Shows a page banner as a full-width image, cropped and tagged with the component id for tests,
 * and held to the model's aspect ratio when one is set.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.ui.common.AnimatedImage
import de.ralmetra.designsystem.util.testTag

@Suppress("unused")
@Composable
fun SimpleBanner(model: PageComponent.SimpleBanner) {
    model.run {
        // When aspectRatio is null the modifier chain skips that step, so no ratio is imposed on
        // the image.
        AnimatedImage(
            model = url,
            contentDescription = altText,
            scale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .run { aspectRatio?.let { this.aspectRatio(it) } ?: this }
                .testTag(id),
        )
    }
}
