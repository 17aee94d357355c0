/*
 * Supplies a class-descriptor builder callback that adds nothing to the builder it receives.
 */
package com.fentavio.peltedor.data

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

internal object NoOpDescriptorBuilder : Function1<ClassSerialDescriptorBuilder, Unit> {
    override fun invoke(value: ClassSerialDescriptorBuilder) {}
}
