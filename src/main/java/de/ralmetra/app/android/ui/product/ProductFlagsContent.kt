/*
 * Turns a product's flag settings into clickable flag rows. ProductFlagsContent stores the
 * ProductFlags arguments and replays that call with a given composer, while ProductFlagsColumn
 * lays out one ProductFlag per enabled flag in a column. Each row reports its flag together with
 * the held overview to the content callback, which receives the whole product rather than a
 * ProductEan.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.FitnessCenter
import androidx.compose.material.icons.rounded.Medication
import androidx.compose.material.icons.rounded.NewReleases
import androidx.compose.material.icons.rounded.PestControl
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.ralmetra.app.android.R

internal class ProductFlagsContent(
    private val product: ProductOverview,
    private val onFlagClick: (ProductEan, ProductFlag) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // The changed mask gets its lowest bit set; default is passed through as stored.
        ProductFlags(
            product,
            onFlagClick,
            modifier,
            composer,
            changed or 0x1,
            default
        )
    }
}

/**
 * Flags are read from the separate flags field rather than from overview, so both must describe
 * the same product for a click to report the right one.
 */
internal class ProductFlagsColumn(
    private val modifier: Modifier,
    private val flags: ProductOverview.Flags,
    private val content: (ProductOverview, ProductFlag) -> Unit,
    private val overview: ProductOverview
) {
    @Composable
    operator fun invoke() {
        // Rows follow a fixed order, supplement, medical, biocide, warning, whatever the data;
        // with all four flags false the column has no children, and the 4dp spacing applies only
        // between rows that are shown.
        Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            if (flags.nutritionalSupplement) {
                // A label supplied with the flags wins, and only when it is null is the localized
                // default string used; the icon has no content description, so the label is the
                // only text for the row.
                ProductFlag(
                    icon = { Icon(Icons.Rounded.FitnessCenter, contentDescription = null) },
                    label = flags.nutritionalSupplementLabel
                        ?: stringResource(id = R.string.product_flag_nutritional_supplement),
                    onClick = { content(overview, ProductFlag.NUTRITIONAL_SUPPLEMENT) }
                )
            }
            if (flags.medicalProduct) {
                ProductFlag(
                    icon = { Icon(Icons.Rounded.Medication, contentDescription = null) },
                    label = flags.medicalProductLabel
                        ?: stringResource(id = R.string.product_flag_medical_product),
                    onClick = { content(overview, ProductFlag.MEDICAL_PRODUCT) }
                )
            }
            // Biocide uses the same fallback, e.g. biocide true with biocideLabel null shows the
            // product_flag_biocide string, and a click reports ProductFlag.BIOCIDE with the
            // overview.
            if (flags.biocide) {
                ProductFlag(
                    icon = { Icon(Icons.Rounded.PestControl, contentDescription = null) },
                    label = flags.biocideLabel ?: stringResource(id = R.string.product_flag_biocide),
                    onClick = { content(overview, ProductFlag.BIOCIDE) }
                )
            }
            // Warning comes last, so when every flag is set it is always the bottom row.
            if (flags.warningNote) {
                ProductFlag(
                    icon = { Icon(Icons.Rounded.NewReleases, contentDescription = null) },
                    label = flags.warningNoteLabel
                        ?: stringResource(id = R.string.product_flag_warning_note),
                    onClick = { content(overview, ProductFlag.WARNING_NOTE) }
                )
            }
        }
    }
}
