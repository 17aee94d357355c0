/*
 * Declares an empty class that holds only an empty companion object.
 */
package de.ralmetra.app.android.ui.campaign

class CampaignsControlBuilder {

    companion object
}
