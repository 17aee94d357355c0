/*
 * Sibling of PageEmptyException under PageException. It carries only a message.
 */
package de.ralmetra.app.feature.pages

class PageNotFoundException(message: String) : PageException(message)
