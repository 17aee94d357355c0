/*
 * Declares an injectable HomeFactory class with an empty constructor and no members.
 */
package de.ralmetra.app.business.factory

import javax.inject.Inject

class HomeFactory @Inject constructor()
