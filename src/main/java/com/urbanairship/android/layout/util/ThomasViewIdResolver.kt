/*
 * Hands out Android view ids, reusing one generated id per identifier and view type pair, while a
 * null identifier gets a fresh id on every call.
 */
package com.urbanairship.android.layout.util

import android.view.View
import com.urbanairship.android.layout.property.ViewType
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class ThomasViewIdResolver {

    private val viewIds = mutableMapOf<String, Int>()
    private val lock = ReentrantLock()

    fun resolveViewId(viewType: ViewType, identifier: String?): Int {
        if (identifier == null) {
            return View.generateViewId()
        } else {
            val key = "$identifier:$viewType"
            // The lock makes the lookup and insert atomic across threads.
            lock.withLock {
                return viewIds.getOrPut(key) { View.generateViewId() }
            }
        }
    }
}
