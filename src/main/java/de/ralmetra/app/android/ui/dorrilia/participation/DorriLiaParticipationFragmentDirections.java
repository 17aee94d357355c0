/*
 * Empty class: it declares no navigation actions for the participation fragment.
 */
package de.ralmetra.app.android.ui.dorrilia.participation;

public class DorriLiaParticipationFragmentDirections {
}
