/*
 * Interface without members, implemented by Student.
 */
package de.ralmetra.app.android.kotlin

interface WorksForRalmetra {

}
