/*
 * Declares a memberless class, so an instance carries information only through its type.
 */
package de.ralmetra.app.android.ui.main

class UpdateTabBadgesEvent
