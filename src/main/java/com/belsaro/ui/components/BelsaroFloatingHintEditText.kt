/*
 * Shows a text field built from an EditText, a placeholder, a label floating above the field and a
 * password reveal button, all inflated from one layout into this ConstraintLayout. Each
 * constructor calls initView, which builds the binding, reads the hint and password flag from XML
 * attributes and only then installs the focus and text listeners. The public properties push their
 * values into the child views through their setters. Changes to text, errorText, focus and typed
 * content all end in animateHint, which picks one of three animation specs from whether text is
 * entered and whether an error is set. A non-null errorText replaces the hint in the floating
 * label and swaps in the red background.
 */
package com.belsaro.ui.components

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.belsaro.R
import com.belsaro.databinding.FloatingHintEditTextBinding

/**
 * The value is the standard password type, TYPE_CLASS_TEXT with the password variation.
 * updatePasswordVisibility compares with ==, so only an inputType of exactly this value gets
 * masking and the reveal button.
 */
private const val PASSWORD_INPUT_TYPE = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

class BelsaroFloatingHintEditText : ConstraintLayout {

    constructor(context: Context) : super(context) { initView(null) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView(attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView(attrs) }

    /**
     * Assigned in initView, which each constructor calls; every property setter and setEnabled
     * read it, so none of them may run before that.
     */
    private lateinit var binding: FloatingHintEditTextBinding


    /**
     * Shown as the placeholder text and, while errorText is null, also as the floating label;
     * updateErrorState chooses which one the label shows.
     */
    var hint: String = ""
        set(value) {
            field = value
            binding.inputPlaceholder.text = value
            updateErrorState()
        }

    /**
     * Holds the last value assigned from code; typing changes only the EditText content, which
     * inputtedText reads.
     */
    var text: String = ""
        set(value) {
            field = value
            // Skipping an equal value leaves content and cursor untouched; when setText does run,
            // the TextWatcher fires, reports the value to valueChangeListener and starts an
            // animated hint, which animateHint(false) below cancels and replaces with an immediate
            // jump.
            if (binding.inputText.text?.toString() != value) binding.inputText.setText(value)
            animateHint(false)
        }

    /**
     * Only the exact value PASSWORD_INPUT_TYPE turns on masking and the reveal button; any other
     * value clears the transformation method and hides the button.
     */
    var inputType: Int = InputType.TYPE_CLASS_TEXT
        set(value) {
            field = value
            updatePasswordVisibility()
        }
    var inputContentDescription: CharSequence
        get() = binding.inputText.contentDescription
        set(value) { binding.inputText.contentDescription = value }
    /**
     * Matters only while inputType is PASSWORD_INPUT_TYPE: true shows plain text with the
     * visible-on icon, false masks the text and shows the visible-off icon.
     */
    var passwordRevealed: Boolean = false
        set(value) {
            field = value
            updatePasswordVisibility()
        }
    /**
     * Unlike text, this setter animates the hint change, after updateErrorState has set the label
     * text, colour and background.
     */
    var errorText: String? = null
        set(value) {
            field = value
            updateErrorState()
            animateHint(true)
        }
    /**
     * Until the matching set...Listener method fills a slot, the event it stands for calls
     * nothing; setting it again replaces the previous callback.
     */
    private var valueChangeListener: ((String) -> Unit)? = null
    private var onBlurListener: (() -> Unit)? = null
    private var onFocusListener: (() -> Unit)? = null
    private var passwordDisplayChangeListener: ((displayingPassword: Boolean) -> Unit)? = null

    /**
     * The running hint animation, cancelled at the start of every animateHint so a new state never
     * competes with an unfinished one.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Lazy, so the resource is read on first use rather than while the view is being constructed.
     */
    private val hintAnimationDuration: Long by lazy { resources.getInteger(R.integer.arg_animation_duration).toLong() }

    /**
     * Used whenever the EditText has text: the placeholder fades to alpha 0 and the floating label
     * goes to alpha 0.6 while moving up by the smallest plus thin padding, e.g. 4 and 2 give a
     * translationY of -6. The Scale fields are applied as alpha values.
     */
    private val hintPresentationAnim: HintAnimationSpec by lazy {
        HintAnimationSpec(
            placeholderDelay = 0L,
            placeholderScale = 0f,
            placeholderOffset = -1f * resources.getDimension(R.dimen.arg_leftPadding),
            floatingHintDuration = hintAnimationDuration,
            floatingHintScale = 0.6f,
            placeholderAppearDuration = hintAnimationDuration,
            inputTopDelta = 0f,
            floatingHintTopDelta = resources.getDimension(R.dimen.arg_smallest_padding) * -1 - resources.getDimension(R.dimen.arg_thin_padding)
        )
    }

    /**
     * Used when the field is empty but errorText is set: the label shows the error at alpha 0.6 in
     * its resting position, and the placeholder fades after a third of the medium delay, e.g. 300
     * gives 100 ms by integer division.
     */
    private val placeholderWithErrorPresentationAnim: HintAnimationSpec by lazy {
        HintAnimationSpec(
            placeholderDelay = (resources.getInteger(R.integer.arg_medium_delay) / 3).toLong(),
            placeholderScale = 0f,
            placeholderOffset = -1f * resources.getDimension(R.dimen.arg_leftPadding),
            floatingHintDuration = hintAnimationDuration,
            floatingHintScale = 0.6f,
            placeholderAppearDuration = resources.getInteger(R.integer.arg_medium_delay).toLong(),
            inputTopDelta = 0f,
            floatingHintTopDelta = 0f
        )
    }

    /**
     * Used when the field is empty with no error: the label drops to alpha 0 at once because its
     * duration is 0, and the placeholder fades back to alpha 1.
     */
    private val hintHidingAnim: HintAnimationSpec by lazy {
        HintAnimationSpec(
            placeholderDelay = (resources.getInteger(R.integer.arg_medium_delay) / 3).toLong(),
            placeholderScale = 1f,
            placeholderOffset = resources.getDimension(R.dimen.arg_smallest_padding) * -1 - resources.getDimension(R.dimen.arg_thin_padding),
            floatingHintDuration = 0L,
            floatingHintScale = 0f,
            placeholderAppearDuration = resources.getInteger(R.integer.arg_medium_delay).toLong(),
            inputTopDelta = 0f,
            floatingHintTopDelta = 0f
        )
    }

    /**
     * Reads the live EditText content, falling back to empty when the Editable is null.
     */
    private val inputtedText: CharSequence
        get() = binding.inputText.text ?: ""

    /**
     * Takes a Boolean, so it overloads rather than overrides View.setBackground, and forwards the
     * chosen drawable to the inherited version.
     */
    private fun setBackground(isError: Boolean) {
        super.setBackground(
            ResourcesCompat.getDrawable(
                resources,
                if (isError) R.drawable.arg_input_red_background else R.drawable.arg_input_background,
                null
            )
        )
    }

    private fun setupListeners() {
        setBackground(false)

        binding.inputText.apply {
            // Enable subpixel text positioning
            paintFlags = paintFlags or Paint.SUBPIXEL_TEXT_FLAG

            // Mirrors the EditText's focus into this layout's selected state, then calls the focus
            // or blur callback and re-animates the hint.
            onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                this@BelsaroFloatingHintEditText.isSelected = hasFocus
                if (hasFocus) onFocusListener?.invoke() else onBlurListener?.invoke()
                animateHint(true)
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Runs for typing and for setText alike, so valueChangeListener also receives
                // values set through the text property.
                override fun afterTextChanged(s: Editable?) {
                    animateHint(true)
                    valueChangeListener?.invoke(inputtedText.toString())
                }
            })
        }
    }

    /**
     * The error text replaces the hint in the floating label. Hint placement is not re-animated
     * here; the errorText setter re-animates it.
     */
    private fun updateErrorState() {
        errorText
            ?.let { errorTxt ->
                setBackground(true)
                binding.floatingInputHint.setTextColor(ContextCompat.getColor(context, R.color.arg_colorRed60))
                binding.floatingInputHint.text = errorTxt
            }
            ?: run {
                binding.floatingInputHint.setTextColor(ContextCompat.getColor(context, R.color.arg_colorGrayTransparent40))
                // The label falls back to hint here, which is why the hint setter calls this
                // method.
                binding.floatingInputHint.text = hint
                setBackground(false)
            }
    }

    /**
     * Called from both the inputType and passwordRevealed setters; inputType is written to the
     * EditText first and the transformation method after it, so the reveal state decides masking.
     */
    private fun updatePasswordVisibility() {
        binding.inputText.inputType = inputType
        if (inputType == PASSWORD_INPUT_TYPE) {
            binding.revealPasswordButton.visibility = View.VISIBLE
            // The click handler is set again on every call, replacing the previous one; assigning
            // passwordRevealed re-runs this method to switch masking and icon before the callback
            // learns the new state.
            binding.revealPasswordButton.setOnClickListener {
                // Update internal state
                passwordRevealed = !passwordRevealed
                passwordDisplayChangeListener?.invoke(passwordRevealed)

                // Puts the cursor after the last character once masking has changed.
                binding.inputText.setSelection(inputtedText.length)
            }
            if (passwordRevealed) {
                binding.inputText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.revealPasswordButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arg_password_visible_on))
            } else {
                binding.inputText.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.revealPasswordButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arg_password_visible_off))
            }
        } else {
            binding.inputText.transformationMethod = null
            binding.revealPasswordButton.visibility = View.GONE
        }
    }

    /**
     * Order matters: binding is built before the attribute-driven setters that use it, and
     * listeners are installed last.
     */
    private fun initView(set: AttributeSet?) {
        // Inflating with this as root attaches the layout's children here and returns this layout
        // itself, which is why the cast to ConstraintLayout below holds.
        val view = View.inflate(context, R.layout.arg_floating_hint_edit_text, this)

        // Looks up a required child of the inflated layout or fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each child's type is inferred from the matching binding constructor parameter; a missing
        // ID fails at once, naming the resource.
        binding = FloatingHintEditTextBinding(
            view as ConstraintLayout,
            requireChild(R.id.floatingInputHint),
            requireChild(R.id.inputPlaceholder),
            requireChild(R.id.inputText),
            requireChild(R.id.revealPasswordButton)
        )

        // A null set is accepted; missing attributes give an empty hint and no password mode.
        val t = context.obtainStyledAttributes(set, R.styleable.BelsaroFloatingHintEditText, 0, 0)

        hint = t.getString(R.styleable.BelsaroFloatingHintEditText_arg_hint) ?: ""
        val isPasswordInput = t.getBoolean(R.styleable.BelsaroFloatingHintEditText_arg_password_input, false)
        // inputType is assigned only for password input, so otherwise the EditText and reveal
        // button keep what the layout defines.
        if (isPasswordInput) inputType = PASSWORD_INPUT_TYPE

        // Every attribute has been read above; the TypedArray must not be used after recycling.
        t.recycle()

        setupListeners()
    }

    /**
     * Text present selects hintPresentationAnim, empty with errorText selects
     * placeholderWithErrorPresentationAnim, and empty without error selects hintHidingAnim. With
     * animated false every duration and delay is 0, so the views jump straight to the end values.
     */
    private fun animateHint(animated: Boolean) {
        animatorSet?.cancel()

        val animationDefinition: HintAnimationSpec =
            when {
                inputtedText.isNotEmpty() -> hintPresentationAnim
                errorText != null && inputtedText.isEmpty() -> placeholderWithErrorPresentationAnim
                else -> hintHidingAnim
            }

        val floatingHintTopMargin = ObjectAnimator.ofFloat(binding.floatingInputHint, TRANSLATION_Y, animationDefinition.floatingHintTopDelta).apply { duration = if (animated) hintAnimationDuration else 0L }
        // The EditText and placeholder translations always have duration 0, so only the alphas and
        // the label's vertical position ever move over time.
        val editTextTopMargin = ObjectAnimator.ofFloat(binding.inputText, TRANSLATION_Y, animationDefinition.inputTopDelta).apply { duration = 0L }
        val floatingHintReveal = ObjectAnimator.ofFloat(binding.floatingInputHint, View.ALPHA, animationDefinition.floatingHintScale).apply { duration = if (animated) animationDefinition.floatingHintDuration else 0L }
        val placeholderPosition = ObjectAnimator.ofFloat(binding.inputPlaceholder, TRANSLATION_Y, animationDefinition.placeholderOffset).apply { duration = 0L }
        val placeholderVisibility = ObjectAnimator.ofFloat(binding.inputPlaceholder, View.ALPHA, animationDefinition.placeholderScale).apply {
            startDelay = if (animated) animationDefinition.placeholderDelay else 0L
            duration = if (animated) animationDefinition.placeholderAppearDuration else 0L
        }
        // Each play call without with, before or after adds an independent node, so all five
        // animators start together; only the placeholder fade waits for its startDelay.
        animatorSet = AnimatorSet().apply {
            play(floatingHintTopMargin)
            play(editTextTopMargin)
            play(floatingHintReveal)
            play(placeholderPosition)
            play(placeholderVisibility)
            start()
        }
    }

    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        binding.inputPlaceholder.isEnabled = isEnabled
        binding.inputText.isEnabled = isEnabled
        // Clearing focusability stops a disabled field from taking focus and so from firing the
        // focus or blur callbacks.
        binding.inputText.isFocusable = isEnabled
        binding.inputText.isFocusableInTouchMode = isEnabled
    }

    fun setPasswordDisplayChangeListener(listener: (Boolean) -> Unit) {
        passwordDisplayChangeListener = listener
    }

    fun setOnBlurListener(listener: () -> Unit) {
        onBlurListener = listener
    }

    fun setOnFocusListener(listener: () -> Unit) {
        onFocusListener = listener
    }

    fun setValueChangeListener(listener: (String) -> Unit) {
        valueChangeListener = listener
    }

    companion object {
        /** The duration of the floating hint's animation in [field], for the Java hint specs. */
        @JvmStatic
        fun hintAnimationDurationOf(field: BelsaroFloatingHintEditText): Long = field.hintAnimationDuration
    }

    /** Sets [hint], for callers that use the setter's name. */
    @JvmName("updateHint")
    fun setHint(hint: String) {
        // Assigning the property runs its setter, so this updates the placeholder and floating
        // label; the JVM name differs because the property's own setter already compiles to
        // setHint.
        this.hint = hint
    }

    /** Sets [errorText], for callers that use the setter's name. */
    @JvmName("updateErrorText")
    fun setErrorText(errorText: String?) {
        this.errorText = errorText
    }

    /** Sets [inputContentDescription], for callers that use the setter's name. */
    @JvmName("updateInputContentDescription")
    fun setInputContentDescription(inputContentDescription: CharSequence) {
        this.inputContentDescription = inputContentDescription
    }

    /** Sets [inputType], for callers that use the setter's name. */
    @JvmName("updateInputType")
    fun setInputType(inputType: Int) {
        this.inputType = inputType
    }

    /** Sets [passwordRevealed], for callers that use the setter's name. */
    @JvmName("updatePasswordRevealed")
    fun setPasswordRevealed(passwordRevealed: Boolean) {
        this.passwordRevealed = passwordRevealed
    }

    /** Sets [text], for callers that use the setter's name. */
    @JvmName("updateText")
    fun setText(text: String) {
        this.text = text
    }
}
