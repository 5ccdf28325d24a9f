package com.tools.countdown.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tools.countdown.db.entity.ClockBean;

/**
 * A row of the check-in list: itemType 3 carries a clock, 2 (ad slot) and 4 (empty row) carry
 * null. Written in Java so that ClockAdapter, which reads the bean of type 3 rows without a null
 * check, sees it as a platform type.
 */
public class ClockMultipleBean implements MultiItemEntity {
    private final int itemType;
    private final ClockBean bean;

    public ClockMultipleBean(int itemType, ClockBean bean) {
        this.itemType = itemType;
        this.bean = bean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ClockBean getBean() {
        return bean;
    }
}
