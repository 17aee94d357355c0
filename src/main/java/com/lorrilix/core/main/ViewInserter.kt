package com.lorrilix.core.main

import android.view.View

/**
 * Visible only within this module; callers cannot choose the insertion position.
 */
fun interface ViewInserter {

    /**
     * Inserts a view.
     * If it is just added as a new child or placed on some special position
     * depends on the implementation of this interface.
     */
    fun insertView(view: View)
}
