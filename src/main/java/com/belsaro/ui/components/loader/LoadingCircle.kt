/*
 * Draws a loading indicator that either fills three concentric progress bars one after another or
 * fills a single bar, each on a 0 to 1000 progress scale. setDurations picks the mode from the
 * size of the list it gets, starts a timed fill and starts a pulsing size animation used by both
 * modes. While the three-bar fill runs, it records the current stage in a LiveData and the
 * progress within that stage in offset. createFillAnimator later cancels the timed fill and reads
 * this state back to finish the remaining stages on a fixed schedule. The animator callbacks live
 * in the companion object and reach the view only through the LoadingCircle passed to them.
 */
package com.belsaro.ui.components.loader

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belsaro.R
import com.belsaro.common.sentry.SentryHook
import com.belsaro.databinding.ProgressBarsBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.utils.AppUtils
import kotlin.math.roundToInt
import org.koin.core.component.inject

/**
 * Hosts the inflated loader layout and keeps its animators in fields, so later calls and detaching
 * can cancel them.
 */
class LoadingCircle(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), BelsaroComponent {
    internal val binding = ProgressBarsBinding.bind(inflate(context, R.layout.arg_loading_animation, this))

    /**
     * Current three-bar stage, 1 to 3; it starts at 1 so threeCirclesFinishing can read it with !!
     * before any fill has run.
     */
    private val phase = MutableLiveData(1)
    val threeCirclesPhase: LiveData<Int> get() = phase

    /**
     * Holds whichever animator drives bar progress now, the timed fill or the finishing fill; each
     * new one cancels the previous, so only one writes to the bars.
     */
    private var circlesAnimator: ValueAnimator? = null
    /**
     * Endless pulse animator; non-null means the pulse is running, which startSpinner checks so it
     * never starts a second one.
     */
    private var fillAnimator: ValueAnimator? = null

    /**
     * Progress within the current three-bar stage on the 0 to 1000 scale, written by
     * updateFillStages on every frame.
     */
    private var offset: Int = 1
    /**
     * Length in ms of the first stage, kept so the finishing fill resumes stage one at the same
     * rate.
     */
    private var firstDuration: Int = 2000
    /**
     * True when the last setDurations call got a list whose size is not 3; selects the finishing
     * animation.
     */
    private var solo: Boolean = false

    // Rebuilds the elapsed time of the three-circle fill from the current phase and its progress
    private val threeCirclesFinishing: ThreeCirclesDurations
        get() {
            val first: Int =
                firstDuration
            val currentPhase: Int = phase.value!!

            // For example offset 400 gives 0.4; the clamp keeps the start point inside the current
            // stage.
            val offsetFactor =
                (offset.div(1000f)).coerceIn(0f, 1f)

            var last = 2000
            var elapsed = 0
            if (currentPhase == 1) {
                elapsed += (first * offsetFactor).toInt()
            } else if (currentPhase > 1) {
                elapsed += first
            }
            // Stage two is always counted here as 1000 ms, whatever its length in setDurations,
            // matching the 1000 that startThreeCirclesAnimation passes to updateProgress.
            if (currentPhase == 2) {
                elapsed += (1000 * offsetFactor).toInt()
            } else if (currentPhase > 2) {
                elapsed += 1000
            }
            if (currentPhase == 3) {
                last = 1000
                elapsed += (1000 * offsetFactor).toInt()
            }

            // Example: firstDuration 3000, stage 2 and offset 400 give elapsed 3400 and last 2000,
            // so the finishing fill runs from 3400 to 6000.
            return ThreeCirclesDurations(first, last, elapsed)
        }

    /**
     * Stops both animators so their callbacks no longer fill or resize the views; fillAnimator is
     * cleared so startSpinner can start a new pulse after the view is attached again.
     */
    override fun onDetachedFromWindow() {
        circlesAnimator?.cancel()
        fillAnimator?.cancel()
        fillAnimator = null
        super.onDetachedFromWindow()
    }

    /**
     * Three entries are the stage lengths in ms of the three bars; any other size uses only the
     * first entry as the single bar's fill length. A running fill is cancelled first, and the
     * pulse is started at the end unless already running.
     */
    fun setDurations(durations: List<Int>) {
        circlesAnimator?.cancel()

        if (durations.size == 3) {
            solo = false
            binding.progressBarSolo.visibility = GONE
            listOf(
                binding.progressBar1,
                binding.progressBar2,
                binding.progressBar3,
            ).forEach { it.visibility = VISIBLE }

            AppUtils.runAndCaptureException(exceptionHandler) {
                val first = durations[0]
                val second = durations[1]
                val third = durations[2]

                // One linear timeline over the summed length: 2000, 1500 and 1000 run from 0 to
                // 4500 over 4500 ms, and updateFillStages splits it into stages.
                val duration = first + second + third

                // Resets the saved stage progress and first-stage length so a later finishing fill
                // resumes from this run.
                offset = 0
                firstDuration = first

                circlesAnimator =
                    ValueAnimator.ofInt(0, duration).apply {
                        this.duration = duration.toLong()
                        interpolator = LinearInterpolator()
                        addUpdateListener {
                            updateFillStages(first, second, third, this@LoadingCircle, it)
                        }
                        start()
                    }
            }
        } else {
            solo = true
            binding.progressBarSolo.visibility = VISIBLE
            listOf(
                binding.progressBar1,
                binding.progressBar2,
                binding.progressBar3,
            ).forEach { it.visibility = GONE }

            val duration = durations[0]

            AppUtils.runAndCaptureException(exceptionHandler) {
                circlesAnimator =
                    ValueAnimator.ofFloat(0f, 1000f).apply {
                        this.duration = duration.toLong()
                        // This curve rises almost vertically at the start and flattens near the
                        // end, so the bar covers most of its range early and then creeps toward
                        // full.
                        interpolator = PathInterpolator(0.01f, 0.99f, 0.14f, 1.0f)
                        addUpdateListener {
                            updateSoloBar(this@LoadingCircle, it)
                        }
                        start()
                    }
            }
        }
        startSpinner()
    }

