/*
 * Whether the scanner is scanning or paused; nothing in between.
 */
package com.lorrilix.core.scanning

enum class ScannerState {
    SCANNING,
    PAUSED
}
