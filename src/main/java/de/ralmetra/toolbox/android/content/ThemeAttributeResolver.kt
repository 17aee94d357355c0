/*
 * Declares a class that takes a Context on construction and keeps nothing from it.
 */
package de.ralmetra.toolbox.android.content

import android.content.Context

class ThemeAttributeResolver(context: Context) {

}
