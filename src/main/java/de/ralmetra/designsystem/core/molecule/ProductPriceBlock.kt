/*
 * Shows an order line's price as a column of full-width rows, each with a label at the start and
 * an amount at the end. Without a discount there is one row: the unit count and unit price, then
 * the total in bodyLarge. With a discount the total is struck through in the surrounding text
 * style. Two more rows follow: one names the discount type and shows the final price in bodyLarge,
 * and one shows the savings. All amounts go through formatMonetaryAmount with the same second
 * argument.
 */
package de.ralmetra.designsystem.core.molecule

import de.ralmetra.designsystem.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import de.ralmetra.app.android.models.orderhistory.ProductPriceInfo
import de.ralmetra.app.android.models.orderhistory.ProductPriceInfoDiscount
import de.ralmetra.designsystem.util.formatMonetaryAmount

@Composable
fun ProductPriceBlock(
    info: ProductPriceInfo,
    modifier: Modifier = Modifier,
) {
    // Reading the discount into a local val lets the null checks below smart-cast it, so
    // discount.type, finalPrice and savings can be read without further null handling.
    val discount = info.discount
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The string resource gets the unit count as its first argument and the already
            // formatted unit price as its second. For example, 3 units put 3 in the first
            // placeholder.
            Text(
                text =
                    stringResource(
                        R.string.order_details_total_prices_unit,
                        info.unitCount,
                        formatMonetaryAmount(info.unitPrice, false),
                    ),
            )
            // Style and decoration switch together. The total is emphasised only when it is the
            // price actually paid; otherwise it is struck through and the final price row takes
            // the emphasis.
            Text(
                text = formatMonetaryAmount(info.totalPrice, false),
                style =
                    if (discount == null) {
                        MaterialTheme.typography.bodyLarge
                    } else {
                        // This is the ambient text style, the same one a Text uses when no style
                        // is given, so the struck total is not emphasised.
                        LocalTextStyle.current
                    },
                textDecoration = if (discount == null) null else TextDecoration.LineThrough,
            )
        }
        // Both extra rows appear only for a non-null discount, so the block is one row or three
        // rows, never two.
        if (discount != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text =
                        when (discount.type) {
                            ProductPriceInfoDiscount.Type.COUPON -> {
                                stringResource(R.string.order_details_total_prices_coupon)
                            }

                            ProductPriceInfoDiscount.Type.CAMPAIGN -> {
                                stringResource(R.string.order_details_total_prices_campaign)
                            }

                            ProductPriceInfoDiscount.Type.COUPON_AND_CAMPAIGN -> {
                                stringResource(R.string.order_details_total_prices_coupon_and_campaign)
                            }

                            // The type is nullable. A discount without a type still gets both
                            // rows, labelled with the no-discount string.
                            null -> {
                                stringResource(R.string.order_details_total_prices_no_discount)
                            }
                        },
                )
                Text(
                    text = formatMonetaryAmount(discount.finalPrice, false),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Savings are shown in the default style, unlike the final price above them.
                Text(text = stringResource(R.string.order_details_total_prices_savings))
                Text(text = formatMonetaryAmount(discount.savings, false))
            }
        }
    }
}
