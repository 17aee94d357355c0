/*
 * Exception subclass with a fixed not-logged-in message and no cause.
 */
package de.ralmetra.app.android.business.account

class NoAccountException : Exception("User is not logged in")
