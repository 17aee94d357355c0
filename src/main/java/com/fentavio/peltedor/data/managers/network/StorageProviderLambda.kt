/*
 * A function object that builds a new AbSetsStorage for the stored context on each call.
 */
package com.fentavio.peltedor.data.managers.network

import android.content.Context
import com.fentavio.peltedor.data.managers.storage.AbSetsStorage

internal class StorageProviderLambda(private val context: Context) : () -> AbSetsStorage {
    override fun invoke(): AbSetsStorage {
        return AbSetsStorage(context)
    }
}
