/*
 * Runs the wrapped suspend block on each invoke and returns its result.
 */
package com.belsaro.data.network

class ScopedBlockRunner(
    private val block: suspend() -> Any?,
) {
    suspend operator fun invoke(): Any? {
        return this.block()
    }
}
