/*
 * Global, reassignable holder of the active Stylesheet, which defaults through mutableLazy to the
 * base class.
 */
package com.lorrilix.core.style

import com.lorrilix.util.util.mutableLazy

object StylesheetProvider {

    var stylesheet: Stylesheet by mutableLazy { Stylesheet() }
}
