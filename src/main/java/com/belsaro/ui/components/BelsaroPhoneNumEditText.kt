/*
 * Builds a phone number field from an inflated layout with a locale button showing a flag and
 * dialing prefix, an inner EditText, and a floating hint line that also shows errors. setCountry
 * sets the prefix and attaches a matching formatting watcher. A second watcher, added at inflate,
 * reports each edit to the value listener as the prefix followed by digits only. Setting hint or
 * validationErrorText runs refreshValidationState, and focus drives isSelected, which toggles the
 * placeholder. The value, blur and locale button listeners are held in nullable fields and are
 * skipped while unset.
 */
package com.belsaro.ui.components

import android.content.Context
import android.graphics.Paint
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.belsaro.R
import com.belsaro.ui.utils.CountryFlagResolver
import com.belsaro.ui.utils.ImageLoader
import com.google.android.material.imageview.ShapeableImageView
import com.google.i18n.phonenumbers.PhoneNumberUtil

class BelsaroPhoneNumEditText : ConstraintLayout {
    /**
     * Backing text for hint, shown in the floating hint line whenever validationErrorText is null.
     */
    private var hintText: String = ""
    var hint: String
        set(value) {
            hintText = value
            refreshValidationState()
        }
        get() {
            return hintText
        }
    /**
     * Any non-null value, even an empty string, switches to the red text and error background and
     * replaces the hint text; null restores the hint.
     */
    var validationErrorText: String? = null
        set(value) {
            field = value
            refreshValidationState()
        }

    /**
     * Reads and writes go straight to the inner EditText, so nothing is stored on this view
     * itself.
     */
    var inputContentDescription: CharSequence
        set(newDescription) {
            findViewById<EditText>(R.id.inputText).contentDescription = newDescription
        }
        get() = findViewById<EditText>(R.id.inputText).contentDescription

    private var localeButtonListener: LocaleButtonClickListener? = null
    private var valueChangeListener: ((String) -> Unit)? = null
    private var blurListener: (() -> Unit)? = null

