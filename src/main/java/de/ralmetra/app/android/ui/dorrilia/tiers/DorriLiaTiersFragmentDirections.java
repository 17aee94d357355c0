/*
 * Declares no navigation actions or members for the tiers fragment.
 */
package de.ralmetra.app.android.ui.dorrilia.tiers;

public class DorriLiaTiersFragmentDirections {
}
