/*
 * Phone-number input built from an inflated layout: a country button with flag and dialing prefix,
 * a text field, and a floating hint line that doubles as the error message. setCountry sets the
 * prefix, flag and example-number placeholder, and attaches a PhoneNumberFormattingTextWatcher for
 * that region in place of any earlier one. Focus changes on the field call the focus or blur
 * callback and then set isSelected, which hides the placeholder while focused. hint and
 * validationErrorText share the floating-hint line and background, and a non-null error takes
 * precedence over the hint until it is cleared.
 */
package com.belsaro.ui.components

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.telephony.PhoneNumberFormattingTextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.belsaro.R
import com.belsaro.common.extensions.formatExampleNumber
import com.belsaro.databinding.PhoneInputBinding
import com.belsaro.ui.features.connection.authentication.login.FunctionClickListener
import com.belsaro.ui.utils.AppUtils
import com.belsaro.ui.utils.ImageUtils
import com.google.i18n.phonenumbers.PhoneNumberUtil

class ComponentView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var countryHint = ""
    /**
     * Empty until setCountry runs, so setText strips nothing before then.
     */
    internal var countryPrefix = ""
    /**
     * Kotlin runs initializers and init blocks in declaration order, so binding must stay above
     * the init block, which uses it.
     */
    internal val binding = PhoneInputBinding.bind(inflate(context, R.layout.arg_phone_num_edit_text, this))

    private var phoneNumberWatcher: PhoneNumberFormattingTextWatcher? = null
    private var localeButtonListener: ClickAction? = null
    internal var valueChangeListener: ((String) -> Unit)? = null
    private var onFocusListener: (() -> Unit)? = null
    private var onBlurListener: (() -> Unit)? = null

    var hint: String = ""
        set(value) {
            field = value
            // While an error is set, the new hint is only stored; it appears once
            // validationErrorText becomes null.
            if (validationErrorText != null) {
                binding.floatingHint.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.arg_colorRed60
                    )
                )
                binding.floatingHint.text = validationErrorText
                setBackground(true)
            } else {
                binding.floatingHint.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.arg_colorGrayTransparent40
                    )
                )
                binding.floatingHint.text = value
                setBackground(false)
            }
        }

    var inputContentDescription: CharSequence
        get() = binding.inputText.contentDescription
        set(value) {
            binding.inputText.contentDescription = value
        }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // The example number shows as placeholder only when not selected, which onFocusChanged
        // ties to the field having focus.
        binding.inputText.hint = if (isSelected) "" else countryHint
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.inputText.isEnabled = enabled
    }

    /**
     * Compares the incoming digits, minus countryPrefix, with the digits now in the field and
     * writes only when they differ, so feeding back the same value neither resets the field nor
     * fires its text watchers again. Example: with prefix +33 and a field whose formatted text
     * holds the digits 612345678, setText("+33612345678") changes nothing.
     */
    fun setText(text: String) {
        // Extract data from the formatted text
        val unprefixedText = text.removePrefix(countryPrefix)

        // Filter out formatting chars
        val unformattedText = (binding.inputText.text ?: "").toString().replace(
            Regex(pattern = "[^0-9]"),
            ""
        )

        // Set text on the field and trigger the phone formatting
        if (unformattedText != unprefixedText) {
            binding.inputText.setText(unprefixedText)
        }
    }

    fun setValueChangeListener(listener: (String) -> Unit) {
        valueChangeListener = listener
    }

    fun setOnBlurListener(listener: () -> Unit) {
        onBlurListener = listener
    }

    fun setOnFocusListener(listener: () -> Unit) {
        onFocusListener = listener
    }

    fun setCountry(countryCode: String) {
        // Set the country code prefix
        val phoneUtil = PhoneNumberUtil.getInstance()
        // getCountryCodeForRegion maps a region such as "FR" to 33, giving "+33"; libphonenumber
        // returns 0 for an unknown region, giving "+0".
        countryPrefix = "+" + phoneUtil.getCountryCodeForRegion(countryCode)
        binding.localePhoneCode.text = countryPrefix

        // Load the flag asset
        val flagUrl = AppUtils.getCountryFlagUrl(countryCode)
        ImageUtils.loadImage(flagUrl, binding.localeIcon)

        // Clear the current phone number watcher and add a new one from the country code
        phoneNumberWatcher?.let { binding.inputText.removeTextChangedListener(it) }
        // A PhoneNumberFormattingTextWatcher's region is fixed when it is constructed, so a
        // country change needs a new instance.
        phoneNumberWatcher = PhoneNumberFormattingTextWatcher(countryCode).also {
            binding.inputText.addTextChangedListener(it)
        }

        // Before the first call countryHint stays empty, so no placeholder is shown.
        countryHint = phoneUtil.formatExampleNumber(countryCode)
        binding.inputText.hint = if (isSelected) "" else countryHint
    }

    fun setLocaleButtonClickListener(listener: ClickAction) {
        localeButtonListener = listener
    }

    private fun setBackground(isError: Boolean) {
        val layoutBg = if (isError) {
            R.drawable.arg_input_red_background
        } else {
            R.drawable.arg_input_background
        }

        background = ResourcesCompat.getDrawable(getResources(), layoutBg, null)
    }

    private fun initListeners() {
        setBackground(false)
        binding.inputText.paintFlags = binding.inputText.paintFlags or Paint.SUBPIXEL_TEXT_FLAG
        binding.localeButton.setOnClickListener { view: View -> onLocaleButtonClick(view) }
        binding.inputText.setOnFocusChangeListener(
            View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
                onFocusChanged(
                    view,
                    hasFocus
                )
            }
        )
        // Registered once here and never removed, unlike the formatter that setCountry swaps.
        binding.inputText.addTextChangedListener(PrefixedDigitsWatcher(this))
        binding.inputText.hint = if (isSelected) "" else countryHint
    }

    private fun onLocaleButtonClick(view: View) {
        // Only FunctionClickListener instances are supported; any other ClickAction fails this
        // cast with a ClassCastException.
        localeButtonListener?.let { (it as FunctionClickListener).callback.invoke() }
    }

    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        // The callbacks run before isSelected changes, so they still see the previous selected
        // state.
        if (hasFocus) {
            onFocusListener?.invoke()
        } else {
            onBlurListener?.invoke()
        }
        this.isSelected = hasFocus
    }

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.BelsaroFloatingHintEditText, 0, 0)
        // Assigning hint runs its setter, so the floating-hint text, colour and background are
        // applied before initListeners.
        hint = typedArray.getString(R.styleable.BelsaroFloatingHintEditText_arg_hint).orEmpty()
        typedArray.recycle()
        initListeners()
    }

    var validationErrorText: String? = null
        set(value) {
            field = value
            // Any non-null value, an empty string included, counts as an error and turns the line
            // and background red.
            if (value != null) {
                binding.floatingHint.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.arg_colorRed60
                    )
                )
                binding.floatingHint.text = value
                setBackground(true)
            } else {
                binding.floatingHint.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.arg_colorGrayTransparent40
                    )
                )
                binding.floatingHint.text = hint
                setBackground(false)
            }
        }

    /** Sets [hint], for callers that use the setter's name. */
    @JvmName("updateHint")
    fun setHint(hint: String) {
        // The property's own setter already takes the JVM name setHint, hence the renamed JVM name
        // on this function.
        this.hint = hint
    }

    /** Sets [inputContentDescription], for callers that use the setter's name. */
    @JvmName("updateInputContentDescription")
    fun setInputContentDescription(inputContentDescription: CharSequence) {
        this.inputContentDescription = inputContentDescription
    }

    /** Sets [validationErrorText], for callers that use the setter's name. */
    @JvmName("updateValidationErrorText")
    fun setValidationErrorText(validationErrorText: String?) {
        this.validationErrorText = validationErrorText
    }
}
