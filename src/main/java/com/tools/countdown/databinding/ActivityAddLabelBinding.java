package com.tools.countdown.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for the add-label page: name field, colour and icon grids and the save button.
 * All are final and set once by the constructor.
 */
public abstract class ActivityAddLabelBinding extends ViewDataBinding {

    @NonNull
    public final EditText etLabelName;
    @NonNull
    public final RecyclerView rvColor;
    @NonNull
    public final RecyclerView rvIcon;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final View vStatusBar;

    protected ActivityAddLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etLabelName, RecyclerView rvColor, RecyclerView rvIcon, TextView tvBack, TextView tvSave, View vStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etLabelName = etLabelName;
        this.rvColor = rvColor;
        this.rvIcon = rvIcon;
        this.tvBack = tvBack;
        this.tvSave = tvSave;
        this.vStatusBar = vStatusBar;
    }
}
