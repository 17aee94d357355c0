/*
 * Wraps one text message as an immutable value passed around as an event.
 */
package de.ralmetra.app.android.ui.event

class PostMessageEvent(val message: String)
