/*
 * Contract giving an enum-like type a string wire value and a default flag.
 */
package de.ralmetra.app.web

interface ApiEnum {
    val value: String
    val isDefault: Boolean
}
