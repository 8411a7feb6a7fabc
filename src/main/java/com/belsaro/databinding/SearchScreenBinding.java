/*
 * Binds the search screen layout: bind walks nineteen children of a ConstraintLayout root by id.
 * They include a category tab row and its scroll container, grouping header views, a search header
 * with input and hint, a results list, a suggestions grid, a navigation bar and a Compose sheets
 * view. Each lookup must succeed before the next runs, and the first missing id is named in a
 * NullPointerException. On success, the views and the root go to the constructor in field
 * declaration order, and the result exposes them as final fields.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroEditText;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;
import com.belsaro.ui.features.search.SearchCategoryTabsView;
import com.belsaro.ui.features.search.SearchInput;
import com.belsaro.ui.features.search.SuggestionsGridView;

public final class SearchScreenBinding  implements ViewBinding {
   @NonNull public final ConstraintLayout rootLayout;
   @NonNull public final SearchCategoryTabsView categorySelector;
   /**
    * Typed only as View, so any view class may carry this id, and callers get no subtype methods
    * without a cast.
    */
   @NonNull public final View categorySelectorBorder;
   @NonNull public final HorizontalScrollView categorySelectorContainer;
   @NonNull public final ConstraintLayout groupingHeader;
   @NonNull public final BelsaroEditText groupingSearchEditText;
   @NonNull public final BelsaroTextView groupingSubtitle;
   @NonNull public final BelsaroTextView groupingTitle;
   @NonNull public final RecyclerView linkItemsRecyclerView;
   @NonNull public final BelsaroNavigationBar navigationBar;
   @NonNull public final ConstraintLayout searchHeader;
   @NonNull public final ImageView searchHeaderFader;
   @NonNull public final ConstraintLayout searchHintContainer;
   @NonNull public final BelsaroTextView searchHintLabel;
   @NonNull public final SearchInput searchInput;
   @NonNull public final ConstraintLayout searchItemsContainer;
   /**
    * Refers to the same object as rootLayout, because bind fills both from the cast root view.
    */
   @NonNull public final ConstraintLayout searchLayout;
   @NonNull public final BelsaroTextView searchTitle;
   @NonNull public final ConstraintLayout shadowLine;
   @NonNull public final ComposeView sheetsView;
   @NonNull public final SuggestionsGridView suggestionsGrid;

   /**
    * Twenty-one parameters, many sharing the ConstraintLayout or BelsaroTextView type, so the
    * compiler cannot catch arguments passed out of order; swapping groupingSubtitle and
    * groupingTitle, for example, compiles and silently exchanges the two labels. The order matches
    * the field declarations.
    */
   public SearchScreenBinding(@NonNull ConstraintLayout rootLayout,
         @NonNull SearchCategoryTabsView categorySelector,
         @NonNull View categorySelectorBorder,
         @NonNull HorizontalScrollView categorySelectorContainer,
         @NonNull ConstraintLayout groupingHeader,
         @NonNull BelsaroEditText groupingSearchEditText,
         @NonNull BelsaroTextView groupingSubtitle, @NonNull BelsaroTextView groupingTitle,
         @NonNull RecyclerView linkItemsRecyclerView,
         @NonNull BelsaroNavigationBar navigationBar, @NonNull ConstraintLayout searchHeader,
         @NonNull ImageView searchHeaderFader, @NonNull ConstraintLayout searchHintContainer,
         @NonNull BelsaroTextView searchHintLabel, @NonNull SearchInput searchInput,
         @NonNull ConstraintLayout searchItemsContainer,
         @NonNull ConstraintLayout searchLayout, @NonNull BelsaroTextView searchTitle,
         @NonNull ConstraintLayout shadowLine, @NonNull ComposeView sheetsView,
         @NonNull SuggestionsGridView suggestionsGrid) {
      this.rootLayout = rootLayout;
      this.categorySelector = categorySelector;
      this.categorySelectorBorder = categorySelectorBorder;
      this.categorySelectorContainer = categorySelectorContainer;
      this.groupingHeader = groupingHeader;
      this.groupingSearchEditText = groupingSearchEditText;
      this.groupingSubtitle = groupingSubtitle;
      this.groupingTitle = groupingTitle;
      this.linkItemsRecyclerView = linkItemsRecyclerView;
      this.navigationBar = navigationBar;
      this.searchHeader = searchHeader;
      this.searchHeaderFader = searchHeaderFader;
      this.searchHintContainer = searchHintContainer;
      this.searchHintLabel = searchHintLabel;
      this.searchInput = searchInput;
      this.searchItemsContainer = searchItemsContainer;
      this.searchLayout = searchLayout;
      this.searchTitle = searchTitle;
      this.shadowLine = shadowLine;
      this.sheetsView = sheetsView;
      this.suggestionsGrid = suggestionsGrid;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Returns rootLayout; searchLayout would give the same view.
      return rootLayout;
   }

   @NonNull
   public static SearchScreenBinding bind(@NonNull View rootView) {
      // id holds the id of the lookup in progress, so the exception after the nested ifs names the
      // first view that was not found. Because the lookups follow the field order, the reported
      // view is the earliest declared looked-up field that is missing.
      int id;
      missingId: {
         id = R.id.categorySelector;
         // The first lookup: if the tab row is absent, nothing else is searched. If the layout
         // places a different view class at this id, the failure is a ClassCastException at the
         // assignment rather than the missing-view exception.
         SearchCategoryTabsView categorySelector = ViewBindings.findChildViewById(rootView, id);
         if (categorySelector != null) {
            id = R.id.categorySelectorBorder;
            View categorySelectorBorder = ViewBindings.findChildViewById(rootView, id);
            if (categorySelectorBorder != null) {
               id = R.id.categorySelectorContainer;
               // Each lookup searches from rootView, not from an earlier result, so the tab view
               // is found whether or not it sits inside this scroll container.
               HorizontalScrollView categorySelectorContainer = ViewBindings.findChildViewById(rootView, id);
               if (categorySelectorContainer != null) {
                  id = R.id.groupingHeader;
                  ConstraintLayout groupingHeader = ViewBindings.findChildViewById(rootView, id);
                  if (groupingHeader != null) {
                    id = R.id.groupingSearchEditText;
                    BelsaroEditText groupingSearchEditText = ViewBindings.findChildViewById(rootView, id);
                    if (groupingSearchEditText != null) {
                      id = R.id.groupingSubtitle;
                      BelsaroTextView groupingSubtitle = ViewBindings.findChildViewById(rootView, id);
                      if (groupingSubtitle != null) {
                        id = R.id.groupingTitle;
                        BelsaroTextView groupingTitle = ViewBindings.findChildViewById(rootView, id);
                        if (groupingTitle != null) {
                          id = R.id.linkItemsRecyclerView;
                          RecyclerView linkItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
                          if (linkItemsRecyclerView != null) {
                            id = R.id.navigationBar;
                            BelsaroNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
                            if (navigationBar != null) {
                              id = R.id.searchHeader;
                              ConstraintLayout searchHeader = ViewBindings.findChildViewById(rootView, id);
                              if (searchHeader != null) {
                                id = R.id.searchHeaderFader;
                                ImageView searchHeaderFader = ViewBindings.findChildViewById(rootView, id);
                                if (searchHeaderFader != null) {
                                  id = R.id.searchHintContainer;
                                  ConstraintLayout searchHintContainer = ViewBindings.findChildViewById(rootView, id);
                                  if (searchHintContainer != null) {
                                    id = R.id.searchHintLabel;
                                    BelsaroTextView searchHintLabel = ViewBindings.findChildViewById(rootView, id);
                                    if (searchHintLabel != null) {
                                      id = R.id.searchInput;
                                      SearchInput searchInput = ViewBindings.findChildViewById(rootView, id);
                                      if (searchInput != null) {
                                        id = R.id.searchItemsContainer;
                                        ConstraintLayout searchItemsContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (searchItemsContainer != null) {
                                          // searchLayout is the root itself rather than a child,
                                          // so no lookup runs and id still holds
                                          // R.id.searchItemsContainer. A root that is not a
                                          // ConstraintLayout fails here with ClassCastException,
                                          // before searchTitle is searched.
                                          ConstraintLayout searchLayout = (ConstraintLayout) rootView;
                                          id = R.id.searchTitle;
                                          BelsaroTextView searchTitle = ViewBindings.findChildViewById(rootView, id);
                                          if (searchTitle != null) {
                                            id = R.id.shadowLine;
                                            ConstraintLayout shadowLine = ViewBindings.findChildViewById(rootView, id);
                                            if (shadowLine != null) {
                                              // This resource id is written in snake case, so the
                                              // generated R field is sheets_view while the Java
                                              // field is sheetsView.
                                              id = R.id.sheets_view;
                                              ComposeView sheetsView = ViewBindings.findChildViewById(rootView, id);
                                              if (sheetsView != null) {
                                                id = R.id.suggestionsGrid;
                                                SuggestionsGridView suggestionsGrid = ViewBindings.findChildViewById(rootView, id);
                                                if (suggestionsGrid != null) {
                                                  // Only reached after all nineteen lookups succeed;
                                                  // this cast of rootView repeats the one made for
                                                  // searchLayout and yields the same object.
                                                  return new SearchScreenBinding((ConstraintLayout) rootView, categorySelector, categorySelectorBorder, categorySelectorContainer, groupingHeader, groupingSearchEditText, groupingSubtitle, groupingTitle, linkItemsRecyclerView, navigationBar, searchHeader, searchHeaderFader, searchHintContainer, searchHintLabel, searchInput, searchItemsContainer, searchLayout, searchTitle, shadowLine, sheetsView, suggestionsGrid);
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
                        }
                      }
                    }
                  }
               }
            }
         }
      }
      // Example: in a layout lacking the shadow line, every check up to searchTitle passes. id
      // then becomes R.id.shadowLine and that lookup returns null, so the message ends with that
      // id's full resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

}
