/*
 * Groups persistence marker types; ByIndex makes implementers comparable by ascending integer
 * sortIndex.
 */
package de.ralmetra.app.android.business.persistence

class Entities private constructor() {

    class Sortable private constructor() {

        interface ByIndex : Comparable<ByIndex> {

            val sortIndex: Int

            override fun compareTo(other: ByIndex): Int = sortIndex.compareTo(other.sortIndex)
        }
    }
}
