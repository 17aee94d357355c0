/*
 * An injectable class with no members and no state.
 */
package de.ralmetra.app.business.factory

import javax.inject.Inject

class ContentFactory @Inject constructor()
