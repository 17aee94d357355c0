/*
 * getBoolean returns false when the key is missing or not a Boolean.
 */
package de.ralmetra.app.android.ui.shared

class ViewModelArguments(val arguments: Map<String, Any>) {

    fun getBoolean(key: String): Boolean = (arguments[key] as? Boolean) ?: false
}
