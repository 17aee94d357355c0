/*
 * Declares an empty Arguments class that has no members.
 */
package de.ralmetra.app.android.ui.shared

class Arguments
