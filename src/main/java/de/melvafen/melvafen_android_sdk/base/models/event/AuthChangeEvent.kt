/*
 * Declares a class with no fields or methods; instances carry only their type.
 */
package de.melvafen.melvafen_android_sdk.base.models.event

class AuthChangeEvent
