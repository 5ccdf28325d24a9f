/*
 * Deletes a memo diary entry from the database off the main thread, then reports that the deletion
 * finished through a LiveData flag.
 */
package com.tools.countdown.ui.note.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.tools.countdown.db.entity.MemoDiaryBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppDatabase
import unnamed.BaseRepository

class MemoDiaryDetailViewModel : BaseViewModel<BaseRepository>() {
    val deletedState = MutableLiveData<Boolean>()

    fun delete(bean: MemoDiaryBean) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getInstance().memoDiaryDao().delete(bean)
            // LiveData.value may only be set on the main thread, so the flag is set after
            // switching back from IO.
            withContext(Dispatchers.Main) {
                deletedState.value = true
            }
        }
    }

}
