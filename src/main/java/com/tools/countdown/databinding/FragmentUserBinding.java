package com.tools.countdown.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the mine tab: the status bar spacer and the contact-service entry.
 * All are final and set once by the constructor.
 */
public abstract class FragmentUserBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llContactService;
    @NonNull
    public final View vStatusBar;

    protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llContactService, View vStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContactService = llContactService;
        this.vStatusBar = vStatusBar;
    }
}
