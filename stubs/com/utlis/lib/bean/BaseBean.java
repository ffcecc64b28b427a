/*
 * Small working replacement for com.utlis.lib.bean.BaseBean, written from its callers in this
 * project: the base of list beans, holding whether the row is checked (see CheckManager).
 */
package com.utlis.lib.bean;

public class BaseBean {

    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
