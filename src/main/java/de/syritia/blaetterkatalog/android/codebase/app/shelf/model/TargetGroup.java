/*
 * Selection entry whose toString names it TargetGroup, with a fixed null name and false selection.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

public class TargetGroup extends ShelfSelectionHelper {
@Override public String toString() {
    return "TargetGroup{" +
        "mName='null'" + ", mSelected=false" +
        '}';
}
}
