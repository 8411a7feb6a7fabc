/*
 * Builds a new ComponentView for a given Context, passing null and 0 as its second and third
 * arguments.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.content.Context
import com.belsaro.ui.components.ComponentView

internal class ContextViewFactory : Function1<Context, ComponentView> {

    companion object {
        @JvmField
        val instance = ContextViewFactory()
    }

    override fun invoke(context: Context): ComponentView = ComponentView(context, null, 0)
}
