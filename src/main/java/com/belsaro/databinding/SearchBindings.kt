package com.belsaro.databinding

/** The binding of the search screen's layout (arg_fragment_search). */
typealias ArgFragmentSearchBinding = SearchScreenBinding

/** The binding of a suggestion of the suggestions grid (arg_category_suggestion_item). */
typealias ArgCategorySuggestionItemBinding = LinkItemBinding
