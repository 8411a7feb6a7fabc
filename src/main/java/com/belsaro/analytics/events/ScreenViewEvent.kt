package com.belsaro.analytics.events

import com.google.gson.annotations.SerializedName

internal enum class ScreenViewEvent(val eventName: String) {
    /**
     * User views intro.
     */
    @SerializedName("Intro")
    INTRO("Intro"),

    /**
     * User has completed the intro.
     */
    @SerializedName("Splash")
    SPLASH("Splash"),

    /**
     * Search payroll providers
     */
    @SerializedName("Search")
    SEARCH("Search"),

    /**
     * Configure behavior upon the user's connection to payroll providers.
     */
    @SerializedName("Custom Behavior")
    CUSTOM_BEHAVIOR("Custom Behavior"),

    /**
     * Provide more information regarding the various opt-in/opt-out custom behaviors that are presented to the user.
     */
    @SerializedName("Custom Behavior Info")
    CUSTOM_BEHAVIOR_INFO("Custom Behavior Info"),

    /**
     * Authenticate user with the selected  payroll provider.
     */
    @SerializedName("Login")
    LOGIN("Login"),

    /**
     * User verification page.
     */
    @SerializedName("User Verification")
    USER_VERIFICATION("User Verification"),

    /**
     * Learn more about Belsaro.
     */
    @SerializedName("About Belsaro")
    ABOUT_BELSARO("About Belsaro"),

    /**
     * Troubleshoot various issues with the user's payroll provider.
     */
    @SerializedName("Login Help")
    LOGIN_HELP("Login Help"),

    /**
     * Processing user information
     */
    @SerializedName("Loader")
    LOADER("Loader"),

    /**
     * User has successfully connected to their payroll provider
     */
    @SerializedName("Connection Success")
    CONNECTION_SUCCESS("Connection Success"),

    /**
     * The user has successfully submitted their information
     */
    @SerializedName("Form Submission Success")
    FORM_SUBMISSION_SUCCESS("Form Submission Success"),

    /**
     * User has successfully submitted documents into Belsaro
     */
    @SerializedName("Document Submission Success")
    DOC_SUBMISSION_SUCCESS("Document Submission Success"),

    /**
     * This string carries the "PD" prefix, which the action events PD_ACTION_ITEM_CLICKED,
     * PD_VALIDATION_ERROR_SHOWN and PD_CONFIRM_CLICKED also use.
     */
    @SerializedName("PD Partial Success")
    PD_PARTIAL_SUCCESS("PD Partial Success"),

    /**
     * The account will connect soon.
     */
    @SerializedName("Account Status")
    ACCOUNT_STATUS("Account Status"),

    /**
     * The user is unable to connect to Belsaro.
     */
    @SerializedName("Account Error")
    ACCOUNT_ERROR("Account Error"),

    /**
     * The user initiates the revoke flow.
     */
    @SerializedName("Revoking Access")
    REVOKING_ACCESS("Revoking Access"),

    /**
     * The user has successfully removed their connection.
     */
    @SerializedName("Remove Connection Success")
    REMOVE_CONNECTION_SUCCESS("Remove Connection Success"),

    /**
     * The user creates multiple allocations
     */
    @SerializedName("DDS - Multiple Allocations")
    DDS_MULTIPLE_ALLOCATIONS("DDS - Multiple Allocations"),

    /**
     * The user creates a single allocation by transferring the entire paycheck into a single account.
     */
    @SerializedName("DDS - Single Allocation")
    DDS_SINGLE_ALLOCATION("DDS - Single Allocation"),

    /**
     * Deactivate, reactivate or remove accounts.
     */
    @SerializedName("DDS Account Actions")
    DDS_ACCOUNT_ACTIONS("DDS Account Actions"),

    /**
     * Remove a specific allocation.
     */
    @SerializedName("DDS Card Removal")
    DDS_CARD_REMOVAL("DDS Card Removal"),

    /**
     * Restore a previously removed allocation.
     */
    @SerializedName("DDS Card Restore")
    DDS_CARD_RESTORE("DDS Card Restore"),

