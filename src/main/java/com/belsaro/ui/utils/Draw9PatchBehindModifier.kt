/*
 * Builds a modifier that paints a drawable resource behind the content, stretched over the whole
 * draw area.
 */
package com.belsaro.ui.utils

import android.graphics.Rect
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext

internal class Draw9PatchBehindModifier(
    @DrawableRes private val drawableRes: Int
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val context = LocalContext.current
        return modifier.drawBehind {
            // The drawable is resolved again on every draw pass, and a null result paints nothing.
            // Bounds truncate the size, so 99.7 px becomes 99.
            AppCompatResources.getDrawable(context, drawableRes)?.apply {
                setBounds(Rect(0, 0, size.width.toInt(), size.height.toInt()))
                draw(this@drawBehind.drawContext.canvas.nativeCanvas)
            }
        }
    }
}
