package com.belsaro.ui.features.connection.authentication.login

import android.content.Context
import com.belsaro.ui.components.BelsaroSelectorInput

/**
 * Makes a new BelsaroSelectorInput for each context, for places that need a context-to-view
 * factory.
 */
object SelectorInputFactory : Function1<Context, BelsaroSelectorInput> {
    override fun invoke(it: Context) = BelsaroSelectorInput(it)
}
