/*
 * Draws the connecting screen's header as a left-aligned column of two texts, both taken from the
 * given phase. The title comes first. The subtitle is followed by an ellipsis whose number of
 * visible dots equals the step. Each text uses its own colour resource from the phase and carries
 * a test tag for UI tests.
 */
package com.belsaro.ui.features.connection.connecting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.belsaro.ui.model.LoaderAnimationPhase
import com.belsaro.ui.theme.Typography
import com.belsaro.ui.utils.testTag

@Composable
internal fun LinkItemConnectingHeader(phase: LoaderAnimationPhase, step: Int) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(top = 2.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = phase.title.text.formatString(),
            modifier = Modifier.testTag("connectingTitle"),
            color = colorResource(phase.title.colorRes),
            style = Typography.headlineLarge,
        )
        Text(
            text = buildAnnotatedString {
                append(phase.subtitle.text.formatString())
                // The step should stay within 0..3. For example, step 2 gives two visible dots
                // here and one transparent dot below.
                append(".".repeat(step))
                // Transparent dots keep the subtitle width constant
                withStyle(style = SpanStyle(color = Color.Transparent)) {
                    // A step above 3 makes this count negative, and repeat then throws
                    // IllegalArgumentException.
                    append(".".repeat(3 - step))
                }
            },
            modifier = Modifier.testTag("connectingSubtitle"),
            color = colorResource(phase.subtitle.colorRes),
            style = Typography.headlineLarge,
        )
    }
}
