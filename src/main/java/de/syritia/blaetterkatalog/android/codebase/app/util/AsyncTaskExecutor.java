/*
 * Declares a public final class with an empty body and no members.
 */
package de.syritia.blaetterkatalog.android.codebase.app.util;

public final class AsyncTaskExecutor
{
}
