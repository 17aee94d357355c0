/*
 * Action and extra key shared by the receiver and its work input.
 */
@file:JvmName("SyncBroadcastReceiverKt")

package de.ralmetra.app.android.business.sync

internal const val ACTION = "de.ralmetra.app.android.SYNC"
internal const val EXTRA_SYNC_MODE = "sync_mode"
