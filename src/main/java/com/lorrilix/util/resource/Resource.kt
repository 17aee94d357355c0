/*
 * Wraps a value with a load status and an optional error; the companion factories fix which fields
 * each status fills.
 */
package com.lorrilix.util.resource

data class Resource<T>(
        val status: ResourceStatus,
        val value: T?,
        val error: ResourceError?
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null): Resource<T> = Resource(ResourceStatus.LOADING, data, null)
        @JvmStatic
        fun <T> undetermined(data: T?): Resource<T> = Resource(ResourceStatus.UNDETERMINED, data, null)
        @JvmStatic
        fun <T> success(data: T): Resource<T> = Resource(ResourceStatus.SUCCESS, data, null)
        /**
         * Only this factory sets error, so a non-null error goes with ERROR status only, and data
         * can still carry a value alongside it.
         */
        @JvmStatic
        @JvmOverloads
        fun <T> error(error: ResourceError, data: T? = null): Resource<T> = Resource(ResourceStatus.ERROR, data, error)
    }
}
