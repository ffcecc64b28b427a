package com.wang.recycledemo;

/** Click on the banner page shown; the banner works out which entry it is. */
public interface EventClick {
    void eventClick();
}
