/*
 * Orders loaded home elements, with their objects, by the element's position, ascending.
 */
package de.ralmetra.app.persistence.model

class HomeElementWithObjectsComparator : Comparator<HomeElementWithObjects> {

    override fun compare(o1: HomeElementWithObjects, o2: HomeElementWithObjects): Int {
        return compareValues(o1.element.position, o2.element.position)
    }
}
