package com.belsaro.data.repositories

/**
 * The repository that searches link items; callers use [BelsaroRepository.fetchCategoryItems].
 */
internal typealias SearchRepository = BelsaroRepository
