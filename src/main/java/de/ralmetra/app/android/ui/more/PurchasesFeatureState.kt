package de.ralmetra.app.android.ui.more

/**
 * MoreViewModel derives this from the melvafen and order-history remote feature flags.
 */
enum class PurchasesFeatureState {
    DISABLED,
    ONLY_RECEIPTS, // melvafen enabled, order history disabled
    ONLY_ONLINE, // melvafen disabled, order history enabled
    BOTH // melvafen enabled, order history enabled
}
