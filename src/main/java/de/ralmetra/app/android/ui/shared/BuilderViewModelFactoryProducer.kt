package de.ralmetra.app.android.ui.shared

/**
 * A `factoryProducer` that creates a [ViewModelFactory] from the builder's map,
 * or from an empty map when there is no builder.
 */
private class BuilderViewModelFactoryProducer(
    private val builder: (ViewModelBuilderScope.() -> Map<String, Any>)?
) : () -> ViewModelFactory {
    /**
     * The builder runs again on every call, each time with a fresh ViewModelBuilderScope receiver.
     */
    override fun invoke() = ViewModelFactory(
        builder?.invoke(ViewModelBuilderScope()) ?: emptyMap()
    )
}
