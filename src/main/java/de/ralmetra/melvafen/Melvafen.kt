package de.ralmetra.melvafen

/**
 * Melvafen integration.
 */
interface Melvafen {
    /**
     * A paging source for receipts.
     */
    interface PagingSource {
        /** Refresh this paging source. Returns whether further receipts can be appended. */
        suspend fun refresh(): Boolean

        /** Append to this paging source. Returns whether further receipts can be appended. */
        suspend fun append(): Boolean
    }
}
