/*
 * Declares an empty class that has no members or behavior.
 */
package de.ralmetra.app.android.second

class Test
