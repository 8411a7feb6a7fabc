/*
 * Click action for one provider in the document-type sheet: it logs the chosen action's tracking
 * value, then the upload dialog opening, both tagged with the sheet's document type.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.dispatch
import com.belsaro.analytics.events.UserActionEvent

// 匿名函数引用容器
internal class DocUploadActionTracker(
    private val state: DocumentTypeSheetState,
    private val provider: ProviderDetail,
    private val backHandler: (ProviderDetail) -> Unit
) : () -> Unit {
    /**
     * The sheet is dismissed before the back handler receives the provider.
     */
    override fun invoke() {
        // 获取跟踪值
        val action = provider.trackingValue

        // 记录所选操作
        state.trackEventManager.analytics.dispatch(
            UserActionEvent.DOC_UPLOAD_ACTION_SET,
            mapOf("documentType" to state.documentType, "action" to action)
        )

        // 记录上传对话框已打开
        state.trackEventManager.analytics.dispatch(
            UserActionEvent.DOC_UPLOAD_DIALOG_OPENED, mapOf("documentType" to state.documentType)
        )

        // 收起菜单
        state.dismiss()

        // 处理回调
        backHandler(provider)
    }
}
