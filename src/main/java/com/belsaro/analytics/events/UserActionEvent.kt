package com.belsaro.analytics.events

import com.google.gson.annotations.SerializedName

internal enum class UserActionEvent(val eventName: String) {
    /**
     * The constant name is shortened, but the emitted value is the full "Link Initialized".
     */
    @SerializedName("Link Initialized")
    LINK_INIT("Link Initialized"),

    /**
     * The user is redirected to the next step.
     */
    @SerializedName("Continue Clicked")
    CONTINUE_CLICKED("Continue Clicked"),

    /**
     * The user updates the search term.
     */
    @SerializedName("Search Term Updated")
    SEARCH_TERM_UPDATED("Search Term Updated"),

    /**
     * The user receives search results.
     */
    @SerializedName("Search Results Fetched")
    SEARCH_RESULTS_FETCHED("Search Results Fetched"),

    /**
     * The user clears the search term.
     */
    @SerializedName("Search Cleared")
    SEARCH_CLEARED("Search Cleared"),

    /**
     * The user focuses on the search bar.
     */
    @SerializedName("Search Focus")
    SEARCH_FOCUS("Search Focus"),

    /**
     * The user selects a payroll provider from their search results.
     */
    @SerializedName("Link Item Clicked")
    LINK_ITEM_CLICKED("Link Item Clicked"),

    /**
     * The user clicks on "Can't find your employer?"
     */
    @SerializedName("Cant Find Your Employer Clicked")
    CANT_FIND_YOUR_EMPLOYER_CLICKED("Cant Find Your Employer Clicked"),

    /**
     * The text has no "Shown" suffix, unlike FORM_SUBMISSION_ERROR_SHOWN, so a match on "Error
     * Shown" misses it.
     */
    @SerializedName("Phone Number Error")
    PHONE_NUMBER_ERROR("Phone Number Error"),

    /**
     * Like PHONE_NUMBER_ERROR, this is emitted as a plain "Email Error" with no "Shown" suffix.
     */
    @SerializedName("Email Error")
    EMAIL_ERROR("Email Error"),

    /**
     * The user presses 'submit' on the login screen.
     */
    @SerializedName("Login Form Submitted")
    LOGIN_FORM_SUBMITTED("Login Form Submitted"),

    /**
     * The user has submitted their verification code.
     */
    @SerializedName("User Verification Submitted")
    USER_VERIFICATION_SUBMITTED("User Verification Submitted"),

    /**
     * The user has submitted their 2-factor identification code.
     */
    @SerializedName("MFA Submitted")
    MFA_SUBMITTED("MFA Submitted"),

    /**
     * The user requests a new 2-factor identification code.
     */
    @SerializedName("Send Another Code Clicked")
    SEND_ANOTHER_CODE_CLICKED("Send Another Code Clicked"),

    /**
     *  The user successfully created an account.
     */
    @SerializedName("Account Created")
    ACCOUNT_CREATED("Account Created"),

    /**
     *  The user closes the link.
     */
    @SerializedName("Link Closed")
    LINK_CLOSED("Link Closed"),

    /**
     * The user clicks to return to the search screen.
     */
    @SerializedName("Return To Search Clicked")
    RETURN_TO_SEARCH_CLICKED("Return To Search Clicked"),

    /**
     * The user requests the ability to update their pay allocation.
     */
    @SerializedName("Update Pay Allocation Clicked")
    UPDATE_PAY_ALLOCATION_CLICKED("Update Pay Allocation Clicked"),

    /**
     * Leads to a warning screen prior to revoking access.
     */
    @SerializedName("Revoke Access Clicked")
    REVOKE_ACCESS_CLICKED("Revoke Access Clicked"),

    /**
     * Revokes the user's access.
     */
    @SerializedName("Revoke Access Confirm Clicked")
    REVOKE_ACCESS_CONFIRM_CLICKED("Revoke Access Confirm Clicked"),

    /**
     * Updates the user's info.
     */
    @SerializedName("Update Connection Clicked")
    UPDATE_CONNECTION_CLICKED("Update Connection Clicked"),

    /**
     * Reconnects the user after an error.
     */
    @SerializedName("Reconnect Account Clicked")
    RECONNECT_ACCOUNT_CLICKED("Reconnect Account Clicked"),

    /**
     * The user clicks on any of the login help items.
     */
    @SerializedName("Login Help Clicked")
    LOGIN_HELP_CLICKED("Login Help Clicked"),

    /**
     * The user can go to their payroll provider's website to retrieve their username.
     */
    @SerializedName("Recover Username Clicked")
    RECOVER_USERNAME_CLICKED("Recover Username Clicked"),

    /**
     * The user can go to their payroll provider's website to reset their password.
     */
    @SerializedName("Reset Password Clicked")
    RESET_PASSWORD_CLICKED("Reset Password Clicked"),

    /**
     * The user can see the legal terms related to Belsaro.
     */
    @SerializedName("Legal Terms Clicked")
    LEGAL_TERMS_CLICKED("Legal Terms Clicked"),

