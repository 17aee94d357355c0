/*
 * Empty injectable class that the podcast extension functions attach to.
 */
package de.ralmetra.app.business.factory

import javax.inject.Inject

class PodcastFactory @Inject constructor()
