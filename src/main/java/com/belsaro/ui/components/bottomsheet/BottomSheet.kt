/*
 * Renders a Material 3 modal sheet whose visibility follows the controller's state flow, which is
 * read on every recomposition. DISMISSED draws nothing. HIDDEN_DUE_TO_CLOSING_KEYBOARD asks the
 * window to hide the IME and switches to VISIBLE once the IME's bottom inset reaches zero.
 * DISMISSING animates the sheet away, then sets DISMISSED, calls onHidden and origin tracking.
 * VISIBLE reports the sheet view once. Only the DISMISSING and VISIBLE states go on to draw the
 * sheet, and its layout is handed to BottomSheetContent.
 */
package com.belsaro.ui.components.bottomsheet

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.belsaro.R
import com.belsaro.ui.theme.AppColors

/**
 * Bottom sheet built on M3's ModalBottomSheet.
 * It is content agnostic: it renders a title, a subtitle and action buttons,
 * plus an optional body passed in [content].
 * Its visibility is driven by the [BottomSheetState] held in [state].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    state: BottomSheetController,
    title: String,
    subtitle:String? = null,
    extra: Any? = null,
    cancelLabel: String = stringResource(R.string.arg_general_action_cancel),
    onCancel: (() -> Unit)? = null,
    isCancellable: Boolean = true,
    trackBottomSheet: () -> Unit,
    trackOriginScreen: () -> Unit,
    content: @Composable (ColumnScope.() -> Unit)? = null
) {
    val context = LocalContext.current
    val currentDensity = LocalDensity.current
    // Despite the name, this is the keyboard's bottom inset in pixels, and zero means the IME is
    // fully closed.
    val density = WindowInsets.ime.getBottom(currentDensity)
    val bottomSheetState by state.state.collectAsState()
    // Skipping the partially expanded stop makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    when (bottomSheetState) {
        BottomSheetState.DISMISSED -> return
        BottomSheetState.HIDDEN_DUE_TO_CLOSING_KEYBOARD -> {
            // The insets controller needs the Activity window, so any other context type makes
            // this branch throw.
            if (context is AppCompatActivity) {
                WindowCompat.getInsetsController(context.window, context.window.decorView).hide(WindowInsetsCompat.Type.ime())
            } else {
                throw Exception("Activity context is needed to close keyboard")
            }
            // the sheet is shown once the keyboard is fully gone
            if (density == 0) {
                // Writing the flow during composition triggers another pass, which lands in the
                // VISIBLE branch.
                state.state.value = BottomSheetState.VISIBLE
            }
            return
        }
        // Side effects for dismissing and showing the sheet
        BottomSheetState.DISMISSING -> {
            // Keyed on Unit, so it runs once each time this branch enters composition.
            LaunchedEffect(Unit) {
                // hide suspends until the exit animation ends, so DISMISSED is set only after the
                // sheet is off screen.
                sheetState.hide()
                state.state.value = BottomSheetState.DISMISSED
                state.onHidden()
                trackOriginScreen()
            }
        }
        BottomSheetState.VISIBLE -> {
            LaunchedEffect(Unit) {
                trackBottomSheet()
            }
        }
    }

    val isKeyboardHidden by state.keyboardHidden.collectAsState()

    // A dismissal requested by the sheet itself goes straight to DISMISSED, without the animated
    // DISMISSING step or onHidden.
    ModalBottomSheet(
        onDismissRequest = {
            state.state.value = BottomSheetState.DISMISSED
            trackOriginScreen()
        },
        sheetState = sheetState,
        // square corners instead of the default rounded ones
        shape = RectangleShape,
        containerColor = AppColors.background,
        scrimColor = AppColors.onBackground,
        dragHandle = null,
        windowInsets = WindowInsets.navigationBars
    ) {
        BottomSheetContent(
            isKeyboardHidden = isKeyboardHidden,
            title = title,
            subtitle = subtitle,
            extra = extra,
            content = content,
            isCancellable = isCancellable,
            onCancel = onCancel,
            cancelBtnLabel = cancelLabel,
            state = state,
        )
    }
}
