package com.belsaro.ui.features.forms

import androidx.lifecycle.MutableLiveData
import com.belsaro.FormData
import com.belsaro.R
import com.belsaro.data.network.DeleteLinkAction
import com.belsaro.data.network.UpdateLinkAction

/**
 * 协程容器
 */
internal suspend fun FormViewModel.submitForm(isFinalSubmit: Boolean, resultHolder: MutableLiveData<Resource<Boolean>>) {
    // Any failure, including a failed API call, puts the submission-failed message in both
    // pendingFile and resultHolder.
    try {
        // 获取链接 ID 与表单 ID
        val (formId, linkId) = getSessionIds()

        // 提交表单内容
        val upToDateFields: Map<String, String?>
        // The final submit sends only non-blank values; a page's save sends every non-upload
        // field, nulls included.
        if (isFinalSubmit) {
            // 非空字段
            upToDateFields = getNonBlankValues()
        } else {
            // 不提交上传结果为 文件 的字段
            upToDateFields = fieldsById.filterValues { it.fileUploadUi == null }.mapValues { it.value.value }
        }

        // 更新表单字段
        val belsaroApi = formRepository.belsaroApi
        belsaroApi.callApi {
            UpdateLinkAction(belsaroApi, linkId, upToDateFields)
        }

        // 仅更新字段时在此结束
        if (!isFinalSubmit) {
            // 结束加载
            navigateEvent.value = false
            // Returning skips the final loading reset, so it is done above; resultHolder stays
            // unchanged here.
            return
        }

        // The form is submitted only after its answers were saved.
        belsaroApi.callApi {
            DeleteLinkAction(belsaroApi, linkId)
        }

        // 通知提交回调
        if (isResubmit) {
            config.onDocumentsSubmitted?.invoke(FormData(formId, belsaroApi.userId))
        } else {
            config.onFormSubmitted?.invoke(FormData(formId, belsaroApi.userId))
        }

        // 提交成功
        resultHolder.value = Resource.Success
    } catch (e: Throwable) {
        pendingFile.value = R.string.arg_forms_submission_failed
        resultHolder.value = Resource.Error(R.string.arg_forms_submission_failed)
    }

    // 结束加载
    navigateEvent.value = false
}
