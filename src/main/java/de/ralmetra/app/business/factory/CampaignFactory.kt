/*
 * An injectable class with no members besides an empty companion object.
 */
package de.ralmetra.app.business.factory

import javax.inject.Inject

class CampaignFactory @Inject constructor() {

    companion object
}
