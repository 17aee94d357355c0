/*
 * Runnable bases: the outer one runs doRun and discards its result, and the nested one passes a
 * stored parameter to doRun.
 */
package com.lorrilix.util.thread

abstract class RunnableWithReturnValue<T> : Runnable {
    abstract fun doRun(): T

    override fun run() {
        doRun()
    }

    abstract class CompletionHandlerRunnable<T> : Runnable {
        /**
         * Stays null until setParam is called, so doRun must handle null.
         */
        private var param: T? = null

        fun setParam(param: T) {
            this.param = param
        }

        abstract fun doRun(param: T?)

        override fun run() {
            doRun(param)
        }
    }
}
