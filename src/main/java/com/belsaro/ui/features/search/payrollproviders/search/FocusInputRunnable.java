/*
 * Wraps a SearchInput so that focusing it can be passed around or queued as a Runnable; each run()
 * calls focusInput() on the held input.
 */
package com.belsaro.ui.features.search.payrollproviders.search;

import com.belsaro.ui.features.search.SearchInput;

public final class FocusInputRunnable implements Runnable {

    public final SearchInput searchInput;

    public FocusInputRunnable(SearchInput searchInput) {
        this.searchInput = searchInput;
    }

    @Override
    public final void run() {
        searchInput.focusInput();
    }
}
