/*
 * Carries one message string and adds no behaviour beyond holding it.
 */
package de.ralmetra.app.android.core.event

class PostMessageEvent(val message: String)
