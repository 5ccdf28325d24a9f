/*
 * Drives a note list screen: it reads and writes notes and labels through the app database on the
 * IO dispatcher and publishes results through LiveData, switching to the main thread for each
 * LiveData write and toast. Most edit methods follow one path: change a row, call getNote for the
 * selected label's id (or -3 when none is selected), often call getAllLabel so label counts
 * refresh, then show a toast. getNote also replaces the notes snapshot that the reminder loop in
 * startTimer scans every second. Sort and list style change only when the new value differs, and
 * selection changes only when the label id differs.
 */
package com.tools.countdown.ui.note.viewmodel

import android.app.Activity
import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.didichuxing.doraemonkit.util.ToastUtils
import com.memohkfy.handnote.R
import com.tools.countdown.bean.NoteMultipleBean
import com.tools.countdown.db.entity.LabelBean
import com.tools.countdown.db.entity.LabelCountBean
import com.tools.countdown.db.entity.NoteBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdConfigHolder
import unnamed.AppDatabase
import unnamed.BaseRepository
import unnamed.DialogHelper
import unnamed.LabelMultipleBean
import unnamed.ShowStyle
import unnamed.SortStyle

class NoteViewModel:BaseViewModel<BaseRepository>(){

    var selectedLabel: LabelCountBean? = null
    var lastLabel: LabelCountBean? = null
    // Replaced whole on each reload, never emptied in place, so the reminder loop on another thread
    // always reads one complete list.
    @Volatile private var notes: List<NoteBean> = emptyList()
    val labels = MutableLiveData<List<LabelCountBean>>()
    val selectedLabelData = MutableLiveData<LabelCountBean?>()
    val noteItems = MutableLiveData<List<NoteMultipleBean>>()
    val listStyleData = MutableLiveData<ShowStyle>()
    val sortStyleData = MutableLiveData<SortStyle>()
    var cachedItems : ArrayList<LabelMultipleBean> = ArrayList<LabelMultipleBean>()
        private set