    /**
     * Choose between creating a single allocation, or multiple allocations.
     */
    @SerializedName("Allocation Type Selection")
    ALLOCATION_TYPE_SELECTION("Allocation Type Selection"),

    /**
     * User provides 2-factor identification code.
     */
    @SerializedName("MFA")
    MFA("MFA"),

    /**
     * User is presented with an error screen.
     */
    @SerializedName("Error")
    ERROR("Error"),

    /**
     * Search payroll providers
     */
    @SerializedName("Payroll Providers")
    PAYROLL_PROVIDERS("Payroll Providers"),

    /**
     * Search for a payroll provider that is not currently connected.
     */
    @SerializedName("Payroll Provider Search")
    PAYROLL_PROVIDER_SEARCH("Payroll Provider Search"),

    /**
     * View and delete documents that you have uploaded.
     */
    @SerializedName("Document Preview")
    DOC_PREVIEW("Document Preview"),

    /**
     * Upload paystubs or pre-existing allocation screenshots to generate allocations.
     */
    @SerializedName("Document Upload")
    DOC_UPLOAD("Document Upload"),

    /**
     * Choose your preferred method of uploading a document.
     */
    @SerializedName("Document Upload Source")
    DOC_UPLOAD_SOURCE("Document Upload Source"),

    /**
     * Choose whether to delete the item, or to go back and review document uploads.
     */
    @SerializedName("Document Deletion")
    DOC_DELETION("Document Deletion"),

    /**
     * "Deleting All Documents" is its own screen value, separate from DELETING_ERRONEOUS_DOCUMENTS
     * and DOC_DELETION.
     */
    @SerializedName("Deleting All Documents")
    DELETING_ALL_DOCUMENTS("Deleting All Documents"),

    /**
     * The emitted text spells out "Stopping Progress on Doc Upload", so it never matches
     * STOPPING_PROGRESS even though the constant names overlap.
     */
    @SerializedName("Stopping Progress on Doc Upload")
    STOPPING_PROGRESS_DOC_UPLOAD("Stopping Progress on Doc Upload"),

    /**
     * Remove erroneous document uploads.
     */
    @SerializedName("Deleting Erroneous Documents")
    DELETING_ERRONEOUS_DOCUMENTS("Deleting Erroneous Documents"),

    /**
     * Emitted exactly as "Unsupported Item"; rewording the annotation changes the reported screen
     * name.
     */
    @SerializedName("Unsupported Item")
    UNSUPPORTED_ITEM("Unsupported Item"),

    /**
     * Emitted exactly as "Redirected Item", distinct from UNSUPPORTED_ITEM.
     */
    @SerializedName("Redirected Item")
    REDIRECTED_ITEM("Redirected Item"),

    /**
     * The screen value "Login Methods" sits beside the action LOGIN_METHOD_SELECTED, which uses
     * the singular form.
     */
    @SerializedName("Login Methods")
    LOGIN_METHODS("Login Methods"),

    /**
     * "Form Page" is a different value from FORM_SUBMISSION_SUCCESS.
     */
    @SerializedName("Form Page")
    FORM_PAGE("Form Page"),

    /**
     * User views intro.
     */
    @SerializedName("EH Intro")
    EH_INTRO("EH Intro"),

    /**
     * User views profile.
     */
    @SerializedName("User Profile")
    USER_PROFILE("User Profile"),

    /**
     * User views profile.
     */
    @SerializedName("EH User Profile")
    EH_USER_PROFILE("EH User Profile"),

    /**
     * Screen value "Selection"; the action value in UserActionEvent is "Selected", so the two are
     * never confused.
     */
    @SerializedName("Selection")
    SELECTION("Selection"),

    /**
     * Screen value paired by name with the action NEW_PASSWORD_SUBMITTED.
     */
    @SerializedName("New Password")
    NEW_PASSWORD("New Password"),

    /**
     * This is the last entry and has no trailing comma, so add one here before appending another
     * constant.
     */
    @SerializedName("Stopping Progress")
    STOPPING_PROGRESS("Stopping Progress")
}
