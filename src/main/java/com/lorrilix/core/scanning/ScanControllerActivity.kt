/*
 * Abstract base activity whose subclasses switch user interaction on or off while a product
 * animates.
 */
package com.lorrilix.core.scanning

import com.lorrilix.core.main.ControllerCompatActivity

abstract class ScanControllerActivity: ControllerCompatActivity() {
    abstract fun setUserInteractionEnabledWhileAnimatingProduct(enabled: Boolean)
}
