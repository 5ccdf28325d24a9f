// Stand-in for the maker's library com.jallenia.base (view.CustomDialog), which may not be fetched.
package com.jallenia.base.view

import android.app.Dialog
import android.content.Context

/** A plain dialog; the caller sets its content. */
open class CustomDialog(context: Context) : Dialog(context)
