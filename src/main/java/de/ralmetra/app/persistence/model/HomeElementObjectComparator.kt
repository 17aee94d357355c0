/*
 * Orders home element objects by ascending position only; parentPosition plays no part in the
 * comparison.
 */
package de.ralmetra.app.persistence.model

class HomeElementObjectComparator : Comparator<HomeElementObjectEntity> {

    override fun compare(
        o1: HomeElementObjectEntity,
        o2: HomeElementObjectEntity
    ): Int {
        return compareValues(o1.position, o2.position)
    }
}
