/*
 * Models the outcome of loading a policy: loaded, failed or still pending.
 */
package de.ralmetra.app.android.ui.login

import de.ralmetra.app.android.models.legals.Policy

sealed class LoadLegalsState {
    class Success(val policy: Policy) : LoadLegalsState()
    object Failure : LoadLegalsState()
    object Waiting : LoadLegalsState()
}