    /**
     * Cancels the timed fill and starts one that completes the current mode from where the bars
     * stand, returning the started animator.
     */
    internal fun createFillAnimator(): ValueAnimator =
        AppUtils.runAndCaptureException(exceptionHandler) {
            circlesAnimator?.cancel()
            /*
            Start the fill animation matching the current mode (three circles/one line)
             */
            if (solo) {
                startSoloAnimation()
            } else {
                startThreeCirclesAnimation()
            }
        }

    /**
     * Builds, but does not start, a 400 ms animation moving the alpha of all four bars together to
     * the given value.
     */
    fun fadeBars(alpha: Float) =
        AnimatorSet().apply {
            listOf(
                binding.progressBarSolo,
                binding.progressBar1,
                binding.progressBar2,
                binding.progressBar3,
            ).forEach { progressBar ->
                play(ObjectAnimator.ofFloat(progressBar, ALPHA, alpha))
            }
            duration = 400
        }

    /**
     * A value from 0 to 30 reverses every 1000 ms without end, and updateSizes turns it into dp
     * shrinkage, so the bars pulse.
     */
    internal fun startSpinner() {
        if (fillAnimator != null) return

        // Base sizes come from the system screen width in pixels, not from this view: 0.9 of it
        // for the single bar and 0.74 for the three bars.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()
        val defaultSoloWidth = screenWidth * 0.74f
        val defaultSoloHeight = screenWidth * 0.9f

        fillAnimator =
            ValueAnimator.ofInt(0, 30).apply {
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                duration = 1000L
                addUpdateListener {
                    updateSizes(this@LoadingCircle, defaultSoloHeight, defaultSoloWidth, it)
                }
                start()
            }
    }

    private fun startThreeCirclesAnimation(): ValueAnimator {
        val durations = threeCirclesFinishing

        val first = durations.firstPhase
        val last = durations.lastPhase

        val end = durations.firstPhase + 1000 + durations.lastPhase

        return ValueAnimator.ofInt(durations.elapsed, end).apply {
            // The duration equals the remaining distance, e.g. 3400 to 6000 takes 2600 ms, one
            // unit per ms as in the timed fill's first stage.
            duration = (end - durations.elapsed).toLong()
            interpolator = LinearInterpolator()
            addUpdateListener {
                updateProgress(first, this@LoadingCircle, 1000, durations, last, it)
            }
            start()
            // Stored so a later createFillAnimator or a detach cancels this finishing fill.
            circlesAnimator = this
        }
    }

    /**
     * Fills the single bar from its current progress to 1000 in 1000 ms with the default
     * ValueAnimator interpolator.
     */
    private fun startSoloAnimation(): ValueAnimator {
        return ValueAnimator.ofInt(binding.progressBarSolo.progress, 1000).apply {
            duration = 1000L
            addUpdateListener {
                updateSoloProgress(this@LoadingCircle, it)
            }
            start()
            circlesAnimator = this
        }
    }

