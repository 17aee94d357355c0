/*
 * Declares an injectable factory class with no members or dependencies.
 */
package de.ralmetra.app.business.factory

import javax.inject.Inject

class LandingPageFactory @Inject constructor()
