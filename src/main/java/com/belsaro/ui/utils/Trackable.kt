package com.belsaro.ui.utils

import com.belsaro.ui.global.models.Resource

/**
 * Wraps a [value] together with a mutable [dirty] flag.
 */
internal data class Trackable(val value: Resource?) {
    /**
     * This is declared outside the constructor, so equals, hashCode and copy ignore it, and copies
     * start with false.
     */
    var dirty = false
}
