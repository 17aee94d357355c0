/*
 * Models one-shot UI events as Triggered or Consumed: DataEvent carries a nullable payload and
 * SimpleEvent carries none. Every handler acts only on Triggered and passes the payload or event
 * to a callback. The two-callback forms then call onConsumed, the caller's hook for marking the
 * event handled. A Consumed event turns each handler into a no-op, a null result or false.
 */
package de.ralmetra.app.android.ui.shared.controller.lifecycle

sealed interface StateEvent {

    sealed interface DataEvent<T> : StateEvent {

        /**
         * Returns the data of a Triggered event after running onConsumed; null for Consumed.
         */
        fun consume(onConsumed: () -> Unit): T? = if (this is Triggered<T>) {
            onConsumed()
            data
        } else {
            null
        }

        /**
         * Runs onTriggered with the data of a Triggered event, then onConsumed.
         */
        fun consume(onConsumed: () -> Unit, onTriggered: (T?) -> Unit) {
            if (this is Triggered<T>) {
                onTriggered(data)
                onConsumed()
            }
        }

        /**
         * The payload is nullable, so a null from consume or getTriggeredData alone does not show
         * the event was Consumed.
         */
        data class Triggered<T>(val data: T?) : DataEvent<T>

        class Consumed<T>() : DataEvent<T> {

            // Carries no data, so all instances are equal
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return javaClass == other?.javaClass
            }

            /**
             * A constant hash keeps hashCode consistent with equals, which treats all Consumed
             * instances as equal.
             */
            override fun hashCode(): Int = true.hashCode()
        }

    }

    sealed interface SimpleEvent: StateEvent {

        object Triggered: SimpleEvent

        object Consumed: SimpleEvent

        /**
         * Runs onTriggered for a Triggered event, then onConsumed; a Consumed event runs neither.
         */
        fun consume(onConsumed: () -> Unit, onTriggered: (SimpleEvent) -> Unit) {
            if (this is Triggered) {
                onTriggered(this)
                onConsumed()
            }
        }

        companion object

    }

    companion object {

        /**
         * Takes no onConsumed; the Boolean tells the caller whether onTriggered ran.
         */
        inline fun <T> DataEvent<T>.handleTriggered(onTriggered: (T?) -> Unit): Boolean {
            return if (this is DataEvent.Triggered<T>) {
                onTriggered(data)
                return true
            } else {
                false
            }
        }

        inline fun <T> DataEvent<T>.handleTriggeredWithData(
            onConsumed: () -> Unit,
            onTriggered: (T?) -> Unit
        ) {
            if (this is DataEvent.Triggered<T>) {
                onTriggered(data)
                onConsumed()
            }
        }

        /**
         * Gives the same result as single-argument consume, without running onConsumed.
         */
        fun <T> DataEvent<T>.getTriggeredData(): T? = if (this is DataEvent.Triggered) {
            data
        } else {
            null
        }

        /**
         * The same as the extension form, with the event as first argument.
         */
        @JvmName("handleTriggeredOf")
        inline fun <T> handleTriggered(event: DataEvent<T>, onTriggered: (T?) -> Unit): Boolean =
            event.handleTriggered(onTriggered)

        /**
         * The JvmName annotations keep these from clashing with the extension forms, which compile
         * to the same JVM signature with the receiver as first parameter.
         */
        @JvmName("handleTriggeredWithDataOf")
        inline fun <T> handleTriggeredWithData(
            event: DataEvent<T>,
            onConsumed: () -> Unit,
            onTriggered: (T?) -> Unit
        ) = event.handleTriggeredWithData(onConsumed, onTriggered)

        /**
         * Same order as SimpleEvent.consume: onTriggered, then onConsumed, only for Triggered.
         */
        inline fun SimpleEvent.handleSimpleTriggered(
            onConsumed: () -> Unit,
            onTriggered: (SimpleEvent) -> Unit
        ) {
           if (this is SimpleEvent.Triggered) {
               onTriggered(this)
               onConsumed()
           }
        }
    }
}
