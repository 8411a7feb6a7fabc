package com.belsaro.di

/**
 * Another name of [BelsaroComponent]: resolves from the session's isolated container.
 */
internal typealias BelsaroKoinComponent = BelsaroComponent
