/*
 * Pairs a request type with the data produced for it, as passed to NetworkManager's
 * successCallback.
 */
package com.fentavio.peltedor.data.managers.network

import com.fentavio.peltedor.data.managers.processing.InternalData
import com.fentavio.peltedor.data.managers.processing.RequestType

internal class NetworkResult(
    val requestType: RequestType,
    val result: InternalData?
)
