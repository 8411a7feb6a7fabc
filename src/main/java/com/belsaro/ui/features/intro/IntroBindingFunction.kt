/*
 * Exposes the generated view-binding bind function as a singleton View-to-binding function.
 */
package com.belsaro.ui.features.intro

import android.view.View
import com.belsaro.databinding.ArgFragmentIntroBinding

internal object IntroBindingFunction : (View) -> ArgFragmentIntroBinding by ArgFragmentIntroBinding::bind
