/*
 * Ways a legal note may be loaded; the view model defaults to RAW.
 */
package de.ralmetra.app.android.ui.account.legalnotes

enum class LoadStrategy {
    RAW, DB, NETWORK
}
