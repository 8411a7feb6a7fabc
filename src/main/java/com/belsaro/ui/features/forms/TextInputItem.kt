package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FormField

// 页面适配器容器：单个可输入的字段
internal data class TextInputItem(val entry: Map.Entry<String, FormField>) : FormStateBase()
