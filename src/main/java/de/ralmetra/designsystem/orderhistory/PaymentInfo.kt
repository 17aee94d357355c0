/*
 * Shows bank-transfer payment details inside an expandable card: the formatted invoice amount, the
 * IBAN and the note to payee, with a copy button for each of the last two. PaymentInfo creates the
 * two copy actions, each with its own label string, and passes them to PaymentInfoContent.
 * PaymentInfoContent only renders, and when a button is pressed it calls the matching callback
 * with the value shown beside it.
 */
package de.ralmetra.designsystem.orderhistory

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import de.ralmetra.app.android.models.orderhistory.BankTransferDetails
import de.ralmetra.app.android.models.shared.MonetaryAmount
import de.ralmetra.app.android.models.shared.MonetaryAmountFormatter
import de.ralmetra.designsystem.R
import de.ralmetra.designsystem.RsmSpacing
import de.ralmetra.designsystem.core.molecule.ExpandableCard
import de.ralmetra.designsystem.core.molecule.ListItem
import de.ralmetra.designsystem.util.rememberCopyAction
import de.ralmetra.designsystem.util.testTag

@Composable
fun PaymentInfo(
    invoiceAmount: MonetaryAmount,
    bankTransferDetails: BankTransferDetails,
    modifier: Modifier,
) {
    // Each copy action gets its own label resource, so the IBAN and the note are copied with
    // different labels.
    val copyIban = rememberCopyAction(
        label = stringResource(R.string.order_state_card_payment_info_clipboard_label_iban),
    )
    val copyNoteToPayee =
        rememberCopyAction(
            label = stringResource(R.string.order_state_card_payment_note_to_payee_clip_label),
        )
    // The modifier is forwarded unchanged; PaymentInfoContent adds the "payment_info" test tag to
    // it.
    PaymentInfoContent(
        invoiceAmount = invoiceAmount,
        bankTransferDetails = bankTransferDetails,
        copyIban = copyIban,
        copyNoteToPayee = copyNoteToPayee,
        modifier = modifier,
    )
}

/**
 * The copy actions arrive as plain (String) -> Unit callbacks, so any handler can be passed in
 * place of the remembered actions.
 */
@Composable
fun PaymentInfoContent(
    invoiceAmount: MonetaryAmount,
    bankTransferDetails: BankTransferDetails,
    copyIban: (String) -> Unit,
    copyNoteToPayee: (String) -> Unit,
    modifier: Modifier,
) {
    // The formatter is created once per composition, and the amount text is formatted again only
    // when invoiceAmount changes.
    val formatter = remember { MonetaryAmountFormatter() }
    val amount = remember(invoiceAmount) { formatter.formatAmount(invoiceAmount) }
    ExpandableCard(
        headerText = stringResource(R.string.orderstate_card_content_payment_header),
        modifier = modifier.testTag("payment_info"),
        { PaymentInfoHeaderIcon() },
        false,
        "payment_info_header",
        content = {
            Text(stringResource(R.string.orderstate_card_content_payment_bold))
            Spacer(Modifier.height(RsmSpacing.Small))
            Text(stringResource(R.string.orderstate_card_content_payment_regular))
            Spacer(Modifier.height(RsmSpacing.Small))
            ListItem(
                headline = stringResource(R.string.orderstate_card_content_payment_amount),
                body = amount,
            )
            Spacer(Modifier.height(RsmSpacing.Small))
            Column {
                // The button passes bankTransferDetails.iban, the same property shown as the body,
                // so the copied text is the displayed IBAN.
                ListItem(
                    headline = stringResource(R.string.orderstate_card_content_payment_iban),
                    body = bankTransferDetails.iban,
                    endContent = {
                        Button(onClick = { copyIban(bankTransferDetails.iban) }) {
                            Text(stringResource(R.string.orderstate_card_content_payment_copy_iban))
                        }
                    },
                )
                Spacer(Modifier.height(RsmSpacing.Small))
                // The note to payee follows the same pattern: the displayed noteToPayee is what
                // copyNoteToPayee receives.
                ListItem(
                    headline = stringResource(R.string.orderstate_card_content_payment_note_to_payee),
                    body = bankTransferDetails.noteToPayee,
                    endContent = {
                        Button(onClick = { copyNoteToPayee(bankTransferDetails.noteToPayee) }) {
                            Text(stringResource(R.string.orderstate_card_content_payment_copy_note_to_payee))
                        }
                    },
                )
            }
        },
    )
}

@Composable
private fun PaymentInfoHeaderIcon() {
    // contentDescription is null, so accessibility services treat the icon as decorative and skip
    // it.
    Icon(painter = painterResource(R.drawable.ic_payment_info), contentDescription = null)
}
