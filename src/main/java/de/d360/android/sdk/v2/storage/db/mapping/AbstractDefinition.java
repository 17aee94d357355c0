package de.d360.android.sdk.v2.storage.db.mapping;

/**
 * The Class AbstractDefinition.
 */
public abstract class AbstractDefinition {

}
