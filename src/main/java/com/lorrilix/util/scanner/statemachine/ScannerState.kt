package com.lorrilix.util.scanner.statemachine

/**
 * One step of a scanner state machine; it gets the scanner events while it is active.
 */
internal interface ScannerState : ScannerEventListener {
    fun onEnterState()
    fun onExitState()
}
