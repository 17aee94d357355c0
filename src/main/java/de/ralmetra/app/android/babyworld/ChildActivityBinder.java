/*
 * Declares an empty package-private class with no members.
 */
package de.ralmetra.app.android.babyworld;

class ChildActivityBinder
{
}
