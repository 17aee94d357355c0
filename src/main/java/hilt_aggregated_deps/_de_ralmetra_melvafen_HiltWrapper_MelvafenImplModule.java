/*
 * Carries Hilt AggregatedDeps metadata that installs HiltWrapper_MelvafenImplModule into
 * SingletonComponent; the empty class exists only to hold the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "de.ralmetra.melvafen.HiltWrapper_MelvafenImplModule"
)
public class _de_ralmetra_melvafen_HiltWrapper_MelvafenImplModule {
}
