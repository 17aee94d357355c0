/*
 * networkType defaults to null, as in the disconnected status that onLost posts.
 */
package com.lorrilix.core.networking.network

data class NetworkStatus(val connected: Boolean, val networkType: NetworkType? = null)
