package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.BonusListBeans;

//数据类型
class BonusListTypeToken extends com.google.gson.reflect.TypeToken<BonusListBeans> {
    /**
     * Captures the generic type BonusListBeans through its superclass; the listener reference is
     * kept but never read here.
     */
    final BonusResponseListener owner;
    BonusListTypeToken(BonusResponseListener listener) {
        this.owner = listener;
    }
}
