/*
 * Inflates the bank-division input row and binds it in one step. inflate creates the layout
 * detached from parent, looks up fifteen views by id in a fixed order, and keeps fourteen of them
 * in public final fields. Every lookup must succeed: the first one that returns null ends the
 * search, and the method throws with that view's resource name instead of returning a partly
 * filled binding. Because inflate never attaches the root, the caller must add it to a parent.
 */
package com.belsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroTextView;

public final class BankDivisionInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BelsaroTextView amountSignLabel;

  @NonNull
  public final ConstraintLayout bankLayout;

  @NonNull
  public final BelsaroTextView bankSecondLine;

  @NonNull
  public final BelsaroTextView bankTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View inputTouchInterceptor;

  @NonNull
  public final View inputUnderline;

  /**
   * A Space widget, which takes room in the layout but draws nothing.
   */
  @NonNull
  public final Space marginEndSpace;

  @NonNull
  public final BelsaroTextView newAccountBadge;

  @NonNull
  public final BelsaroTextView noteLine;

  @NonNull
  public final ImageButton optionsButton;

  @NonNull
  public final BelsaroTextView percentSignLabel;

  @NonNull
  public final BelsaroTextView restoreButton;

  @NonNull
  public final BelsaroTextView staticTagLabel;

  @NonNull
  public final EditText textInput;

  /**
   * Parameter order matches the call in inflate; eight parameters are BelsaroTextView, so swapping
   * two of them still compiles but binds the wrong views.
   */
  public BankDivisionInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull BelsaroTextView amountSignLabel, @NonNull ConstraintLayout bankLayout,
      @NonNull BelsaroTextView bankSecondLine, @NonNull BelsaroTextView bankTitle,
      @NonNull View inputTouchInterceptor, @NonNull View inputUnderline,
      @NonNull Space marginEndSpace, @NonNull BelsaroTextView newAccountBadge,
      @NonNull BelsaroTextView noteLine, @NonNull ImageButton optionsButton,
      @NonNull BelsaroTextView percentSignLabel, @NonNull BelsaroTextView restoreButton,
      @NonNull BelsaroTextView staticTagLabel, @NonNull EditText textInput) {
    // Assignments store the arguments as given; @NonNull is not checked at run time, so a null
    // argument would be kept.
    this.rootView = rootView;
    this.amountSignLabel = amountSignLabel;
    this.bankLayout = bankLayout;
    this.bankSecondLine = bankSecondLine;
    this.bankTitle = bankTitle;
    this.inputTouchInterceptor = inputTouchInterceptor;
    this.inputUnderline = inputUnderline;
    this.marginEndSpace = marginEndSpace;
    this.newAccountBadge = newAccountBadge;
    this.noteLine = noteLine;
    this.optionsButton = optionsButton;
    this.percentSignLabel = percentSignLabel;
    this.restoreButton = restoreButton;
    this.staticTagLabel = staticTagLabel;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankDivisionInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, parent only supplies layout parameters for the root, and it may be
    // null.
    View rootView = inflater.inflate(R.layout.arg_bank_division_input, parent, false);
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: any null lookup breaks out past the return to the error path below, so
    // reaching the return means all fifteen views were found.
    missingId: {
      // Lookups run in this order, so if several views are absent, only the first one in this
      // sequence is reported.
      id = R.id.amountSignLabel;
      // Returns null when no view with this id is found; the generic result is cast to the
      // declared type, so a view of another class throws ClassCastException here.
      BelsaroTextView amountSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountSignLabel == null) {
        break missingId;
      }

      id = R.id.bankLayout;
      ConstraintLayout bankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.bankSecondLine;
      BelsaroTextView bankSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (bankSecondLine == null) {
        break missingId;
      }

      id = R.id.bankTitle;
      BelsaroTextView bankTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankTitle == null) {
        break missingId;
      }

      id = R.id.inputTouchInterceptor;
      View inputTouchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (inputTouchInterceptor == null) {
        break missingId;
      }

      id = R.id.inputUnderline;
      View inputUnderline = ViewBindings.findChildViewById(rootView, id);
      if (inputUnderline == null) {
        break missingId;
      }

      id = R.id.marginEndSpace;
      Space marginEndSpace = ViewBindings.findChildViewById(rootView, id);
      if (marginEndSpace == null) {
        break missingId;
      }

      id = R.id.newAccountBadge;
      BelsaroTextView newAccountBadge = ViewBindings.findChildViewById(rootView, id);
      if (newAccountBadge == null) {
        break missingId;
      }

      id = R.id.noteLine;
      BelsaroTextView noteLine = ViewBindings.findChildViewById(rootView, id);
      if (noteLine == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      ImageButton optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.percentSignLabel;
      BelsaroTextView percentSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (percentSignLabel == null) {
        break missingId;
      }

      id = R.id.restoreButton;
      BelsaroTextView restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.staticTagLabel;
      BelsaroTextView staticTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (staticTagLabel == null) {
        break missingId;
      }

      id = R.id.textInput;
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      // Required in the layout, but not kept in the binding
      id = R.id.valueContainer;
      // A layout without it still fails here, and the exception names valueContainer.
      ConstraintLayout valueContainer = ViewBindings.findChildViewById(rootView, id);
      if (valueContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; the arguments must follow the
      // constructor's order.
      return new BankDivisionInputBinding((ConstraintLayout) rootView, amountSignLabel, bankLayout,
          bankSecondLine, bankTitle, inputTouchInterceptor, inputUnderline, marginEndSpace,
          newAccountBadge, noteLine, optionsButton, percentSignLabel, restoreButton, staticTagLabel,
          textInput);
    }
    // Converts the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException, so no binding is returned for an
    // incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
