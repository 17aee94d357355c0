/*
 * How far resolving a product has got: not resolved, loading, resolved, or error.
 */
package com.lorrilix.core.ui_datamodel

enum class ResolutionState {
    NOT_RESOLVED,
    LOADING,
    RESOLVED,
    ERROR
}
