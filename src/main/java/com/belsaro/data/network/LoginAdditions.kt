package com.belsaro.data.network

import com.belsaro.data.network.services.LinkService

/** The backend API service, under the name the older screens inject it by. */
internal typealias BelsaroApiService = LinkService
