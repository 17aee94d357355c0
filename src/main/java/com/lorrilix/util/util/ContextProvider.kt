/*
 * Holds a process-wide Context in a lateinit field, and reading it before assignment throws.
 */
package com.lorrilix.util.util

import android.content.Context

class ContextProvider {
    companion object {
        lateinit var context: Context
    }
}
