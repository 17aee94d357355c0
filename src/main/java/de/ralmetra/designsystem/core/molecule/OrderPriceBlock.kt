/*
 * Renders an order's price summary as a column of label and amount rows spaced 12dp apart. Order
 * promotions come first, then a bold subtotal, optional shipping and tax rows, a divider, and a
 * total whose label mixes two type styles. A positive discount adds a divider and a clickable
 * headline. Tapping it toggles a remembered expanded flag, which both rotates the chevron through
 * an animated float and drives the AnimatedVisibility holding the product promotion rows. Every
 * promotion amount is shown as negative, whatever sign it arrives with, and every amount passes
 * through formatPriceOrFree.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.icons.ChevronDown
import de.ralmetra.app.android.models.orderhistory.PromotionEntry
import de.ralmetra.app.android.models.shared.MonetaryAmount
import de.ralmetra.designsystem.core.atom.HtmlText
import de.ralmetra.designsystem.core.atom.RsmDivider
import de.ralmetra.designsystem.util.formatPriceOrFree
import de.ralmetra.designsystem.util.rsmClickable
import de.ralmetra.designsystem.util.testTag
import kotlinx.collections.immutable.ImmutableList

/**
 * A null shipping or tax leaves out that row entirely. A null discount, or one not above zero,
 * leaves out the whole collapsible section, so productPromotions are then never shown even when
 * the list is non-empty. contentPadding is applied after fillMaxWidth, so it insets the content
 * inside the full width.
 */
@Composable
@Suppress("LongMethod", "CognitiveComplexMethod")
fun OrderPriceBlock(
    subtotal: MonetaryAmount,
    shipping: MonetaryAmount?,
    tax: MonetaryAmount?,
    total: MonetaryAmount,
    discount: MonetaryAmount?,
    orderPromotions: ImmutableList<PromotionEntry>,
    productPromotions: ImmutableList<PromotionEntry>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Order promotions (always visible)
        orderPromotions.forEachIndexed { index, promo ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("orderpriceblock_orderpromotions_$index"),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = promo.description,
                )
                // abs() followed by negate() forces the sign: an adjustment of 5.00 or -5.00 both
                // display as -5.00, and zero stays zero. freeIfZero is false here, as for subtotal
                // and total.
                Text(
                    text = formatPriceOrFree(MonetaryAmount(promo.priceAdjustment.value.abs().negate(), promo.priceAdjustment.currency), freeIfZero = false),
                )
            }
        }

        // Subtotal row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(de.ralmetra.app.android.R.string.subtotal_cost),
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = formatPriceOrFree(amount = subtotal, freeIfZero = false),
                fontWeight = FontWeight.Bold,
            )
        }

        // Shipping (optional)
        if (shipping != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(de.ralmetra.app.android.R.string.shipping),
                )
                // freeIfZero is true only for this row and the tax row. So these are the only two
                // whose zero amount formatPriceOrFree may render differently from other zero
                // amounts.
                Text(
                    text = formatPriceOrFree(amount = shipping, freeIfZero = true),
                )
            }
        }

        // Tax (optional)
        if (tax != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(de.ralmetra.app.android.R.string.tax),
                )
                Text(
                    text = formatPriceOrFree(amount = tax, freeIfZero = true),
                )
            }
        }

        // This divider is drawn whether or not the shipping and tax rows exist, so it may sit
        // directly under the subtotal.
        RsmDivider()

        // Total
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Building the label and the VAT note as one annotated string keeps them in a single
            // Text that flows as one line. Each part takes its span style from the theme's
            // headlineLarge and bodySmall, and a single space joins them.
            val label = buildAnnotatedString {
                withStyle(
                    style = MaterialTheme.typography.headlineLarge.toSpanStyle()
                ) {
                    append(stringResource(de.ralmetra.app.android.R.string.total_cost))
                }
                append(' ')
                withStyle(
                    style = MaterialTheme.typography.bodySmall.toSpanStyle()
                ) {
                    append(stringResource(de.ralmetra.app.android.R.string.total_incl_vat))
                }
            }
            Text(
                text = label,
            )
            // The amount uses headlineLarge to match the larger span of the label beside it.
            Text(
                text = formatPriceOrFree(amount = total, freeIfZero = false),
                style = MaterialTheme.typography.headlineLarge,
            )
        }

        // Product promotions (collapsible)
        if (discount != null && discount.value > java.math.BigDecimal.ZERO) {
            // expanded is remembered only inside this if-branch. If the discount becomes null or
            // zero, the state leaves composition, and the section starts collapsed when it
            // returns.
            var expanded by remember { mutableStateOf(false) }
            // The target flips between 0 and 180 degrees. The chevron therefore points down while
            // collapsed and animates to pointing up once expanded.
            val chevronRotation by animateFloatAsState(
                targetValue = if (expanded) 180f else 0f,
                label = "OrderPriceBlock:ProductPromotions:ChevronRotation",
            )

            RsmDivider()
            Column(modifier = Modifier.fillMaxWidth()) {
                // The headline is clickable only while productPromotions is non-empty. With an
                // empty list, taps do nothing, no chevron is drawn and expanded stays false, so
                // the section below never opens and only the discount headline shows.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .rsmClickable(
                            testTag = "orderpriceblock_productpromotions_headline",
                            enabled = productPromotions.isNotEmpty(),
                        ) {
                            expanded = !expanded
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The formatted discount is passed as a format argument into a string resource
                    // that is rendered as HTML. weight(1f) gives the text all width left over
                    // after the spacer and chevron.
                    HtmlText(
                        html = stringResource(
                            de.ralmetra.app.android.R.string.productpromotions_headline,
                            formatPriceOrFree(discount, freeIfZero = false),
                        ),
                        modifier = Modifier.weight(1f),
                    )

                    if (productPromotions.isNotEmpty()) {
                        Spacer(Modifier.width(8.dp))
                        Icon(
                            imageVector = ChevronDown,
                            contentDescription = null,
                            modifier = Modifier
                                .size(16.dp)
                                .rotate(chevronRotation),
                        )
                    }
                }

                // Height is animated on enter and exit, so the content below slides instead of
                // jumping when the list opens or closes.
                AnimatedVisibility(
                    visible = expanded,
                    enter = expandVertically(),
                    exit = shrinkVertically(),
                ) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // Dividers go only between promotions, never before the first; three
                        // promotions give two dividers.
                        productPromotions.forEachIndexed { index, promo ->
                            if (index != 0) {
                                RsmDivider()
                            }
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The weighted column lets a long description wrap, while the
                                // amount keeps its natural width at the row's end.
                                Column(modifier = Modifier.weight(1f)) {
                                    Text(
                                        text = promo.description,
                                    )
                                }
                                // The same abs-then-negate rule as for order promotions, so
                                // positive and negative adjustments both display with a minus
                                // sign.
                                Text(
                                    text = formatPriceOrFree(MonetaryAmount(promo.priceAdjustment.value.abs().negate(), promo.priceAdjustment.currency), freeIfZero = false),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
