package de.ralmetra.app.feature.campaign.ui

import androidx.annotation.VisibleForTesting
import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import de.ralmetra.app.android.models.campaign.VariantType

/**
 * [PreviewParameterProvider] for progressable shipping [VariantType]s.
 */
@VisibleForTesting
class ProgressableShippingVariantTypeProvider : CollectionPreviewParameterProvider<VariantType>(
    emptyList(),

)
