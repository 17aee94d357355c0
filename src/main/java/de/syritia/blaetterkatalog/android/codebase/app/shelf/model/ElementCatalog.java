/*
 * Catalog element typed as both ProductHolder and RelationHolder; its toString reports products
 * and relations as null.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

public class ElementCatalog extends Element implements ProductHolder, RelationHolder {



@Override public String toString() {
    return "ElementCatalog{" +
        "mProducts=null" +

        ", mRelations=null" +
        '}';
}
}
