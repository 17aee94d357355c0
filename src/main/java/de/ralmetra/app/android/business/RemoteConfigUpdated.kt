/*
 * Declares an empty class with no properties or methods.
 */
package de.ralmetra.app.android.business

class RemoteConfigUpdated
