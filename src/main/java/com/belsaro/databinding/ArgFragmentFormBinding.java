/*
 * Holds typed references to the form screen's views, with some fields pointing at the same object.
 * The root and touchIntercept have the same type but arrive as separate constructor arguments, so
 * they are the same view only if the caller passes it twice. bind does no lookups here; it returns
 * whatever FormBindingFactory.INSTANCE produces for the root.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroLinkItemLogo;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;
import com.belsaro.ui.components.TouchInterceptingLinearLayout;
import com.belsaro.ui.features.forms.FormBindingFactory;

/**
 * Binds arg_fragment_form. The form screen names some views twice: the consent ComposeView is also
 * its composeView, the navigation bar its toolbar and the error box its title.
 */
public final class ArgFragmentFormBinding implements ViewBinding {
  @NonNull
  private final TouchInterceptingLinearLayout rootView;

  @NonNull
  public final BelsaroButton alreadyFilledDoneButton;

  @NonNull
  public final LinearLayout alreadyFilledFormView;

  @NonNull
  public final ComposeView consentTextView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final BelsaroTextView errorBox;

  @NonNull
  public final BelsaroTextView title;

  @NonNull
  public final RecyclerView fieldsRecyclerView;

  @NonNull
  public final BelsaroLinkItemLogo logo;

  @NonNull
  public final BelsaroNavigationBar navigationBar;

  @NonNull
  public final BelsaroNavigationBar toolbar;

  @NonNull
  public final TouchInterceptingLinearLayout touchIntercept;

  @NonNull
  public final BelsaroButton submitButton;

  /**
   * Eleven arguments fill fourteen fields: composeView, title and toolbar have no parameter of
   * their own and are copied from consentTextView, errorBox and navigationBar.
   */
  public ArgFragmentFormBinding(@NonNull TouchInterceptingLinearLayout rootView,
      @NonNull BelsaroButton alreadyFilledDoneButton, @NonNull LinearLayout alreadyFilledFormView,
      @NonNull ComposeView consentTextView, @NonNull ConstraintLayout contentView,
      @NonNull BelsaroTextView errorBox, @NonNull RecyclerView fieldsRecyclerView,
      @NonNull BelsaroLinkItemLogo logo, @NonNull BelsaroNavigationBar navigationBar,
      @NonNull TouchInterceptingLinearLayout touchIntercept, @NonNull BelsaroButton submitButton) {
    this.rootView = rootView;
    this.alreadyFilledDoneButton = alreadyFilledDoneButton;
    this.alreadyFilledFormView = alreadyFilledFormView;
    this.consentTextView = consentTextView;
    this.composeView = consentTextView;
    this.contentView = contentView;
    this.errorBox = errorBox;
    // title points at the error box object, so text written through title changes what errorBox
    // shows, and the reverse.
    this.title = errorBox;
    this.fieldsRecyclerView = fieldsRecyclerView;
    this.logo = logo;
    this.navigationBar = navigationBar;
    this.toolbar = navigationBar;
    this.touchIntercept = touchIntercept;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public TouchInterceptingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArgFragmentFormBinding bind(@NonNull View rootView) {
    // Whatever the factory returns or throws reaches the caller unchanged.
    return FormBindingFactory.INSTANCE.invoke(rootView);
  }
}
