/*
 * One row on the more screen, holding its shown title and its tap behavior.
 */
package com.lorrilix.core.more

internal data class MoreItem(val title: String, val type: MoreItemType)
