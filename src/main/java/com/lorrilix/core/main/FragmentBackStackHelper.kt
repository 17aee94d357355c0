/*
 * Keeps an ordered list of back-press handlers in which the most recently added or promoted one is
 * asked first. onBackPressed stops at the first handler that consumes the event.
 */
package com.lorrilix.core.main

import com.lorrilix.core.support.FragmentBackStackManager

class FragmentBackStackHelper {

    private val backButtonHandlers = mutableListOf<FragmentBackStackManager.BackStackHandler>()

    fun addBackStackListener(handler: FragmentBackStackManager.BackStackHandler) {
        // Duplicates are ignored, so re-adding a handler does not move it to the front; use
        // moveBackStackHandlerToTop for that.
        if (backButtonHandlers.contains(handler)) {
            return
        }

        backButtonHandlers.add(0, handler)
    }

    fun moveBackStackHandlerToTop(handler: FragmentBackStackManager.BackStackHandler) {
        // Removing an absent handler does nothing, so this also registers a new handler at the
        // front.
        backButtonHandlers.remove(handler)
        backButtonHandlers.add(0, handler)
    }

    fun onBackPressed(): Boolean {
        for (handler in backButtonHandlers) {
            if (handler.onBackPressed()) {
                return true
            }
        }

        // This is also reached when the list is empty.
        return false
    }

    fun removeBackStackListener(handler: FragmentBackStackManager.BackStackHandler) {
        backButtonHandlers.remove(handler)
    }
}
