package com.tools.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.memohkfy.handnote.R;

/**
 * View references for the notes filter popup: the two sort choices and the two show styles.
 * All are final and set once by the constructor.
 */
public abstract class PopupNoteFilterBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvSortName;
    @NonNull
    public final TextView tvSortTime;
    @NonNull
    public final TextView tvStyleCard;
    @NonNull
    public final TextView tvStyleList;

    protected PopupNoteFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvSortName, TextView tvSortTime, TextView tvStyleCard, TextView tvStyleList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSortName = tvSortName;
        this.tvSortTime = tvSortTime;
        this.tvStyleCard = tvStyleCard;
        this.tvStyleList = tvStyleList;
    }

    /**
     * Inflates popup_note_filter without a parent; the app's mapper makes the implementation.
     */
    @NonNull
    public static PopupNoteFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_note_filter, null, false);
    }
}
