/*
 * Maps the intro screen layout onto typed fields. bind walks twelve child ids in a fixed order,
 * nesting one null check inside the next, and builds the binding only when every view exists. The
 * first absent view ends the walk and is named in a NullPointerException. The root itself is not
 * looked up but cast to ConstraintLayout at the end. The public constructor lets a caller supply
 * the views directly, bypassing those checks.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroLinkItemLogo;
import com.belsaro.ui.components.BelsaroNavigationBar;

/**
 * Binds arg_fragment_intro: the loader shown while the session loads, and the intro card (the
 * content group) with the client logo, title, two info rows, subtitle and two buttons.
 */
public final class ArgFragmentIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BelsaroLinkItemLogo clientLogo;

  /**
   * A ConstraintLayout Group is a helper rather than a container: changing its visibility changes
   * the visibility of the views it references, even though they are not its children.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final TextView info1;

  @NonNull
  public final ImageView info1Icon;

  @NonNull
  public final TextView info2;

  @NonNull
  public final ImageView info2Icon;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final BelsaroNavigationBar navigationBar;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Arguments are stored as given, in field order, with no check that they come from one layout.
   */
  public ArgFragmentIntroBinding(@NonNull ConstraintLayout rootView, @NonNull BelsaroLinkItemLogo clientLogo,
      @NonNull Group content, @NonNull TextView info1, @NonNull ImageView info1Icon,
      @NonNull TextView info2, @NonNull ImageView info2Icon, @NonNull ProgressBar loader,
      @NonNull BelsaroNavigationBar navigationBar, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.clientLogo = clientLogo;
    this.content = content;
    this.info1 = info1;
    this.info1Icon = info1Icon;
    this.info2 = info2;
    this.info2Icon = info2Icon;
    this.loader = loader;
    this.navigationBar = navigationBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in declaration order; the first missing one is named in the exception.
   */
  @NonNull
  public static ArgFragmentIntroBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so at the throw it still names the view whose lookup returned
    // null.
    int id = R.id.clientLogo;
    BelsaroLinkItemLogo clientLogo = ViewBindings.findChildViewById(rootView, id);
    if (clientLogo != null) {
      id = R.id.content;
      // The Group is found by id like any other view, since ViewBindings.findChildViewById
      // searches the root's descendants for the id.
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content != null) {
        id = R.id.info1;
        TextView info1 = ViewBindings.findChildViewById(rootView, id);
        if (info1 != null) {
          id = R.id.info1Icon;
          ImageView info1Icon = ViewBindings.findChildViewById(rootView, id);
          if (info1Icon != null) {
            id = R.id.info2;
            TextView info2 = ViewBindings.findChildViewById(rootView, id);
            if (info2 != null) {
              id = R.id.info2Icon;
              ImageView info2Icon = ViewBindings.findChildViewById(rootView, id);
              if (info2Icon != null) {
                id = R.id.loader;
                // loader is required like every other view, so a layout without a ProgressBar
                // under R.id.loader fails to bind even when the intro card is complete.
                ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
                if (loader != null) {
                  id = R.id.navigationBar;
                  BelsaroNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
                  if (navigationBar != null) {
                    id = R.id.primaryButton;
                    Button primaryButton = ViewBindings.findChildViewById(rootView, id);
                    if (primaryButton != null) {
                      id = R.id.secondaryButton;
                      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
                      if (secondaryButton != null) {
                        id = R.id.subtitle;
                        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                        if (subtitle != null) {
                          id = R.id.title;
                          TextView title = ViewBindings.findChildViewById(rootView, id);
                          if (title != null) {
                            // Reached only when all twelve lookups succeed; the root cast comes
                            // last, so a root that is not a ConstraintLayout passes every id check
                            // and then throws ClassCastException.
                            return new ArgFragmentIntroBinding((ConstraintLayout) rootView,
                                clientLogo, content, info1, info1Icon, info2, info2Icon, loader,
                                navigationBar, primaryButton, secondaryButton, subtitle, title);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // e.g. with primaryButton missing, the first eight lookups succeed, id is R.id.primaryButton
    // and the message ends with its full resource name; the views after it are never searched.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
