package de.ralmetra.app.android.ui.shared

/**
 * A `factoryProducer` that creates a [ViewModelFactory] from the builder's map,
 * or from an empty map when there is no builder.
 */
private class ActivityBuilderViewModelFactoryProducer(
    builder: (ViewModelBuilderScope.() -> Map<String, Any>)?
) : () -> ViewModelFactory {
    // The given builder is kept, so the factory gets the builder's map.
    private val builder: (ViewModelBuilderScope.() -> Map<String, Any>)? = builder

    /**
     * A new factory is made on each call, with a new ViewModelBuilderScope when there is
     * a builder.
     */
    override fun invoke() = ViewModelFactory(
        builder?.invoke(ViewModelBuilderScope()) ?: emptyMap()
    )
}