    private var textWatcher: TextWatcher? = null
    /**
     * Last input text seen or set; afterTextChanged compares against it to skip unchanged text,
     * and setText fills it before writing so that write is not reported.
     */
    private var lastText = ""
    /**
     * Dialing prefix such as "+49", empty until setCountry runs; it is prepended to each reported
     * value and stripped in setText.
     */
    private var countryPrefix = ""

    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
    ) : super(context, attributeSet) {
        applyAttributes(attributeSet)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int,
    ) : super(context, attributeSet, defStyle) {
        applyAttributes(attributeSet)
    }

    interface LocaleButtonClickListener {
        fun onClick()
    }

    /**
     * Replaces the whole view background; called with false at inflate and from
     * refreshValidationState in both states.
     */
    private fun setBackground(error: Boolean) {
        val resource =
            if (error) {
                R.drawable.arg_red_rounded_background
            } else {
                R.drawable.arg_edit_text_background
            }
        background = ResourcesCompat.getDrawable(resources, resource, null)
    }

    fun onLocaleButtonClicked(view: View) {
        localeButtonListener?.onClick()
    }

    /**
     * Fires the blur listener only when focus is lost, then mirrors focus into isSelected, which
     * updates the placeholder through setSelected.
     */
    fun onInputFocusChanged(
        view: View,
        hasFocus: Boolean,
    ) {
        if (!hasFocus) {
            blurListener?.let { it() }
        }
        isSelected = hasFocus
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updatePlaceholder()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setBackground(false)
        findViewById<EditText>(R.id.inputText).paintFlags =
            findViewById<EditText>(R.id.inputText).paintFlags or
            Paint.SUBPIXEL_TEXT_FLAG
        findViewById<ConstraintLayout>(R.id.localeButton).setOnClickListener(::onLocaleButtonClicked)
        findViewById<EditText>(R.id.inputText).setOnFocusChangeListener(::onInputFocusChanged)
        findViewById<EditText>(R.id.inputText).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    startIndex: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    startIndex: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                // Example: with prefix "+49" and input "030 1234", the listener gets "+490301234".
                override fun afterTextChanged(s: Editable?) {
                    val text = findViewById<EditText>(R.id.inputText).text ?: ""
                    // Text that was set programmatically via setText is not reported
                    if (text.toString() == lastText) return
                    // Stored before reporting, so a repeat callback with the same text stops at
                    // the check above.
                    lastText = text.toString()
                    val phoneNumber = findViewById<EditText>(R.id.inputText).text ?: ""
                    val filteredText =
                        if (phoneNumber.trim().isNotEmpty()) {
                            listOf(countryPrefix, phoneNumber.toString().notNumberOnly()).joinToString("")
                        } else {
                            ""
                        }
                    valueChangeListener?.let { it(filteredText) }
                }
            },
        )

        updatePlaceholder()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<EditText>(R.id.inputText).isEnabled = enabled
    }

    fun setText(phoneNumber: String) {
        // Example: with prefix "+49", "+490301234" is shown as "0301234"; a number without that
        // prefix is shown unchanged.
        lastText = phoneNumber.removePrefix(countryPrefix)
        findViewById<EditText>(R.id.inputText).setText(lastText)
    }

    fun setValueChangeListener(listener: (String) -> Unit) {
        valueChangeListener = listener
    }

    fun setOnBlurListener(listener: () -> Unit) {
        blurListener = listener
    }

    private fun String.notNumberOnly() = "[^0-9]".toRegex().replace(this, "")

    fun setCountry(code: String) {
        // A region code such as "DE" maps to calling code 49, giving prefix "+49", which is also
        // shown beside the flag.
        val countryCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(code)
        countryPrefix = "+$countryCode"
        findViewById<BelsaroTextView>(R.id.localePhoneCode).text = countryPrefix
        val flagUrl = CountryFlagResolver.flagUrl(code)
        val imageView = findViewById<ShapeableImageView>(R.id.localeIcon)
        ImageLoader.load(flagUrl, imageView, null, null)
        // The previous formatting watcher is removed first, so repeated calls keep one formatting
        // watcher attached; the reporting watcher from onFinishInflate is never removed.
        textWatcher?.let {
            findViewById<EditText>(R.id.inputText).removeTextChangedListener(it)
        }

        val newTextWatcher = PhoneNumberFormattingTextWatcher(code)
        findViewById<EditText>(R.id.inputText).addTextChangedListener(newTextWatcher)
        this.textWatcher = newTextWatcher
    }

    fun setLocaleButtonClickListener(listener: LocaleButtonClickListener) {
        localeButtonListener = listener
    }

    fun applyAttributes(attributeSet: AttributeSet?) {
        // Inflation must come first, because setting hint calls refreshValidationState, which
        // looks up views inside the inflated layout.
        inflate(context, R.layout.arg_phone_num_edit_text, this)
        val array =
            context.obtainStyledAttributes(
                attributeSet,
                R.styleable.BelsaroFloatingHintEditText,
                0,
                0,
            )
        // A missing attribute gives an empty hint; the typed array is recycled once read.
        hint = array.getString(R.styleable.BelsaroFloatingHintEditText_arg_hint) ?: ""
        array.recycle()
    }

    fun refreshValidationState() {
        if (validationErrorText != null) {
            findViewById<BelsaroTextView>(R.id.floatingInputHint).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.arg_colorRed,
                ),
            )
            findViewById<BelsaroTextView>(R.id.floatingInputHint).text = validationErrorText
            setBackground(true)
        } else {
            findViewById<BelsaroTextView>(R.id.floatingInputHint).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.arg_colorGrayTransparent40,
                ),
            )
            findViewById<BelsaroTextView>(R.id.floatingInputHint).text = hintText
            setBackground(false)
        }
    }

    /**
     * The placeholder is empty while selected, which follows focus, and comes from the string
     * resource otherwise.
     */
    fun updatePlaceholder() {
        findViewById<EditText>(R.id.inputText).hint =
            if (isSelected) {
                ""
            } else {
                context.getString(R.string.arg_phone_input_placeholder)
            }
    }

    /** Sets [hint], for callers that use the setter's name. */
    @JvmName("updateHint")
    fun setHint(hint: String) {
        // The hint property already yields a JVM setter named setHint(String), so this function
        // needs a different JVM name to avoid a signature clash.
        this.hint = hint
    }
}
