/*
 * Draws a horizontally centered row of up to two small secondary buttons for login help, one to
 * reset the password and one for a wrong payroll provider. Each button appears only when its flag
 * is true and forwards its click to the matching callback.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belsaro.R
import com.belsaro.ui.components.BelsaroButton2
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonSize

@Composable
internal fun LoginHelpView(
    modifier: Modifier = Modifier,
    showResetPassword: Boolean,
    showNotYourPayrollProvider: Boolean,
    loginHelpButtonClick: () -> Unit,
    notYourPayrollProviderButtonClick: () -> Unit,
) {
    // The 24dp top padding is added after the caller's modifier and only when at least one button
    // shows, so with both flags false the row adds no vertical space; showResetPassword true alone
    // still yields 24dp.
    Row(
        modifier = modifier
            .padding(top = if (showResetPassword || showNotYourPayrollProvider) 24.dp else 0.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(
            10.dp,
            Alignment.CenterHorizontally
        )
    ) {
        // The reset button is emitted first, so when both show it comes before the other, 10dp
        // apart, with the pair centered.
        if (showResetPassword) {
            BelsaroButton2(
                text = stringResource(id = R.string.arg_login_reset_password_action_prompt_reset_password),
                size = ButtonSize.XSMALL,
                colors = ButtonColors.SECONDARY,
                enabled = true,
                onClick = loginHelpButtonClick
            )
        }

        if (showNotYourPayrollProvider) {
            BelsaroButton2(
                text = stringResource(id = R.string.arg_login_not_your_payroll_provider),
                size = ButtonSize.XSMALL,
                colors = ButtonColors.SECONDARY,
                enabled = true,
                onClick = notYourPayrollProviderButtonClick
            )
        }
    }
}
