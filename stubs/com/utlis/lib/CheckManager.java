/*
 * Small working replacement for com.utlis.lib.CheckManager, written from its callers in this
 * project: single choice over a list of BaseBean rows. checkOne(position) checks that row,
 * unchecks the one checked before and tells the listener both positions and the checked bean.
 */
package com.utlis.lib;

import com.utlis.lib.bean.BaseBean;

import java.util.List;

public class CheckManager {

    public interface CheckChangedListener {
        /**
         * @param position the row checked now
         * @param index    the row checked before (the same row when none was)
         * @param obj      the bean of the row checked now
         */
        void ItemChanged(int position, int index, Object obj);
    }

    private static CheckManager instance;

    private List<? extends BaseBean> list;
    private CheckChangedListener listener;

    private CheckManager() {
    }

    public static synchronized CheckManager getInstance() {
        if (instance == null) {
            instance = new CheckManager();
        }
        return instance;
    }

    public void setList(List<? extends BaseBean> list) {
        this.list = list;
    }

    public void setListeners(CheckChangedListener listener) {
        this.listener = listener;
    }

    /** The position of the checked row, or -1. */
    private int getCheckedPosition() {
        if (list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            BaseBean bean = list.get(i);
            if (bean != null && bean.isCheck()) {
                return i;
            }
        }
        return -1;
    }

    /** Checks the row at {@code position} and unchecks every other row. */
    public void checkOne(int position) {
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        int before = getCheckedPosition();
        for (int i = 0; i < list.size(); i++) {
            BaseBean bean = list.get(i);
            if (bean != null) {
                bean.setCheck(i == position);
            }
        }
        if (listener != null) {
            listener.ItemChanged(position, before < 0 ? position : before, list.get(position));
        }
    }
}
