package com.belsaro.ui.components.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import com.belsaro.ui.components.BelsaroButton2
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.utils.applyIf
import com.belsaro.ui.utils.testTag

/** Where a bottom sheet is in its life (see [BottomSheetController.state]). */
typealias BottomSheetStatus = BottomSheetState

/**
 * The body of [BottomSheet]: the logo or icon [extra], the title, the subtitle, the [content] and,
 * for a cancellable sheet, a cancel button that runs [onCancel], or dismisses the sheet without one.
 * While the keyboard has not been closed for the sheet, the body stays above it.
 */
@Composable
internal fun BottomSheetContent(
    isKeyboardHidden: Boolean,
    title: String,
    subtitle: String?,
    extra: Any?,
    content: (@Composable ColumnScope.() -> Unit)?,
    isCancellable: Boolean,
    onCancel: (() -> Unit)?,
    cancelBtnLabel: String,
    state: BottomSheetController,
) = com.belsaro.ui.components.BottomSheetContent(
    modifier = Modifier.applyIf(!isKeyboardHidden) { imePadding() },
    title = title,
    subtitle = subtitle,
    logo = extra,
    content = content,
    footer = if (isCancellable) {
        {
            BelsaroButton2(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 24.dp)
                    .testTag("bottomsheetCancelButton"),
                title = cancelBtnLabel,
                size = ButtonSize.LARGE,
                colors = ButtonColors.GHOST,
                onClick = { onCancel?.invoke() ?: state.dismiss() },
            )
        }
    } else {
        null
    },
)

/** One action of the [ModalBottomSheet]: its title, optional icon, what it does and its style. */
data class BottomSheetItem(
    val title: String,
    val iconRes: Int?,
    val action: () -> Unit,
    val type: ButtonType,
)

/**
 * What the [ModalBottomSheet] shows; activity scoped, so the screen that opens the sheet fills it
 * in with [show] first.
 */
class ActionSheetViewModel : ViewModel() {
    var title: String = ""
        private set
    var subtitle: String = ""
        private set
    var actionItems: List<BottomSheetItem> = emptyList()
        private set

    /** Whether cancelling the sheet (back press, tap outside) runs [onCancelAction]. */
    var dismissOnCancel: Boolean = false
        private set
    private var cancelAction: () -> Unit = {}

    fun show(
        items: List<BottomSheetItem>,
        title: String,
        dialogText: String = "",
        onCancel: (() -> Unit)? = null,
    ) {
        this.actionItems = items
        this.title = title
        this.subtitle = dialogText
        this.dismissOnCancel = onCancel != null
        this.cancelAction = onCancel ?: {}
    }

    fun onCancelAction() = cancelAction()
}
