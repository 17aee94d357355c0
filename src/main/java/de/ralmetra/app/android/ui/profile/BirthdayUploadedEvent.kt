/*
 * Empty class with no fields or members, so instances carry no data.
 */
package de.ralmetra.app.android.ui.profile

class BirthdayUploadedEvent
