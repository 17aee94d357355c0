/*
 * Tap behavior of a row: either open a URL or show contact options.
 */
package com.lorrilix.core.more

internal sealed class MoreItemType {
    class Link(val url: String) : MoreItemType()
    object Contact : MoreItemType()
}