    /**
     * The user can see Belsaro's privacy policy.
     */
    @SerializedName("Privacy Policy Clicked")
    PRIVACY_POLICY_CLICKED("Privacy Policy Clicked"),

    /**
     * The user can read the disclaimers and see the third party logo.
     */
    @SerializedName("Disclaimers clicked")
    DISCLAIMERS_CLICKED("Disclaimers clicked"),

    /**
     * The user can read the full disclaimer for third party logos.
     */
    @SerializedName("Third-Party Logo Disclaimer Clicked")
    THIRD_PARTY_LOGO_DISCLAIMER_CLICKED("Third-Party Logo Disclaimer Clicked"),

    /**
     * The user selects the option to allocate their paychecks into one account or multiple accounts.
     */
    @SerializedName("Allocation Type Selected")
    ALLOCATION_TYPE_SELECTED("Allocation Type Selected"),

    /**
     * A menu presents various options to the user related to their current connection status.
     */
    @SerializedName("Open Allocation Actions Clicked")
    OPEN_ALLOCATION_ACTIONS_CLICKED("Open Allocation Actions Clicked"),

    /**
     * User clicked on an action item.
     */
    @SerializedName("PD Action Item Clicked")
    PD_ACTION_ITEM_CLICKED("PD Action Item Clicked"),

    /**
     * User filled out the form, but the field is invalid
     */
    @SerializedName("PD Validation Error Shown")
    PD_VALIDATION_ERROR_SHOWN("PD Validation Error Shown"),

    /**
     * Uses the same "PD" prefix as PD_ACTION_ITEM_CLICKED and PD_VALIDATION_ERROR_SHOWN.
     */
    @SerializedName("PD Confirm Clicked")
    PD_CONFIRM_CLICKED("PD Confirm Clicked"),

    /**
     * The user token has expired.
     */
    @SerializedName("User Token Expired Error")
    USER_TOKEN_EXPIRED("User Token Expired Error"),

    /**
     * An action value, separate from the CUSTOM_BEHAVIOR screen and from
     * CUSTOM_BEHAVIOR_INFO_ACTION_CLICKED.
     */
    @SerializedName("Custom Behavior Option Selected")
    CUSTOM_BEHAVIOR_OPTION_SELECTED("Custom Behavior Option Selected"),

    /**
     * Additional details are provided about the custom behavior alignment.
     */
    @SerializedName("Custom Behavior Info Action Clicked")
    CUSTOM_BEHAVIOR_INFO_ACTION_CLICKED("Custom Behavior Info Action Clicked"),

    /**
     * The user can continue to search for a payroll provider that is not listed in Search Results.
     */
    @SerializedName("Search All Payroll Providers Clicked")
    SEARCH_ALL_PAYROLL_PROVIDERS_CLICKED("Search All Payroll Providers Clicked"),

    /**
     * The user can upload documents to the corresponding payroll provider account
     * if their provider is not listed in Search Results.
     */
    @SerializedName("Payroll Provider Not Found CTA Clicked")
    PAYROLL_PROVIDER_NOT_FOUND_CTA_CLICKED("Payroll Provider Not Found CTA Clicked"),

    /**
     * A modal is presented with instructions on how to upload documents.
     */
    @SerializedName("Payroll Provider Upload Document Clicked")
    PAYROLL_PROVIDER_UPLOAD_DOCUMENT_CLICKED("Payroll Provider Upload Document Clicked"),

    /**
     * User chooses a non-connected payroll provider from Search Results.
     */
    @SerializedName("Payroll Provider Item Clicked")
    PAYROLL_PROVIDER_ITEM_CLICKED("Payroll Provider Item Clicked"),

    /**
     * The user updates the search term.
     */
    @SerializedName("Payroll Provider Search Term Updated")
    PAYROLL_PROVIDER_SEARCH_TERM_UPDATED("Payroll Provider Search Term Updated"),

    /**
     * The user receives search results.
     */
    @SerializedName("Payroll Provider Search Results Fetched")
    PAYROLL_PROVIDER_SEARCH_RESULTS_FETCHED("Payroll Provider Search Results Fetched"),

    /**
     * User clicks on an item that flags it as needing to upload a document.
     */
    @SerializedName("Document Upload Clicked")
    DOCUMENT_UPLOAD_CLICKED("Document Upload Clicked"),

    /**
     * User opens the dialog or modal box to submit documents.
     */
    @SerializedName("Document Upload Dialog Opened")
    DOC_UPLOAD_DIALOG_OPENED("Document Upload Dialog Opened"),

    /**
     * User has set future user action to provide file for a specific method of upload.
     */
    @SerializedName("Document Upload Action Set")
    DOC_UPLOAD_ACTION_SET("Document Upload Action Set"),

    /**
     * User has selected that they are ready to submit their documents.
     */
    @SerializedName("Submit Clicked")
    SUBMIT_CLICKED("Submit Clicked"),

    /**
     * User received a form submission error message
     */
    @SerializedName("Form Submission Error Shown")
    FORM_SUBMISSION_ERROR_SHOWN("Form Submission Error Shown"),

