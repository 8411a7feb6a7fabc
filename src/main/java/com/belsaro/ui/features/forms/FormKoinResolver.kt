/*
 * Resolves AppState from the owner's Koin scope on every invoke; nothing is cached here.
 */
package com.belsaro.ui.features.forms

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoinScope

// 匿名函数引用容器
internal class FormKoinResolver(private val owner: ComponentCallbacks) : () -> AppState {
    override fun invoke(): AppState {
        // 从 koin 作用域获取实例
        return owner.getKoinScope().get()
    }
}
