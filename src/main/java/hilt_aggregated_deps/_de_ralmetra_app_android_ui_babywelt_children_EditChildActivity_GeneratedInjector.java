/*
 * Registers, through the AggregatedDeps annotation on an empty class, a Hilt entry point for the
 * activity component.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Both values are fully qualified names given as strings.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "de.ralmetra.app.android.ui.babywelt.children.EditChildActivity_GeneratedInjector"
)
public class _de_ralmetra_app_android_ui_babywelt_children_EditChildActivity_GeneratedInjector {
}
