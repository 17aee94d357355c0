/*
 * Sealed marker type for every item the wallet slider adapter can show.
 */
package de.ralmetra.app.android.ui.wallet

import de.ralmetra.app.android.ui.shared.view.ListItem

sealed interface WalletSliderItem : ListItem