    /**
     * The document submission has failed.
     */
    @SerializedName("Document Submission Error Shown")
    DOC_SUBMISSION_ERROR_SHOWN("Document Submission Error Shown"),

    /**
     * Removes all previously uploaded documents in the batch.
     */
    @SerializedName("Remove All Documents Clicked")
    REMOVE_ALL_DOCUMENTS_CLICKED("Remove All Documents Clicked"),

    /**
     * View and delete documents that you have uploaded.
     */
    @SerializedName("Review Documents Clicked")
    REVIEW_DOCUMENTS_CLICKED("Review Documents Clicked"),

    /**
     * Allows the user to search for more employers to connect to.
     */
    @SerializedName("Find More Employers Clicked")
    FIND_MORE_EMPLOYERS_CLICKED("Find More Employers Clicked"),

    /**
     * The user visits Belsaro website.
     */
    @SerializedName("Belsaro Logo Clicked")
    BELSARO_LOGO_CLICKED("Belsaro Logo Clicked"),

    /**
     * Emitted exactly as "Password Showed"; rewording the annotation or eventName changes the
     * reported event name.
     */
    @SerializedName("Password Showed")
    PASSWORD_SHOWED("Password Showed"),

    /**
     * The user wants to navigate to their email in a new window.
     */
    @SerializedName("Check Your Email Clicked")
    CHECK_YOUR_EMAIL_CLICKED("Check Your Email Clicked"),

    /**
     * The login-screen counterpart of SEARCH_FOCUS, with its own value "Login Focus".
     */
    @SerializedName("Login Focus")
    LOGIN_FOCUS("Login Focus"),

    /**
     * User has entered credentials, but these fields have not been submitted.
     */
    @SerializedName("Login Credentials Updated")
    LOGIN_CREDENTIALS_UPDATED("Login Credentials Updated"),

    /**
     * User clicks the connect button.
     */
    @SerializedName("Connect Button Clicked")
    CONNECT_BUTTON_CLICKED("Connect Button Clicked"),

    /**
     * User selects the method of authentication.
     */
    @SerializedName("Login Method Selected")
    LOGIN_METHOD_SELECTED("Login Method Selected"),

    /**
     * User clicks the "Document Upload" button.
     */
    @SerializedName("Doc Upload Clicked")
    DOC_UPLOAD_CLICKED("Doc Upload Clicked"),

    /**
     * User clicks the "Search Now" button.
     */
    @SerializedName("Search Now Clicked")
    SEARCH_NOW_CLICKED("Search Now Clicked"),

    /**
     * User uses the scroll feature.
     */
    @SerializedName("Scroll Used")
    SCROLL_USED("Scroll Used"),

    /**
     * User is presented with filtered search results.
     */
    @SerializedName("Suggestions Presented")
    SUGGESTIONS_PRESENTED("Suggestions Presented"),

    /**
     * User thinks the corresponding payroll provider is incorrect.
     */
    @SerializedName("Incorrect Payroll Provider Flagged")
    INCORRECT_PAYROLL_PROVIDER_FLAGGED("Incorrect Payroll Provider Flagged"),

    /**
     * Emitted as "Entire Paycheck Edit Clicked", independent of the DDS_SINGLE_ALLOCATION screen
     * value.
     */
    @SerializedName("Entire Paycheck Edit Clicked")
    ENTIRE_PAYCHECK_EDIT_CLICKED("Entire Paycheck Edit Clicked"),

    /**
     * This string carries the "EH" prefix, shared with the EH_INTRO and EH_USER_PROFILE screen
     * values.
     */
    @SerializedName("EH User Profile Status Changed")
    EH_USER_PROFILE_STATUS_CHANGED("EH User Profile Status Changed"),

    /**
     * This string carries the "EH" prefix; it is distinct from EH_FIND_MORE_EMPLOYERS_CLICKED.
     */
    @SerializedName("EH Unable To Connect More Employers Clicked")
    EH_UNABLE_TO_CONNECT_MORE_EMPLOYERS_CLICKED("EH Unable To Connect More Employers Clicked"),

    /**
     * "EH Find More Employers Clicked" and FIND_MORE_EMPLOYERS_CLICKED are two separate values;
     * only the prefix differs.
     */
    @SerializedName("EH Find More Employers Clicked")
    EH_FIND_MORE_EMPLOYERS_CLICKED("EH Find More Employers Clicked"),

    /**
     * The bare value "Selected" is shared by nothing else in this enum. The ScreenViewEvent value
     * "Selection" differs from it.
     */
    @SerializedName("Selected")
    SELECTED("Selected"),

    @SerializedName("New Password Submitted")
    NEW_PASSWORD_SUBMITTED("New Password Submitted"),

    /**
     * The contact link of a pay distribution partial success. This is the last entry and has no
     * trailing comma, so add one here before appending another constant.
     */
    @SerializedName("Error Contact Us Clicked")
    ACTION_ERROR_CONTACT_US("Error Contact Us Clicked")
}
