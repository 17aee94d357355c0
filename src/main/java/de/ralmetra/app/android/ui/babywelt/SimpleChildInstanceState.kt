/*
 * Parcelable wrapper exposing a single ChildInstanceState through the ContainsChildInstanceState
 * interface.
 */
package de.ralmetra.app.android.ui.babywelt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimpleChildInstanceState(
    override val childInstanceState: ChildInstanceState
) : ContainsChildInstanceState, Parcelable {

    companion object
}
