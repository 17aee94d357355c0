/*
 * Empty holder class that defines no navigation actions for the campaigns screen.
 */
package de.ralmetra.app.android.ui.campaign;

public class CampaignsFragmentDirections {
}
