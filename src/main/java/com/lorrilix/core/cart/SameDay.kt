/*
 * Declares SameDay as a single AgeLimit case that holds no data.
 */
package com.lorrilix.core.cart

object SameDay : AgeLimit()
