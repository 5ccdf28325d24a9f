package com.tools.countdown.ui.todo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.didichuxing.doraemonkit.util.ToastUtils
import com.tools.countdown.db.entity.LabelBean
import com.tools.countdown.db.entity.TodoBean
import com.tools.countdown.db.entity.TodoTitleBean
import com.tools.countdown.event.LabelManageEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import unnamed.AppDatabase
import unnamed.DateUtils
import org.greenrobot.eventbus.EventBus
import unnamed.BaseRepository

class TodoViewModel : BaseViewModel<BaseRepository>() {

    private val _titleList = MutableLiveData<List<TodoTitleBean>>()

    val todoList = MutableLiveData<List<TodoBean>>()
    val labelList = MutableLiveData<List<LabelBean>>()
    val labelOptions = MutableLiveData<List<LabelBean>>()
    val operationDone = MutableLiveData<Boolean>()

    var selectedDate: Date = Date()

    // -2 表示全部标签
    var labelId: Int = -2

    //加载列表数据
    fun loadLabelTodoList() {
        // The sentinel -2 picks getTodosByDate across all labels, and any other id uses the
        // label-filtered query for the same date.
        viewModelScope.launch(Dispatchers.IO) {
            // 查询获取待办事项列表
            var data: List<TodoBean> = if (labelId == -2) {
                AppDatabase.getInstance().todoDao()
                    .getTodosByDate(DateUtils.formatDate(selectedDate))
            } else {
                AppDatabase.getInstance().todoDao()
                    .query(labelId, DateUtils.formatDate(selectedDate))
            }

            // LiveData.value may only be set on the main thread, so results are handed over here.
            withContext(Dispatchers.Main) {
                todoList.value = data
            }
        }
    }

    //标签列表
    fun loadLabelList() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = AppDatabase.getInstance().labelDao().getAllLabels()

            val list = mutableListOf<LabelBean>()
            // Prepends an "all" entry whose last argument, -2, matches the labelId sentinel. For
            // example, three stored labels give labelOptions 3 items and labelList 4.
            list.add(LabelBean("全部", 0, 0, -2))
            list.addAll(result)
            withContext(Dispatchers.Main) {
                labelOptions.value = result
                labelList.value = list
            }
        }
    }

    //删除标签
    fun deleteLabel(bean: LabelBean) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getInstance().labelDao().delete(bean)
            // Posted from the IO thread after the delete finishes, so subscribers that reload see
            // the row already gone.
            EventBus.getDefault()
                .post(LabelManageEvent())
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("删除成功")
                // It is always set to true and never reset, so observers react to each new
                // assignment.
                operationDone.value = true
            }
        }
    }

    //新增标签
    fun installLabel(bean: LabelBean) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getInstance().labelDao().insert(bean)
            EventBus.getDefault()
                .post(LabelManageEvent())
            withContext(Dispatchers.Main) {
                operationDone.value = true
            }
        }
    }

    //新增待办
    fun addTodo(bean: TodoBean) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getInstance().todoDao().insert(bean)
            withContext(Dispatchers.Main) {
                // Unlike the label methods, this event is posted from the main thread.
                EventBus.getDefault()
                    .post(LabelManageEvent())
                operationDone.value = true
            }
        }
    }

    //修改待办
    fun update(bean: TodoBean) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getInstance().todoDao().update(bean)
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("修改成功")
                operationDone.value = true
            }
        }
    }

    //删除待办
    fun delete(bean: TodoBean) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getInstance().todoDao().delete(bean)
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("删除成功")
                operationDone.value = true
            }
        }
    }
}
