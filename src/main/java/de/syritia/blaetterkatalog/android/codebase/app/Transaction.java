/*
 * Interface that declares no methods.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

public interface Transaction {
}
