/*
 * Forwards each event to the ErrorHandler held in the fragment's trackEvent; the cast throws if
 * that value has another type.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.global.ErrorHandler
import com.belsaro.ui.utils.Event

// 匿名函数引用容器
class FormSuccessLambda(private val fragment: FormSuccessFragment) : (Event) -> Unit {
    override fun invoke(event: Event) {
        // 交给错误处理器处理事件
        val handler = fragment.trackEvent.value as ErrorHandler
        handler.handleErrorEvent(event, true)
    }
}
