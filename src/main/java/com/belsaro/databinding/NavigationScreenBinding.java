/*
 * Holds the views of a navigation screen, all set once by the constructor; this class looks
 * nothing up itself. Two fields are nested bindings rather than views, and getRoot returns the
 * LinearLayout root as View.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;

public final class NavigationScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BelsaroButton bottomButton;

  /**
   * A second LinearLayout besides rootView; swapping the two constructor arguments would still
   * compile.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final HeaderContentBinding header;

  /**
   * A LoadingBinding, so its views are reached through it, e.g. loading.progressBar.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final BelsaroNavigationBar navigationBar;

  @NonNull
  public final BelsaroButton topButton;

  /**
   * A ComposeView here, unlike the CardView topCard in ConnectionCardBinding.
   */
  @NonNull
  public final ComposeView topCard;

  @NonNull
  public final BelsaroTextView topText;

  @NonNull
  public final BelsaroTextView welcome;

  /**
   * Two BelsaroButton and two BelsaroTextView parameters share types, so argument order must match
   * the field assignments.
   */
  public NavigationScreenBinding(@NonNull LinearLayout rootView,
      @NonNull BelsaroButton bottomButton, @NonNull LinearLayout content,
      @NonNull HeaderContentBinding header, @NonNull LoadingBinding loading,
      @NonNull BelsaroNavigationBar navigationBar, @NonNull BelsaroButton topButton,
      @NonNull ComposeView topCard, @NonNull BelsaroTextView topText,
      @NonNull BelsaroTextView welcome) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.content = content;
    this.header = header;
    this.loading = loading;
    this.navigationBar = navigationBar;
    this.topButton = topButton;
    this.topCard = topCard;
    this.topText = topText;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
