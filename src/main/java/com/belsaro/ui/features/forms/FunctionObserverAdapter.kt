/*
 * Lets a FormSuccessLambda serve as an Event observer, passing each value straight to it.
 */
package com.belsaro.ui.features.forms

import androidx.lifecycle.Observer
import com.belsaro.ui.utils.Event
import kotlin.jvm.internal.FunctionAdapter

// 接口的适配器 + 现有函数 = 新对象
class FunctionObserverAdapter(private val lambdaWrapper: FormSuccessLambda) : Observer<Event>, FunctionAdapter {
    override fun onChanged(value: Event) {
        lambdaWrapper.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = lambdaWrapper

    // 与其他函数适配器比较其委托函数
    override fun equals(other: Any?): Boolean {
        // Two adapters around the same lambda are equal and hash alike, since both compare only
        // the wrapped function.
        return if (other is Observer<*> && other is FunctionAdapter) {
            lambdaWrapper == other.getFunctionDelegate()
        } else {
            false
        }
    }

    // hashcode 需与 equals 一同重写
    override fun hashCode() = lambdaWrapper.hashCode()
}
