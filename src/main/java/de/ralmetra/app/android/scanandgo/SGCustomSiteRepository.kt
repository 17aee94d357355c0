/*
 * A concrete SiteRepository subclass that adds no behaviour of its own.
 */
package de.ralmetra.app.android.scanandgo

import com.lorrilix.core.site.SiteRepository

class SGCustomSiteRepository : SiteRepository()
