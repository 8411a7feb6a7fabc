package com.belsaro.databinding

/** The file field row of the form (arg_forms_file_field). */
internal typealias FormFileFieldBinding = ArgFormsFileFieldBinding

/** The document preview screen (arg_fragment_form_doc_preview), as its image sizer names it. */
internal typealias DocPreviewBinding = ArgFragmentFormDocPreviewBinding

