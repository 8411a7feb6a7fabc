/*
 * Wraps a Compose button in a classic View so it can be placed in XML layouts and driven through
 * View-style properties. Each property is a plain field that Content reads. Every setter, along
 * with setEnabled and the click listener, discards the current composition so the next one is
 * built from the new values. The init block translates the styled XML attributes into these
 * properties and throws for enum indices it does not know. Clicks are forwarded through a stored
 * lambda, and long clicks go through the View's own performLongClick.
 */
package com.belsaro.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.belsaro.R

internal class BelsaroButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * These are ordinary fields, not Compose state, so Compose cannot observe them; disposing the
     * composition is how a change reaches the UI.
     */
    var text: String = ""
        set(value) {
            field = value
            disposeComposition()
        }

    var type: ButtonColors = ButtonTypes.primaryType()
        set(value) {
            field = value
            disposeComposition()
        }

    var size: ButtonSize = ButtonIconTypes.primaryIconType()
        set(value) {
            field = value
            disposeComposition()
        }

    var rounded: Boolean = false
        set(value) {
            field = value
            disposeComposition()
        }

    var loading: Boolean = false
        set(value) {
            field = value
            disposeComposition()
        }

    var attribute: ButtonOptions? = null
        set(value) {
            field = value
            disposeComposition()
        }

    var iconModel: Any? = null
        set(value) {
            field = value
            disposeComposition()
        }

    /**
     * Holds the wrapped listener and starts as a no-op, so Content always has a lambda to pass.
     */
    private var onClick: () -> Unit = {}
        set(value) {
            field = value
            disposeComposition()
        }

    init {
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.BelsaroButton,
            defStyleAttr,
            0
        )

        text = styledAttributes.getString(R.styleable.BelsaroButton_arg_button_text).orEmpty()

        rounded = styledAttributes.getBoolean(R.styleable.BelsaroButton_arg_button_rounded, false)

        // An absent attribute yields the -1 default and no option, 0 and 1 map to ARROW and
        // DROPDOWN, and anything else throws.
        attribute = when (val buttonAttribute =
            styledAttributes.getInt(R.styleable.BelsaroButton_arg_button_attribute, -1)) {
            -1 -> null
            0 -> ButtonOptions.ARROW
            1 -> ButtonOptions.DROPDOWN
            else -> throw RuntimeException("Unsupported Button attribute")
        }

        val iconRes = styledAttributes.getResourceId(R.styleable.BelsaroButton_arg_button_icon, 0)

        // getResourceId returns 0 when the attribute is missing, so iconModel is only set for a
        // real resource id and stays null otherwise.
        if (iconRes != 0) {
            iconModel = iconRes
        }

        // Indices 0 to 6 pick a color scheme, with primaryType() when the attribute is absent;
        // e.g. 3 gives warningType().
        type = when (val buttonType =
            styledAttributes.getInt(R.styleable.BelsaroButton_arg_button_type, 0)) {
            0 -> ButtonTypes.primaryType()
            1 -> ButtonTypes.secondaryType()
            2 -> ButtonTypes.dangerType()
            3 -> ButtonTypes.warningType()
            4 -> ButtonTypes.successType()
            5 -> ButtonTypes.ghostType()
            6 -> ButtonTypes.disabledType()
            else -> throw RuntimeException("Unsupported Button type")
        }

        size = when (val buttonSize =
            styledAttributes.getInt(R.styleable.BelsaroButton_arg_button_size, 0)) {
            0 -> ButtonIconTypes.primaryIconType()
            1 -> ButtonIconTypes.secondaryIconType()
            2 -> ButtonIconTypes.tertiaryIconType()
            3 -> ButtonIconTypes.quaternaryIconType()
            else -> throw RuntimeException("Unsupported Button size")
        }

        styledAttributes.recycle()
    }

    /**
     * Disposing the composition makes Content read the new isEnabled value on the next
     * composition.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        disposeComposition()
    }

    /**
     * The listener is not passed to super but wrapped, so the composable's click calls it with
     * this view; a null listener makes clicks do nothing.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        onClick = {
            l?.onClick(this)
        }
    }

    @Composable
    override fun Content() {
        // Passes the current field values to the composable overload; long clicks route through
        // performLongClick so any View long-click listener still runs.
        BelsaroButton(
            text = text,
            size = size,
            type = type,
            rounded = rounded,
            loading = loading,
            enabled = isEnabled,
            iconModel = iconModel,
            attribute = attribute,
            onLongClick = { performLongClick() },
            onClick = onClick
        )
    }
}
