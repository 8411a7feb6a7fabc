/*
 * Holds the user profile screen's views under a ConstraintLayout root. Every field is filled by
 * the public constructor alone; nothing in the class inflates or searches the tree. Since all
 * fields are final and each alias is copied from a constructor argument, an alias and its primary
 * field always point at the same object for the life of the binding.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroStatusCard;
import com.belsaro.ui.components.BelsaroTextView;

/**
 * Binds arg_fragment_user_profile (ProfileBindingFactory looks the views up): the account list,
 * the footer with the status card and the unable-to-connect button, the loader, the navigation
 * bar, the scrolling content, the status label and the title. accountList, footer, progressBar
 * and unableToConnect name the same views as accountsList, footerContainer, loader and
 * noMoreEmployers.
 */
public final class ArgFragmentUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountsList;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final BelsaroNavigationBar navigationBar;

  @NonNull
  public final BelsaroButton noMoreEmployers;

  @NonNull
  public final NestedScrollView profileContent;

  @NonNull
  public final BelsaroStatusCard statusCard;

  @NonNull
  public final BelsaroTextView statusLabel;

  @NonNull
  public final BelsaroTextView titleLabel;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BelsaroButton unableToConnect;

  /**
   * Takes the root plus nine child views and checks none of them for null, so the caller must have
   * found every view first.
   */
  public ArgFragmentUserProfileBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView accountsList, @NonNull ConstraintLayout footerContainer, @NonNull ProgressBar loader, @NonNull BelsaroNavigationBar navigationBar, @NonNull BelsaroButton noMoreEmployers, @NonNull NestedScrollView profileContent, @NonNull BelsaroStatusCard statusCard, @NonNull BelsaroTextView statusLabel, @NonNull BelsaroTextView titleLabel) {
    this.rootView = rootView;
    this.accountsList = accountsList;
    this.footerContainer = footerContainer;
    this.loader = loader;
    this.navigationBar = navigationBar;
    this.noMoreEmployers = noMoreEmployers;
    this.profileContent = profileContent;
    this.statusCard = statusCard;
    this.statusLabel = statusLabel;
    this.titleLabel = titleLabel;
    // Set last from the same parameters as the fields above. Changing one primary field's source
    // here without changing its alias would make the two names point at different views.
    this.accountList = accountsList;
    this.footer = footerContainer;
    this.progressBar = loader;
    this.unableToConnect = noMoreEmployers;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use constraint layout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
