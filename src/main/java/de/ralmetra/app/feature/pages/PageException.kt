/*
 * Base for page errors. Because it extends IllegalStateException, handlers of that type also catch
 * it.
 */
package de.ralmetra.app.feature.pages

open class PageException(message: String) : IllegalStateException(message)
