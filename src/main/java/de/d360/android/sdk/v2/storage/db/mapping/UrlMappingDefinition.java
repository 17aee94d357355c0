/*
 * Empty subclass of AbstractDefinition; nothing is declared beyond the extends clause.
 */
package de.d360.android.sdk.v2.storage.db.mapping;

public class UrlMappingDefinition extends AbstractDefinition {

}
