/*
 * Supplies the child state that restoreModel reads; when it is null, the current model is kept.
 */
package de.ralmetra.app.android.ui.babywelt

interface ContainsChildInstanceState {
    val childInstanceState: ChildInstanceState?
}
