package com.fentavio.peltedor.data.managers.processing

/**
 * Class to provide [processor] to enqueue automated shoppable updates
 */
@Suppress("SpellCheckingInspection")
internal class ShoppableUpdateTrigger(val processor: StoryProcessor) : () -> Unit {
    /**
     * Each call enqueues one automated shoppable update on the processor.
     */
    override fun invoke() {
        // Enqueue Automated Shoppable Product Update
        processor.enqueue(ProcessingType.ClientAutomatedShoppableUpdate)
    }
}
