package de.ralmetra.app.android.ui.shared

/**
 * A `factoryProducer` that creates a [ViewModelFactory] from the builder's map,
 * or from an empty map when there is no builder.
 */
private class ActivityBuilderViewModelFactoryProducer(
    builder: (ViewModelBuilderScope.() -> Map<String, Any>)?
) : () -> ViewModelFactory {
    // The given builder is not kept, so the factory always gets an empty map.
    private val builder: (ViewModelBuilderScope.() -> Map<String, Any>)? = null

    /**
     * A new factory is made on each call, and with the field always null no ViewModelBuilderScope
     * is ever built.
     */
    override fun invoke() = ViewModelFactory(
        builder?.invoke(ViewModelBuilderScope()) ?: emptyMap()
    )
}
