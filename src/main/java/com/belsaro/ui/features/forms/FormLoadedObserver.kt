/*
 * Reacts to the form's loaded flag: once true, it logs an opened-status event for an
 * already-uploaded form or a page view for a newly shown page. It shows a passed logo in sandbox
 * mode and swaps the editable content for the already-filled view by upload state. It then wires
 * the submit button to pop back and refreshes the form.
 */
package com.belsaro.ui.features.forms

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.belsaro.analytics.events.ScreenViewEvent

// 表单加载观察者
internal class FormLoadedObserver(private val fragment: FormFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        handleLoaded(value)
    }

    fun popBack(fragment: FormFragment, view: View) {
        fragment.findNavController().popBackStack()
    }

    fun handleLoaded(value: Boolean) {
        // False values are ignored, so nothing changes until loading finishes.
        if (!value) return
        val fragment = fragment

        // 如果已经显示页码则不记录
        val newSelectedIndex = fragment.viewModel.pageIndex + 1
        if (fragment.viewModel.isUploadStarted) {
            // 如果文件已提交且不可编辑
            fragment.sessionHolder.value.uiEventsDispatcher.dispatch("form status - opened")
        } else {
            // selectedIndex holds the last logged page, so with pageIndex 0 page 1 is logged once
            // and repeated loads of that page are skipped.
            if (fragment.selectedIndex != newSelectedIndex) {
                fragment.sessionHolder.value.analytics.run {
                    val pageFields = fragment.viewModel.fieldsForPage.keys
                    dispatch(
                        ScreenViewEvent.FORM_PAGE,
                        mapOf(
                            "widgetList" to pageFields,
                            "page" to newSelectedIndex,
                            "formType" to if (fragment.viewModel.isResubmit) "doc_upload" else "questionnaire"
                        )
                    )
                }

                // 记录上次记录的页码
                fragment.selectedIndex = newSelectedIndex
            }
        }

        // 动态变更表单 Logo
        val logo = if (fragment.viewModel.isSandbox) {
            // 使用传参图标
            fragment.viewModel.callback
        } else {
            null
        }

        // Outside sandbox mode the logo view keeps its current state.
        if (logo != null) {
            // 如果文件已提交则隐藏 Logo GONE
            fragment.binding.logo.visibility = if (fragment.viewModel.isUploadStarted) View.GONE else View.VISIBLE
            fragment.binding.logo.setLogo(logo)
        }

        // 根据提交状态切换主视图和已填写表单 UI
        fragment.binding.contentView.visibility = if (fragment.viewModel.isUploadStarted) View.GONE else View.VISIBLE
        fragment.binding.alreadyFilledFormView.visibility = if (fragment.viewModel.isUploadStarted) View.VISIBLE else View.GONE

        // 设置返回按钮的点击事件
        fragment.binding.submitButton.setOnClickListener { popBack(fragment, it) }

        // 刷新表单页面内容
        fragment.updateForm()
    }
}
