/*
 * Shows a web page inside a WebView, taking its address from the fragment's "url" argument.
 * JavaScript and DOM storage are turned on, and page handling goes to a
 * ForgotPasswordWebViewClient built with this fragment. A back press pops the navigation back
 * stack, and the navigation bar's close button navigates up.
 */
package com.belsaro.ui.features.connection.authentication.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.data.network.BelsaroApiService
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.utils.BackPressHandler
import org.koin.android.ext.android.inject

internal class ForgotPasswordFragment : Fragment(), BackPressHandler, BelsaroComponent {
  private val apiService: BelsaroApiService by inject()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    return inflater.inflate(R.layout.arg_fragment_forgot_password, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Raises the view's translation Z so it draws above sibling views with a lower value.
    ViewCompat.setTranslationZ(view, 1.1F)
    setupCloseButton()

    // Both settings are applied before loadUrl below, so the first page already loads with
    // JavaScript and DOM storage enabled.
    requireView().findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
    requireView().findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
    requireView().findViewById<WebView>(R.id.webView).webViewClient =
      ForgotPasswordWebViewClient(this)

    val bundle = arguments
    // A null argument bundle or a missing "url" key falls back to an empty string, which is still
    // passed to loadUrl.
    val startUrl = bundle?.getString("url") ?: ""
    requireView().findViewById<WebView>(R.id.webView)
      .loadUrl(startUrl)
  }

  override fun onBackPressed(): Boolean {
    // Returning true marks the back press as consumed once this fragment is popped.
    findNavController().popBackStack()
    return true
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  private fun setupCloseButton() {
    requireView().findViewById<BelsaroNavigationBar>(R.id.navigationBar).setCloseButtonClickListener { view ->
      findNavController().navigateUp()
    }
  }
}
