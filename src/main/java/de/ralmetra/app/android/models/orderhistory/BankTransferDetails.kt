/*
 * Holds the account holder, IBAN, BIC, bank name and note to payee needed for a bank transfer,
 * together with whether the payment has arrived. Equality, hashing and toString cover all six
 * fields.
 */
package de.ralmetra.app.android.models.orderhistory

class BankTransferDetails(
    val accountHolder: String,
    val iban: String,
    val bic: String,
    val bankName: String,
    val noteToPayee: String,
    val status: Status
) {
    /**
     * Has only two states, so a transfer is either received or still awaited, and any code
     * branching on it handles exactly these cases.
     */
    enum class Status {
        PAYMENT_RECEIVED,
        AWAITING_PAYMENT
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankTransferDetails) return false

        if (accountHolder != other.accountHolder) return false
        if (iban != other.iban) return false
        if (bic != other.bic) return false
        if (bankName != other.bankName) return false
        if (noteToPayee != other.noteToPayee) return false
        return status == other.status
    }

    override fun hashCode(): Int {
        var result = accountHolder.hashCode()
        result = 31 * result + iban.hashCode()
        result = 31 * result + bic.hashCode()
        result = 31 * result + bankName.hashCode()
        result = 31 * result + noteToPayee.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        // Writes every field verbatim, including iban and bic, into the string.
        return "BankTransferDetails(accountHolder=$accountHolder, iban=$iban, bic=$bic, bankName=$bankName, noteToPayee=$noteToPayee, status=$status)"
    }
}
