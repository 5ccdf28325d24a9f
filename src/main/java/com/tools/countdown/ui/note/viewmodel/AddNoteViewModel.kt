/*
 * Handles adding, updating, trashing and deleting notes, and loading label counts. Each call
 * launches a database call on the IO dispatcher in viewModelScope, then switches to the main
 * thread to run the caller's callback or post LiveData. A labelId of -1 marks a note as being in
 * the recycle bin, and delete routes on it. addNote and updateNote call clearTop before writing a
 * note whose isTop is set.
 */
package com.tools.countdown.ui.note.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.didichuxing.doraemonkit.util.ToastUtils
import com.tools.countdown.db.entity.LabelCountBean
import com.tools.countdown.db.entity.NoteBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppDatabase
import unnamed.BaseRepository
import unnamed.LabelMultipleBean

class AddNoteViewModel : BaseViewModel<BaseRepository>() {
    private val labels = MutableLiveData<List<LabelMultipleBean>>()

    /**
     * onResult runs on the main thread only after the write finishes; if viewModelScope is
     * cancelled first, it never runs.
     */
    fun updateNote(bean: NoteBean, onResult: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            if (bean.isTop) {
                AppDatabase.getInstance().noteDao()
                    .clearTop()
            }
            AppDatabase.getInstance().noteDao().update(bean)
            withContext(Dispatchers.Main) {
                onResult()
            }
        }
    }

    fun deleteNote(bean: NoteBean, onResult: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            bean.labelId = -1
            AppDatabase.getInstance().noteDao().delete(bean)
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("删除成功")
                onResult()
            }
        }
    }

    fun delete(bean: NoteBean, onResult: () -> Unit) {
        // For example, a note with labelId 5 is moved to the bin here, and the same note, now at
        // -1, is removed for good on the next call.
        if (bean.labelId == -1) {
            deleteNote(bean, onResult)//回收站记事删除
        } else {
            recyclerNote(bean, onResult)//放入回收站
        }
    }

    fun addNote(bean: NoteBean, onResult: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            if (bean.isTop) {
                AppDatabase.getInstance().noteDao()
                    .clearTop()
            }
            AppDatabase.getInstance().noteDao().insert(bean)
            withContext(Dispatchers.Main) {
                onResult()
            }
        }
    }

    fun recyclerNote(bean: NoteBean, onResult: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Moving to the bin is an update rather than a delete, so the row stays and a later
            // delete takes the deleteNote branch.
            bean.labelId = -1
            AppDatabase.getInstance().noteDao().update(bean)
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("已移除至回收站")
                onResult()
            }
        }
    }


    /**
     * Returns the mutable holder itself, so callers share the one instance that getLabels fills.
     */
    fun getLabelsLiveData(): MutableLiveData<List<LabelMultipleBean>> {
        return labels
    }

    fun getLabels() {
        viewModelScope.launch(Dispatchers.IO) {
            val labelBeans: List<LabelCountBean> =
                AppDatabase.getInstance().labelDao().getLabelCounts()

            withContext(Dispatchers.Main) {
                // Each count row becomes one list item, so an empty query result leaves only the
                // item added below.
                val result = labelBeans.map {
                    LabelMultipleBean(3, it)
                }.toMutableList()
                // placeholder item when there are no labels
                if (result.isEmpty()) {
                    result.add(LabelMultipleBean(4, null))
                }
                // setValue is used because this block already runs on the main thread, as LiveData
                // requires.
                labels.value = result
            }
        }
    }

}
