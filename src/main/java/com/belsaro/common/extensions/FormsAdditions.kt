package com.belsaro.common.extensions

import android.content.Context
import com.belsaro.ui.global.models.UiString

/** The text of [localizedText] in [context]'s resources. */
internal fun resolveText(context: Context, localizedText: UiString): String = context.resolveText(localizedText)