    fun dpToPx(dp: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics,
        )
    }

    // Lazily resolved from Koin
    private val exceptionHandler: SentryHook by inject()

    companion object {
        // Makes all four bars squares and shrinks them by different amounts, so the outer bar
        // moves least and the inner bar most. Integer division truncates, so value 29 shrinks the
        // outer bar by 9 dp. Example: 1080 px screen, density 3, value 30: inner bar is 799.2
        // minus 360 minus 90, truncated to 349 px.
        private fun updateSizes(
            circle: LoadingCircle,
            defaultSoloHeight: Float,
            defaultSoloWidth: Float,
            animator: ValueAnimator,
        ) {
            val value = animator.animatedValue as Int

            circle.binding.progressBarSolo.layoutParams.height =
                (defaultSoloHeight - circle.dpToPx(48 + 40) - circle.dpToPx(value / 2)).toInt()
            circle.binding.progressBarSolo.layoutParams.width =
                (defaultSoloHeight - circle.dpToPx(48 + 40) - circle.dpToPx(value / 2)).toInt()

            circle.binding.progressBar3.layoutParams.height =
                (defaultSoloWidth - circle.dpToPx(value / 3)).toInt()
            circle.binding.progressBar3.layoutParams.width =
                (defaultSoloWidth - circle.dpToPx(value / 3)).toInt()

            circle.binding.progressBar2.layoutParams.height =
                (defaultSoloWidth - circle.dpToPx(60) - circle.dpToPx(value / 2)).toInt()
            circle.binding.progressBar2.layoutParams.width =
                (defaultSoloWidth - circle.dpToPx(60) - circle.dpToPx(value / 2)).toInt()

            circle.binding.progressBar1.layoutParams.height = (
                defaultSoloWidth - circle.dpToPx(120) - circle.dpToPx(value)
            ).toInt()
            circle.binding.progressBar1.layoutParams.width = (
                defaultSoloWidth - circle.dpToPx(120) - circle.dpToPx(value)
            ).toInt()

            // Changing layoutParams alone does not relayout, so the shared parent is asked for a
            // new layout pass.
            circle.binding.progressBar1.parent.requestLayout()
        }

        // Here second is the fixed 1000 and third is lastPhase, so the integer divisors second /
        // 1000 and third / 1000 are 1 or 2: with first 3000 and last 2000, value 5000 sets bar
        // three to (5000 - 3000 - 1000) / 2 = 500. At a stage boundary the later block runs last
        // and wins, so value equal to first shows stage 2 with bar two at 0.
        private fun updateProgress(
            first: Int,
            circle: LoadingCircle,
            second: Int,
            durations: ThreeCirclesDurations,
            third: Int,
            animator: ValueAnimator,
        ) {
            val value = animator.animatedValue as Int
            if (value <= first) {
                // Float division keeps durations that are not multiples of 1000 exact. For
                // example, first 2000 gives value / 2.
                val progress =
                    (value / (first / 1000f)).roundToInt()
                circle.binding.progressBar1.progress = progress
                AppUtils.setValueIfChanged(circle.phase, 1)
            }
            if (first <= value && value <= first + second) {
                circle.binding.progressBar1.progress = 1000
                val progress =
                    (value - first) / (second / 1000)
                circle.binding.progressBar2.progress = (progress)
                AppUtils.setValueIfChanged(circle.phase, 2)
            }
            if (value <= durations.firstPhase + 1000 + durations.lastPhase &&
                first + second <= value
            ) {
                circle.binding.progressBar1.progress = 1000
                circle.binding.progressBar2.progress = 1000

                val progress =
                    (value - first - second) / (third / 1000)
                circle.binding.progressBar3.progress = (progress)
                AppUtils.setValueIfChanged(circle.phase, 3)
            }
        }

        private fun updateSoloProgress(circle: LoadingCircle, animator: ValueAnimator) {
            val value = animator.animatedValue as Int
            circle.binding.progressBarSolo.progress = value
        }

        // Truncates the float from the single-bar fill to the integer progress the bar takes.
        private fun updateSoloBar(circle: LoadingCircle, animator: ValueAnimator) {
            circle.binding.progressBarSolo.progress = (animator.animatedValue as Float).toInt()
        }

        // Example with stages 2000, 1500 and 1000: value 2750 falls in stage 2, (2750 - 2000) /
        // 1.5 = 500, so bar one is 1000, bar two 500, bar three 0 and offset 500.
        private fun updateFillStages(
            first: Int,
            second: Int,
            third: Int,
            circle: LoadingCircle,
            animator: ValueAnimator,
        ) {
            val value = animator.animatedValue as Int
            var phaseID = 1
            var firstBarProgress = 0
            var secondBarProgress = 0
            var thirdBarProgress = 0
            var phaseProgress = 0

            if (value <= first) {
                firstBarProgress = (value / (first / 1000f)).roundToInt()
                phaseProgress = firstBarProgress
            }

            if (first <= value && value <= first + second) {
                phaseID = 2
                val secondPhaseProgress =
                    ((value - first) / (second / 1000f)).roundToInt()
                phaseProgress = secondPhaseProgress
                firstBarProgress = 1000
                secondBarProgress = secondPhaseProgress
            }

            if (first + second <= value && value <= first + second + third) {
                phaseID = 3
                val thirdPhaseProgress =
                    ((value - first - second) / (third / 1000f)).roundToInt()
                phaseProgress = thirdPhaseProgress
                firstBarProgress = 1000
                secondBarProgress = 1000
                thirdBarProgress = thirdPhaseProgress
            }

            // All three bars are written on every frame, so bars before the current stage read
            // full and bars after it read empty.
            AppUtils.setValueIfChanged(circle.phase, phaseID)
            circle.binding.progressBar1.progress = (firstBarProgress)
            circle.binding.progressBar2.progress = (secondBarProgress)
            circle.binding.progressBar3.progress = (thirdBarProgress)
            circle.offset = phaseProgress
        }
    }
}

/**
 * Finishing schedule: first-stage and last-stage lengths in ms, and the point on that timeline
 * where the finishing fill starts.
 */
data class ThreeCirclesDurations(val firstPhase: Int, val lastPhase: Int, val elapsed: Int)
