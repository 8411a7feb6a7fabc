/*
 * Builds a navigation bar over an inflated toolbar layout, with setters that write straight into
 * its bound views: a title label, a fading connections badge, a back or close button chosen by the
 * last listener set, and a shadow whose opacity follows a watched view's scroll position. The
 * binding must exist before any of these setters run.
 */
package com.belsaro.ui.components

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.R
import com.belsaro.common.extensions.setVisible
import com.belsaro.databinding.NavToolbarBinding
import com.belsaro.ui.utils.NavAction
import kotlin.math.min

final class BelsaroNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: NavToolbarBinding

    var title: String? = null
        set(value) {
            field = value
            binding.navTitleLabel.text = title
        }

    /**
     * The initial false is stored without running the setter, so a first assignment of false
     * starts no fade and the badge keeps whatever alpha the layout gives it.
     */
    var connectionsBadgeVisible = false
        set(value) {
            // The backing field records the badge's last shown state, so the fade runs only when
            // visibility really changes; setting the same value again starts no animation.
            if (field != value) {
                ObjectAnimator.ofFloat(binding.connectionsBadge,
                        View.ALPHA, if (value) 1F else 0F).apply {
                    // Before the first layout pass the fade is instant, so a value set during
                    // setup takes effect without a visible animation.
                    duration = if (binding.rootLayout.isLaidOut) 100 else 0
                    startDelay = 0
                    start()
                }
            }
            field = value
            binding.connectionsBadge.isClickable = value
        }

    var onConnectionsBadgeClick: ((View) -> Unit)?
        get() = null
        set(value) {
            binding.connectionsBadge.setOnClickListener(value?.let { action -> View.OnClickListener { action(it) } })
        }

    public val navBarLinkItemLogoView : BelsaroLinkItemLogo
        get() = binding.navBarLinkItemLogo

    init {
        // The title attribute is read and the typed array recycled before inflation.
        val a = getContext().obtainStyledAttributes(attrs, R.styleable.BelsaroNavigationBar, defStyleAttr, 0)
        val titleText = a.getString(R.styleable.BelsaroNavigationBar_arg_nav_bar_title)
        a.recycle()

        val view = inflate(context, R.layout.arg_navigation_bar, this)
        binding = NavToolbarBinding.bind(view)
        // This goes through the setter, which writes into the bound label, so it must follow the
        // binding assignment.
        title = titleText
    }

    public fun setupBorderDisplayOnScroll(scrollView: View) {
        when (scrollView) {
            is RecyclerView -> {
                // RecyclerView scrolling is handed to AuthMethodSelectContent along with this bar;
                // any other view reports its scrollY to observedScrollPosition.
                scrollView.addOnScrollListener(AuthMethodSelectContent(this))
            }
            else -> {
                scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    observedScrollPosition = scrollY
                }
            }
        }
    }

    public var observedScrollPosition: Int = 0
        set(scrollY) {
            field = scrollY
            // Opacity ramps linearly over the first 40 pixels and is capped at 1: scrollY 20 gives
            // 0.5 and scrollY 100 gives 1.0. abs gives a negative offset the same opacity as a
            // positive one.
            binding.navBarShadowView.alpha = min(kotlin.math.abs(scrollY / 40.0), 1.0).coerceAtLeast(0.0).toFloat()
        }

    /**
     * The back and close buttons exclude each other: this always hides the close button, and a
     * null listener also hides the back button, leaving neither shown.
     */
    public fun setBackButtonClickListener(listener: OnClickListener?) {
        binding.navBackButton.setOnClickListener(listener)
        val clickable = listener != null

        binding.navBackButton.setVisible(clickable)
        binding.navCloseButton.setVisible(false)
    }

    public fun setCloseButtonClickListener(listener: OnClickListener?) {
        binding.navCloseButton.setOnClickListener(listener)
        val clickable = listener != null

        binding.navBackButton.setVisible(false)
        binding.navCloseButton.setVisible(clickable)
    }

    /**
     * Whichever of the two setters runs last decides which button is visible.
     */
    public fun setActionListener(action: NavAction, listener: OnClickListener?) {
        when (action) {
            NavAction.BACK -> setBackButtonClickListener(listener)
            NavAction.CLOSE -> setCloseButtonClickListener(listener)
        }
    }

    /** Sets the button of the bar ([NavAction.BACK] or [NavAction.CLOSE]) and what a tap on it does. */
    public fun setNavigationButton(action: NavAction, onClick: (View) -> Unit) =
        setActionListener(action) { onClick(it) }

    /** Sets [connectionsBadgeVisible], for callers that use the setter's name. */
    @JvmName("updateConnectionsBadgeVisible")
    public fun setConnectionsBadgeVisible(visible: Boolean) {
        connectionsBadgeVisible = visible
    }

    /** The badge of the user's connections: its visibility and state follow their accounts. */
    internal val connectionsBadge: BelsaroConnectionsBadge
        get() = binding.connectionsBadge
}
