package de.ralmetra.app.android.ui.shared.view

import android.view.View

/**
 * The anchor to use: none, the Wallet FAB, or a given view.
 */
sealed interface AnchorView {
    /**
     * Use the Wallet FAB as the anchor view.
     */
    object WalletFab : AnchorView

    /**
     * No anchor is used.
     */
    object None : AnchorView

    /**
     * Anchors to the given view, which may be null.
     */
    data class Ref(val view: View?) : AnchorView
}
