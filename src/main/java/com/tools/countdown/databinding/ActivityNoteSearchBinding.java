package com.tools.countdown.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for the note search page: keyword field, search button, result count, result
 * list and empty state.
 * All are final and set once by the constructor.
 */
public abstract class ActivityNoteSearchBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSearch;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final View vStatusBar;

    protected ActivityNoteSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etSearch, LinearLayout llEmpty, RecyclerView recycleView, TextView tvBack, TextView tvCount, TextView tvSearch, View vStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.llEmpty = llEmpty;
        this.recycleView = recycleView;
        this.tvBack = tvBack;
        this.tvCount = tvCount;
        this.tvSearch = tvSearch;
        this.vStatusBar = vStatusBar;
    }
}
