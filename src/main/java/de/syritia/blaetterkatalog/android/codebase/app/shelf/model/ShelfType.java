/*
 * Selection entry whose toString names it ShelfType, with a fixed null name and false selection.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

public class ShelfType extends ShelfSelectionHelper {
@Override public String toString() {
    return "ShelfType{" +
        "mName='null'" + ", mSelected=false" +
        '}';
}
}
