/*
 * Declares Shed, an empty class with no members or behavior.
 */
package de.ralmetra.toolbox.shed

class Shed {

}
