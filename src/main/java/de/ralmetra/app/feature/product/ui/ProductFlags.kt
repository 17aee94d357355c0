/*
 * Renders a product's flags as a column of clickable rows, each with an icon and a label.
 * ProductFlags returns early when the product has no flag. Otherwise it sets a small text style
 * and a slate content colour for everything below it, then passes the flags and EAN to
 * ProductFlagList. That list adds one row for each set flag, in a fixed order: biocide, medical,
 * supplement, warning note. Each row uses the product's own label when there is one and falls back
 * to a string resource. Tapping a row sends the EAN and the matching ProductFlag to the caller's
 * callback.
 */
package de.ralmetra.app.feature.product.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocalHospital
import androidx.compose.material.icons.filled.Spa
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.util.testTag

/**
 * The whole row is the click target for one flag, with the icon slot and the label vertically
 * centred and 4dp apart.
 */
@Composable
private fun ProductFlagItem(
    icon: @Composable () -> Unit,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon()
        Text(text)
    }
}

@Composable
fun ProductFlags(
    product: ProductOverview,
    onProductFlagSelected: (String, ProductFlag) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
) {
    val productFlags = product.flags
    // Nothing is composed when hasAnyFlag is false, so no empty column or style providers reach
    // the tree. ProductFlagList still checks each flag on its own.
    if (!productFlags.hasAnyFlag) {
        return
    }
    // Every Text and Icon below takes bodySmall and slate from these composition locals, because
    // neither ProductFlagItem nor FlagIcon sets a style or colour itself.
    CompositionLocalProvider(
        LocalTextStyle provides MaterialTheme.typography.bodySmall,
        LocalContentColor provides RsmColor.Slate,
    ) {
        Column(modifier) {
            ProductFlagList(
                eanCode = product.ean,
                flags = productFlags,
                onFlag = onProductFlagSelected,
            )
        }
    }
}

/**
 * The flags are checked independently. A product with both isMedicalProduct and hasWarningNote
 * gets two rows, with the medical row first and the warning-note row after it.
 */
@Composable
private fun ProductFlagList(
    eanCode: String,
    flags: ProductOverview.Flags,
    onFlag: (String, ProductFlag) -> Unit,
) {
    with(flags) {
        // Inside with(flags), the booleans and labels are read unqualified. A null label, such as
        // biocideProductLabel here, falls back to that flag's string resource.
        if (isBiocideProduct) {
            ProductFlagItem(
                icon = { biocideFlag() },
                text = biocideProductLabel ?: stringResource(R.string.product_flag_biocide),
                onClick = { onFlag(eanCode, ProductFlag.BIOCIDE) },
                modifier = Modifier.testTag("product_flag_biocide"),
            )
        }

        if (isMedicalProduct) {
            ProductFlagItem(
                icon = { medicalFlag() },
                text = medicalProductLabel
                    ?: stringResource(R.string.product_flag_medical),
                onClick = { onFlag(eanCode, ProductFlag.MEDICAL_PRODUCT) },
                modifier = Modifier.testTag("product_flag_medical"),
            )
        }

        if (isNutritionalSupplement) {
            ProductFlagItem(
                icon = { supplementFlag() },
                text = nutritionalSupplementLabel
                    ?: stringResource(R.string.product_flag_supplement),
                onClick = { onFlag(eanCode, ProductFlag.NUTRITIONAL_SUPPLEMENT) },
                modifier = Modifier.testTag("product_flag_supplement"),
            )
        }

        if (hasWarningNote) {
            ProductFlagItem(
                icon = { warningNoteFlag() },
                text = warningNoteLabel
                    ?: stringResource(R.string.product_flag_warning_note),
                onClick = { onFlag(eanCode, ProductFlag.WARNING_NOTE) },
                modifier = Modifier.testTag("product_flag_warning_note"),
            )
        }
    }
}

/**
 * The flag icons: one Material icon each, 16dp, in the provided content colour.
 */
@Composable
private fun FlagIcon(imageVector: ImageVector) {
    // A null contentDescription makes screen readers skip the icon, so the label text beside it
    // carries the meaning.
    Icon(imageVector = imageVector, contentDescription = null, modifier = Modifier.size(16.dp))
}

/**
 * The biocide flag uses the Warning icon, so the warning-note flag below uses Info instead.
 */
@Composable
private fun biocideFlag() = FlagIcon(Icons.Filled.Warning)

@Composable
private fun medicalFlag() = FlagIcon(Icons.Filled.LocalHospital)

@Composable
private fun supplementFlag() = FlagIcon(Icons.Filled.Spa)

@Composable
private fun warningNoteFlag() = FlagIcon(Icons.Filled.Info)
