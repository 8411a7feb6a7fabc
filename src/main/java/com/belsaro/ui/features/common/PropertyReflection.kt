/*
 * Creates KProperty1 references from an owner class, property name, JVM signature and flags, using
 * kotlin.jvm.internal Reflection. The class exposes only a static companion function.
 */
package com.belsaro.ui.features.common

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1

abstract class PropertyReflection {
    companion object {
        // Builds a reflected reference to a read-only member property
        @JvmStatic
        fun property1(owner: Class<*>, name: String, signature: String, flags: Int): KProperty1<*, *> =
            Reflection.property1(PropertyReference1Impl(owner, name, signature, flags))
    }
}
