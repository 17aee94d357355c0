/*
 * Open base class with no members, extended by Student.
 */
package de.ralmetra.app.android.kotlin

open class Person
