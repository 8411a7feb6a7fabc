/*
 * Lists the search suggestion categories, each pairing a lowercase string id with button text
 * taken from a string resource.
 */
package com.belsaro.ui.features.search.model;

import com.belsaro.R;
import com.belsaro.ui.global.models.Resource;
import com.belsaro.ui.global.models.UiString;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public enum SearchCategory {

    /**
     * Each Resource gets an empty argument list, so the referenced string is used with no format
     * values filled in.
     */
    Popular("popular", new Resource(R.string.arg_search_suggestions_popular, CollectionsKt.emptyList())),
    Employer("employer", new Resource(R.string.arg_search_suggestions_employer, CollectionsKt.emptyList())),
    Gig("gig", new Resource(R.string.arg_search_suggestions_gig, CollectionsKt.emptyList())),
    Benefits("benefits", new Resource(R.string.arg_search_suggestions_benefits, CollectionsKt.emptyList())),
    Payroll("payroll", new Resource(R.string.arg_search_suggestions_payroll, CollectionsKt.emptyList()));

    @NotNull
    private final String id;
    @NotNull
    private final UiString buttonText;

    /**
     * Both values are set once per constant and cannot change afterwards, so getId and
     * getButtonText always return the same objects.
     */
    SearchCategory(String id, UiString buttonText) {
        this.id = id;
        this.buttonText = buttonText;
    }

    @NotNull
    public final String getId() {
        return id;
    }

    @NotNull
    public final UiString getButtonText() {
        return buttonText;
    }
}
