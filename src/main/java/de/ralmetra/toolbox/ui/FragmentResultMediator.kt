/*
 * Declares an abstract generic base whose toString returns fixed text.
 */
package de.ralmetra.toolbox.ui

abstract class FragmentResultMediator<T> {
    final override fun toString(): String {
        return "FragmentResultMediator{key=null}"
    }
}
