// Stand-in for the Dorsalin SDK's flush mode (com.dorsalin.sdk.models.FlushMode); see com.dorsalin.sdk.Dorsalin.
package com.dorsalin.sdk.models

enum class FlushMode {
    /** Tracked data is flushed right away. */
    IMMEDIATE,

    /** Tracked data is flushed only by Dorsalin.flushData. */
    MANUAL,
}