    /**
     * getNote and getAllLabel each launch their own coroutine, so this toast can appear before the
     * refreshed list and counts arrive.
     */
    fun updateNote(bean: NoteBean) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getInstance().noteDao().update(bean)
            getNote(selectedLabelData.value?.labelBean?.id?:-3)
            getAllLabel()
            withContext(Dispatchers.Main){
                ToastUtils.make()
                    .setMode("dark")
                    .setGravity(Gravity.CENTER, 0, 0)
                    .setTopIcon(R.drawable.ps_ic_normal)
                    .show("修改成功")
            }
        }
    }

    // 将当前置顶的便签取消置顶,将新的便签设为置顶
    fun changeTop(bean: NoteBean){
        viewModelScope.launch(Dispatchers.IO) {
            val dao=AppDatabase.getInstance().noteDao()
            dao.clearTop()
            // clearTop runs on every call, before the branch below. When the note was already
            // pinned, clearTop is the only database write, and only the in-memory flag is flipped
            // here.
            if(!bean.isTop){
                bean.isTop = true
                dao.update(bean)
            } else {
                bean.isTop = false
            }
            getNote(selectedLabelData.value?.labelBean?.id?:-3)
            withContext(Dispatchers.Main){
                // The message follows the flag after the toggle, so a note that was unpinned on
                // entry reports the pin and a pinned one reports the unpin.
                if(bean.isTop){
                    ToastUtils.make()
                        .setMode("dark")
                        .setGravity(Gravity.CENTER, 0, 0)
                        .setTopIcon(R.drawable.ps_ic_normal)
                        .show("已成功置顶便签")
                }else{
                    ToastUtils.make()
                        .setMode("dark")
                        .setGravity(Gravity.CENTER, 0, 0)
                        .setTopIcon(R.drawable.ps_ic_normal)
                        .show("已取消置顶便签")
                }
            }

        }
    }

    fun restoreNote(bean: NoteBean){
        viewModelScope.launch(Dispatchers.IO) {
            // Moves the note out of the recycle bin (-1) back to its label at creation (backgroundType).
            bean.labelId = bean.backgroundType
            AppDatabase.getInstance().noteDao().update(bean)
            getNote(selectedLabelData.value?.labelBean?.id?:-3)
            getAllLabel()
            withContext(Dispatchers.Main){
                ToastUtils.make()
                    .setMode("dark")
                    .setGravity(Gravity.CENTER, 0, 0)
                    .setTopIcon(R.drawable.ps_ic_normal)
                    .show("已恢复")
            }
        }
    }

    fun getAllLabel() {
        viewModelScope.launch(Dispatchers.IO) {
            val list=AppDatabase.getInstance().labelDao().getLabelCounts()
            withContext(Dispatchers.Main) {
                labels.value = list
                // A label is picked only when none is selected, as on first load or after
                // deleteLabel cleared it. The first label in the list becomes the selection and
                // its notes load. An empty list leaves the selection null and loads no notes.
                if (labels.value != null && !labels.value.isNullOrEmpty() && selectedLabelData.value==null) {
                    selectedLabelData.value = labels.value!!.first()
                    getNote(selectedLabelData.value!!.labelBean.id)
                }
            }
        }
    }

     /**
      * Rebuilds the list for a label id, where -3 means all notes. It also replaces notes with
      * every note by time, whatever the label, so startTimer checks reminders on all of them.
      */
     fun getNote(labelId: Int) {
         viewModelScope.launch(Dispatchers.IO) {
             val dao=AppDatabase.getInstance().noteDao()
             notes = dao.getNotesOrderByTime()
             // -3 表示未选中分组，显示全部便签
             val list = if(labelId==-3){
                 if (sortStyleData.value==SortStyle.NAME){
                     dao.getNotesOrderByName()
                 }else{
                     dao.getNotesOrderByTime()
                 }
             }else{
                 if (sortStyleData.value==SortStyle.NAME){
                     dao.getNotesByLabelOrderByName(labelId)
                 }else{
                     dao.getNotesByLabel(labelId)
                 }
             }
             // Item type 4 is added only when the list is empty, type 2 only when ads are enabled,
             // and type 3 is the only type that carries a note.
             val superList = ArrayList<NoteMultipleBean>()

             if (list.isEmpty()) {
                 superList.add(NoteMultipleBean(4, null))
                 if (AdConfigHolder.config.isAdShow()) {
                     superList.add(NoteMultipleBean(2, null))
                 }
             } else {
                 for (i in list.indices) {
                     val bean = list[i]
                     var entity = NoteMultipleBean(3, bean)
                     superList.add(entity)
                     if (AdConfigHolder.config.isAdShow()) {
                         // With ads on and 5 notes the order is note0, ad, note1, note2, note3,
                         // ad, note4. i == 0 never also meets (i+1) % 4 == 0, so only one ad
                         // follows the first note.
                         if (i == 0) {
                             entity = NoteMultipleBean(2, null)
                             superList.add(entity)
                         } else if ((i + 1) % 4 == 0) { // 每4条便签后插入一个广告
                             entity = NoteMultipleBean(2, null)
                             superList.add(entity)
                         }
                     }
                 }
             }
             withContext(Dispatchers.Main){
                 // LiveData.setValue must run on the main thread, hence the switch from IO.
                 noteItems.setValue(superList)
             }
         }
    }

    private var timerJob: Job? = null

    fun startTimer(activity: Activity) {
         // A new start, as when the screen is recreated, ends the loop that holds the old activity.
         timerJob?.cancel()
         timerJob = viewModelScope.launch(Dispatchers.IO) {
             delay(1000)
             // Runs until viewModelScope is cancelled or the timer starts again, rechecking once per
             // second after a 1 s start delay.
             while (true) {
                 for (bean in notes) {
                     // The flag is cleared and saved before the dialog opens, so the next tick
                     // skips this note. A later getNote then reloads it from the database with the
                     // flag already off. A note whose time passed while no loop was running fires
                     // on the first tick.
                     if (bean.isNotify && bean.notifyTime <= System.currentTimeMillis()) {
                         bean.isNotify = false
                         AppDatabase.getInstance().noteDao().update(bean)
                         // 弹出对话框提醒用户便签提醒时间已到
                         withContext(Dispatchers.Main){
                             DialogHelper.showNoteRemindDialog(activity, bean)
                         }
                     }
                 }
                 // 每秒检查一次提醒
                 delay(1000)
             }
         }
    }

    fun addLabel(bean: LabelBean) {
        viewModelScope.launch(Dispatchers.IO) {
            val labelDao = AppDatabase.getInstance().labelDao()
            val sameName=labelDao.getLabelsByName(bean.labelName)
            // Any non-empty result for the name stops the insert; no row is written and only the
            // warning toast shows.
            if (sameName.isNotEmpty()) {
                // 如果标签名称已经存在，返回
                withContext(Dispatchers.Main){
                    ToastUtils.make()
                        .setMode("dark")
                        .setGravity(Gravity.CENTER, 0, 0)
                        .show("已有同名分组")
                }
                return@launch
            }
            // 如果标签名称不存在，添加标签
            labelDao.insert(bean)
            // Called after the insert so the published label counts include the new label.
            getAllLabel()
            withContext(Dispatchers.Main){
                ToastUtils.make()
                    .setMode("dark")
                    .setGravity(Gravity.CENTER, 0, 0)
                    .setTopIcon(R.drawable.ps_ic_normal)
                    .show("添加成功")
            }
    }
    }

    fun deleteNote(bean: NoteBean) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getInstance().noteDao().delete(bean)
            // The list is rebuilt for whatever label is selected when this line runs, falling back
            // to all notes.
            getNote(selectedLabelData.value?.labelBean?.id?:-3)
            getAllLabel()
            withContext(Dispatchers.Main){
                ToastUtils.make()
                    .setMode("dark")
                    .setGravity(Gravity.CENTER, 0, 0)
                    .setTopIcon(R.drawable.ps_ic_normal)
                    .show("删除成功")
            }
        }
    }

    fun refreshLabels() {
        getAllLabel()
    }

    fun reloadNotes() {
        getAllLabel()
        // Uses the selection at call time. If getAllLabel then finds no selection, it picks the
        // first label and starts a second getNote for it.
        getNote(selectedLabelData.value?.labelBean?.id?:-3)
    }

    fun deleteLabel(bean: LabelBean) {
        // Runs on Main so selectedLabelData can be set directly. Clearing the selection before
        // getAllLabel below makes it select the first remaining label and reload its notes.
        viewModelScope.launch(Dispatchers.Main) {
            if(selectedLabelData.value?.labelBean?.id==bean.id){
                selectedLabelData.value=null
            }
            withContext(Dispatchers.IO) {
                AppDatabase.getInstance().labelDao().delete(bean)
                // Notes of the removed label move to my notes (-2), so none still point at a
                // label that no longer exists.
                AppDatabase.getInstance().noteDao().clearLabelId(bean.id)
                // If no labels remain, the selection stays null and the note list is not reloaded
                // here.
                getAllLabel()
            }
            // Shown only after the IO block returns, that is after the label delete and
            // clearLabelId have finished.
            ToastUtils.make()
                .setMode("dark")
                .setGravity(Gravity.CENTER, 0, 0)
                .setTopIcon(R.drawable.ps_ic_normal)
                .show("删除成功")
        }
    }

    fun recyclerNote(bean: NoteBean) {
        viewModelScope.launch(Dispatchers.IO) {
            // -1 表示已移入回收站
            bean.labelId = -1
            AppDatabase.getInstance().noteDao().update(bean)
            getNote(selectedLabelData.value?.labelBean?.id?:-3)
            getAllLabel()
            withContext(Dispatchers.Main){
                ToastUtils.make()
                    .setMode("dark")
                    .setGravity(Gravity.CENTER, 0, 0)
                    .setTopIcon(R.drawable.ps_ic_normal)
                    .show("已移除至回收站")
            }
        }
    }

    fun setSortStyle(style: SortStyle) {
        // Sets the value directly, so callers must be on the main thread. The assignment happens
        // before getNote launches, so the reload reads the new style.
        if (style != sortStyleData.value) {
            sortStyleData.value=style
            getNote(selectedLabelData.value?.labelBean?.id?:-3)
        }
    }


    fun updateLabel(bean: LabelBean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only label data is refreshed here; the note list is not rebuilt.
            AppDatabase.getInstance().labelDao().update(bean)
            getAllLabel()
            withContext(Dispatchers.Main){
                ToastUtils.make()
                    .setMode("dark")
                    .setGravity(Gravity.CENTER, 0, 0)
                    .setTopIcon(R.drawable.ps_ic_normal)
                    .show("修改成功")
            }
        }

    }

    fun selectLabel(bean: LabelCountBean?) {
        // Compares ids, not objects, so passing a fresh LabelCountBean for the selected label does
        // nothing. Passing null shows all notes (-3), unless nothing was selected already, which
        // is a no-op.
        if (bean?.labelBean?.id != selectedLabelData.value?.labelBean?.id) {
            selectedLabelData.value=bean
            getNote(bean?.labelBean?.id?:-3)
        }
    }

    fun setListStyle(style: ShowStyle){
        // Setting an equal style is skipped, so observers are not notified again for the same
        // style.
        if (style!=listStyleData.value){
            listStyleData.value=style
        }
    }

}
