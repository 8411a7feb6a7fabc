/*
 * Wraps a LinearLayout root holding a button, an icon, a progress bar and title and subtitle
 * texts, and exposes them as final fields. bind looks up the five children in a fixed order and
 * stops at the first one missing, throwing with that view's resource name; otherwise it builds the
 * binding around the given root.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroTextView;

public final class LoadingButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BelsaroButton button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BelsaroTextView subtitle;

  @NonNull
  public final BelsaroTextView title;

  public LoadingButtonBinding(@NonNull LinearLayout rootView, @NonNull BelsaroButton button,
      @NonNull ImageView icon, @NonNull ProgressBar progressBar, @NonNull BelsaroTextView subtitle,
      @NonNull BelsaroTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, icon, progress_bar, subtitle, title; id is overwritten before each, so
    // at a break it holds exactly the ID that failed.
    missingId: {
      id = R.id.button;
      BelsaroButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      BelsaroTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      BelsaroTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here even after all children were found.
      return new LoadingButtonBinding((LinearLayout) rootView, button, icon, progressBar, subtitle,
          title);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
