/*
 * Person subclass that also takes on the empty WorksForRalmetra interface.
 */
package de.ralmetra.app.android.kotlin

open class Student : Person(), WorksForRalmetra {

}
