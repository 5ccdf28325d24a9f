/*
 * Shows a fixed text page with a back button that closes it. It has no data to observe and no view
 * model logic of its own, and start opens it from any Context.
 */
package com.tools.countdown.ui.note.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.memohkfy.handnote.R
import com.tools.countdown.databinding.ActivityDefaultNoteBinding

class DefaultNoteActivity : BaseActivity<BaseViewModel<*>, ActivityDefaultNoteBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_default_note
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        mDataBinding.apply {
            toolbar.ivBack.setOnClickListener {
                onBackClick(it)
            }
            // The page text is WELCOME followed by two fixed sentences, so changing WELCOME also
            // changes how this page opens.
            tvContent.setText(WELCOME + "为给您提供更好的服务，我们进行了全面的功能和界面升级。" +
                    "《随手便签备忘录》是一款更轻便、小而美的笔记应用。")
        }
    }

    override fun getStatusBarView(): View? {
        return mDataBinding.toolbar.vStatusBar
    }
    private fun onBackClick(view: View) {
        this.finish()
    }

    companion object{
        /** The page text's opening words, also the content of the welcome note (id -1). */
        const val WELCOME = "感谢您选择使用《随手便签备忘录》！"

        /**
         * Sends no extras, since the page reads none.
         */
        fun start(context: Context){
            val intent = Intent(context, DefaultNoteActivity::class.java)
            context.startActivity(intent)
        }
    }

}
