/*
 * A ConstraintLayout base that moves between visual states when pressed, and snaps straight to a
 * resting state when enabled changes or after inflation. Subclasses map a pressed/enabled pair to
 * a state object, build an animator between two such states, and draw them. The base keeps its own
 * enabled flag and at most one live animator, which every update cancels before doing anything
 * else. A press that reverses mid-animation restarts from a mirrored play time so the motion stays
 * continuous.
 */
package com.belsaro.ui.components

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.belsaro.R

abstract class AnimatedPressLayout(
  context: Context, attrs: AttributeSet?,
  defStyleAttr: Int,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Kept apart from the View's own enabled flag so press feedback can be switched off while the
   * view still takes clicks.
   */
  private var enabled = true
  private val pressStateChangeAnimationDuration: Long by lazy {
    resources.getInteger(R.integer.arg_button_state_change_animation_duration).toLong()
  }
  private var animator: ValueAnimator? = null

  abstract fun resolveState(pressed: Boolean, enabled: Boolean): Any
  abstract fun createAnimator(enabledState: Any, pressedState: Any): ValueAnimator
  abstract fun applyState(state: Any)
  abstract fun onStateApplied(state: Any)

  fun createColorAnimator(
    @ColorRes fromColorId: Int,
    @ColorRes toColorId: Int,
  ): ValueAnimator = ValueAnimator.ofObject(
      ArgbEvaluatorCompat(),
      ContextCompat.getColor(context, fromColorId),
      ContextCompat.getColor(context, toColorId),
  )

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    this.enabled = enabled

    updatePressState(animated = false)
  }

  /**
   * Changes only the local flag and never calls super.setEnabled, so the view stays clickable
   * while press animation is off.
   */
  fun setEnabledAlwaysClickable(enabled: Boolean) {
    this.enabled = enabled

    updatePressState(false)
  }

  override fun setPressed(pressed: Boolean) {
    // While disabled, a press is neither stored on the View nor animated.
    if (!enabled) {
      return
    }

    super.setPressed(pressed)

    updatePressState(true)
  }

  final override fun onFinishInflate() {
    super.onFinishInflate()

    updatePressState(false)
  }

  /**
   * Example: with a 200 ms duration, an animation interrupted at 50 ms is replaced by one starting
   * at 150 ms. With nothing running, play starts at 0.
   */
  fun updatePressState(animated: Boolean) {
    val currentPlayTime = when {
      animator?.isRunning == true -> animator?.currentPlayTime
      else -> null
    }

    animator?.cancel()

    if (!animated) {
      // Uses pressed = false whatever isPressed is, so the snapped state is always the resting
      // one.
      applyState(resolveState(enabled = enabled, pressed = false))
    } else {
      // Resume from the point the interrupted animation had reached, mirrored.
      startPressAnimation(currentPlayTime?.let { pressStateChangeAnimationDuration - it } ?: 0L)
    }
  }

  /**
   * The animator runs from the state for the opposite of isPressed to the state for the current
   * isPressed. Each frame goes to onStateApplied, not applyState.
   */
  fun startPressAnimation(startPlayTime: Long) {
    animator = createAnimator(
        enabledState = resolveState(enabled = enabled, pressed = !isPressed),
        pressedState = resolveState(enabled = enabled, pressed = isPressed),
    ).apply {
      duration = pressStateChangeAnimationDuration
      currentPlayTime = startPlayTime
      addUpdateListener {
        onStateApplied(animatedValue)
      }

      start()
    }
  }
}
