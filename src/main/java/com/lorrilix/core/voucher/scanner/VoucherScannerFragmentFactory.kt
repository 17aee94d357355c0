/*
 * Supplies the scanner fragment that the controller adds to the screen.
 */
package com.lorrilix.core.voucher.scanner

interface VoucherScannerFragmentFactory {

    val fragment: VoucherScannerFragment
}
