/*
 * Holds one profile list row: its type constant, title and enabled flag.
 */
package com.lorrilix.core.user

data class UserProfileContent(val type: Int, val title: String, val enabled: Boolean)
