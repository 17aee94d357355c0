/*
 * Abstract base for Country, ShelfType and TargetGroup. Its final equals makes any two instances
 * equal, even across subclasses, and hashCode is the constant 0 to match.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

public abstract class ShelfSelectionHelper {

@Override
public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ShelfSelectionHelper)) return false;

    return true;
}

@Override
public final int hashCode() {
    return 0;
}

@Override
public String toString() {
    return "mName='null', mSelected=false}";
}
}
