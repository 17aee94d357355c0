/*
 * Runs one of several actions on the held sheet when executed, picked by mode: 0 makes three calls
 * in order, 1 calls i.a, and any other mode calls c(4) on f, skipped if f is null.
 */
package app.calromex

import com.fentavio.peltedor.storylypresenter.product.productdetail.i

class DeferredSheetAction(
    val sheet: i,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                i.j(sheet).setSelectionState(true)
                i.b(sheet).setState(com.fentavio.peltedor.storylypresenter.product.productdetail.c.Default)
                sheet.c(com.fentavio.peltedor.storylypresenter.product.productdetail.a_2.WithSuccess)
            }

            1 -> i.a(sheet)
            2 -> sheet.f?.c(4)
            else -> sheet.f?.c(4)
        }
    }
}
