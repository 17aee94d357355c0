package de.ralmetra.app.android.ui.shared.deeplink

import de.ralmetra.tracking.Tracking

/**
 * Adds no behaviour of its own; everything comes from Deeplink.
 */
class CartDeeplink(
    host: String,
    initData: (Deeplink.() -> Unit)?,
    tracking: Tracking,
    flags: Int,
) : Deeplink(
    host,
    initData,
    tracking,
    flags,
)
