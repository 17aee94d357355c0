/*
 * Asynchronous source of shopper and session identifiers, either of which may be null.
 */
package de.ralmetra.tracking.retailmedia

interface RetailMedia {
    suspend fun getShopperId(): String?
    suspend fun getSessionId(): String?
}
