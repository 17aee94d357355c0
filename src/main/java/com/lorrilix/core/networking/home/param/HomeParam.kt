package com.lorrilix.core.networking.home.param

/**
 * The parameters of a home screen item; the subclass follows the item's HomeType.
 */
abstract class HomeParam : Param
