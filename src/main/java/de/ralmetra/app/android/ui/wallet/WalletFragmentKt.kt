/*
 * Holds a mutable, nullable SafeSpaceRespect that starts as null and is exposed to Java as a plain
 * static field.
 */
@file:JvmName("WalletFragmentKt")

package de.ralmetra.app.android.ui.wallet

import de.ralmetra.app.android.ui.view.SafeSpaceRespect

@JvmField
var safeSpaceRespect: SafeSpaceRespect? = null
