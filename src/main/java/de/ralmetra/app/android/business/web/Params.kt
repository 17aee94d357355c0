/*
 * Declares Params as an empty class with no members or behaviour.
 */
package de.ralmetra.app.android.business.web

class Params
