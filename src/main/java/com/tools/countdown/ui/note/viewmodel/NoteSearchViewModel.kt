/*
 * Searches notes by keyword off the main thread. Back on the main thread it either calls the empty
 * callback or builds a list of type-3 note items with type-2 empty items interleaved.
 */
package com.tools.countdown.ui.note.viewmodel

import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.didichuxing.doraemonkit.util.ToastUtils
import com.tools.countdown.bean.NoteMultipleBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppDatabase
import unnamed.BaseRepository

class NoteSearchViewModel : BaseViewModel<BaseRepository>() {

    fun search(
        text: String,
        onResult: (result: List<NoteMultipleBean>, count: Int) -> Unit,
        onEmpty: () -> Unit
    ) {
        // An empty keyword shows a prompt and returns without querying or calling either callback.
        if (text.isEmpty()) {
            ToastUtils.showShort("请输入关键字")
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val result = AppDatabase.getInstance().noteDao().search(text)
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("查找完成")
                if (result.isEmpty()) onEmpty() else {
                    val emptyLimit = 2
                    var emptyIndex = emptyLimit

                    val size = result.size
                    // An empty item follows the third note and every third note after it,
                    // or the last note when there are fewer than three.
                    val list = ArrayList<NoteMultipleBean>().apply {
                        result.forEachIndexed { index, noteBean ->
                            add(NoteMultipleBean(3, noteBean))
                            // For 7 results, emptyIndex starts at 2, so empty items follow indices
                            // 2 and 5. For 2 results, the second clause adds one after index 1.
                            if (emptyIndex == index || size < emptyLimit + 1 && index == size - 1) {
                                emptyIndex += emptyLimit + 1
                                add(NoteMultipleBean(2, null))
                            }
                        }
                    }

                    // The count passed is the number of matched notes, not the list size, which
                    // includes the empty items.
                    onResult(list, result.size)
                }
            }
        }
    }

}
