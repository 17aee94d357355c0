/*
 * Contract for any parameter object identified by a string id.
 */
package com.lorrilix.core.networking.home.param

interface Param {
    val id: String
}
