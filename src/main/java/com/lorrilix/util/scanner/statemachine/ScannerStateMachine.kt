package com.lorrilix.util.scanner.statemachine

/**
 * Forwards the scanner events to its active state; onEnterInitialState must be called once.
 */
internal interface ScannerStateMachine : ScannerEventListener {
    fun onEnterInitialState()
}
