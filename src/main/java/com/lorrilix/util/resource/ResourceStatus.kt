/*
 * The state of a loaded resource: success, error, loading, or undetermined.
 */
package com.lorrilix.util.resource

enum class ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING,
    UNDETERMINED
}
