/*
 * Supplies cell renderers for two-column label/value tables. Each overload returns a BoxScope
 * lambda that a table composable calls once per cell with a row and column index. Column 0 draws a
 * bold label from string resources and column 1 draws the value. The OrderDetails overload fills
 * rows 0 to 2 and the BankTransferDetails overload fills rows 0 to 3. The order id and IBAN cells
 * are clickable and hand their raw text to onCopyClick, which the caller supplies.
 */
package de.ralmetra.designsystem.orderhistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.datetime.formatDate
import de.ralmetra.app.android.models.orderhistory.BankTransferDetails
import de.ralmetra.app.android.models.orderhistory.OrderDetails
import de.ralmetra.designsystem.R
import de.ralmetra.designsystem.util.rsmClickable
import kotlinx.datetime.toKotlinLocalDate

/**
 * Order summary table: row 0 is the order id, row 1 the order date and row 2 the payment method.
 * The when blocks have no else branch, so an index outside rows 0 to 2 or columns 0 to 1 leaves
 * the cell empty instead of failing. The caller's row count must therefore be 3 to show every
 * field.
 */
@Composable
internal fun OrderDetailsTableContent(
    onCopyClick: (String) -> Unit,
    details: OrderDetails,
): @Composable BoxScope.(
    row: Int,
    column: Int,
) -> Unit =
    { row, column ->
        when (row) {
            // Each row branch switches on the column, so row and column together pick exactly one
            // cell.
            0 -> {
                when (column) {
                    0 -> {
                        Text(
                            text = stringResource(R.string.order_details_screen_order_id_label),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }
                    // The value cell is the only interactive one in this table, letting the user
                    // copy the order id.
                    1 -> {
                        // The click target is the whole row, text plus icon, and it carries a
                        // fixed test tag for UI tests. The copied value is the unformatted orderId
                        // string, exactly as it is displayed.
                        Row(
                            modifier =
                                Modifier.rsmClickable(
                                    testTag = "copy_orderId",
                                    onClick = { onCopyClick(details.orderId) },
                                ),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            // The id is printed as is, with no truncation, so a long id widens or
                            // wraps this cell.
                            Text(
                                text = details.orderId,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            // The icon only signals that the cell can be copied; it has its own
                            // content description for accessibility but no separate click handler.
                            Icon(
                                painter = painterResource(R.drawable.ic_content_copy),
                                contentDescription = stringResource(R.string.rsm_content_copy_cd),
                                modifier = Modifier.size(16.dp),
                            )
                        }
                    }
                }
            }
            // The stored order date is converted to a kotlinx LocalDate because formatDate takes
            // that type.
            1 -> {
                when (column) {
                    0 -> {
                        Text(
                            text = stringResource(R.string.order_details_screen_table_order_date),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }
                    1 -> {
                        // formatDate is called here without a format argument, unlike the delivery
                        // texts, so whatever default it applies is used.
                        Text(
                            text = formatDate(details.orderDate.toKotlinLocalDate()),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }

            // The payment method is shown as the raw string from the model, with no localization
            // step.
            2 -> {
                when (column) {
                    0 -> {
                        Text(
                            text = stringResource(R.string.order_details_screen_table_payment_method),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }
                    1 -> {
                        Text(
                            text = details.paymentMethod,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
        }
    }

/**
 * Bank transfer table: rows 0 to 3 are account holder, IBAN, BIC and bank name, so the caller
 * needs 4 rows. Unlike the order table, these Text calls set no typography style and use the
 * surrounding default.
 */
@Composable
internal fun OrderDetailsTableContent(
    onCopyClick: (String) -> Unit,
    details: BankTransferDetails,
): @Composable BoxScope.(
    row: Int,
    column: Int,
) -> Unit =
    { row, column ->
        when (row) {
            // The label texts come from voucher bank-data resources; only the IBAN value below is
            // copyable.
            0 -> {
                when (column) {
                    0 -> {
                        Text(
                            text = stringResource(R.string.e_gutschein_bank_data_account_holder),
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    // Plain value cells take the model string unchanged; an empty string renders
                    // an empty cell.
                    1 -> {
                        Text(
                            text = details.accountHolder,
                        )
                    }
                }
            }
            1 -> {
                when (column) {
                    0 -> {
                        Text(
                            text = stringResource(R.string.e_gutschein_bank_data_iban),
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    1 -> {
                        // fillMaxWidth stretches the clickable area across the whole value column,
                        // not just the text. CenterVertically keeps the 20 dp icon level with the
                        // text line.
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .rsmClickable(
                                        testTag = "bank_data_table_iban",
                                        onClick = { onCopyClick(details.iban) },
                                    ),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = details.iban,
                            )
                            // The icon here is larger than in the order table (20 dp against 16
                            // dp) and spaced 8 dp from the text.
                            Icon(
                                painter = painterResource(R.drawable.ic_content_copy),
                                contentDescription = stringResource(R.string.rsm_content_copy_cd),
                                modifier = Modifier.size(20.dp),
                            )
                        }
                    }
                }
            }
            // The BIC is printed exactly as stored, without grouping or other formatting.
            2 -> {
                when (column) {
                    0 -> {
                        Text(
                            text = stringResource(R.string.e_gutschein_bank_data_bic),
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    1 -> {
                        Text(
                            text = details.bic,
                        )
                    }
                }
            }
            // Row 3 is the last handled row; a row index of 4 or more draws nothing.
            3 -> {
                when (column) {
                    0 -> {
                        Text(
                            text = stringResource(R.string.e_gutschein_bank_data_bank),
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    1 -> {
                        Text(
                            text = details.bankName,
                        )
                    }
                }
            }
        }
    }
