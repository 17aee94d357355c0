/*
 * Contract for components that can be given a bottom inset value.
 */
package de.ralmetra.app.android.main

interface WithBottomInset {

    fun setBottomInset(bottomInset: Int)
}
