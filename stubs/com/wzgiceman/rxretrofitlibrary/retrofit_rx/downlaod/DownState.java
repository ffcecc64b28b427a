/*
 * Small working replacement for the rxretrofit helper library: the state of one file download.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.downlaod;

public enum DownState {
    START,
    DOWN,
    PAUSE,
    STOP,
    ERROR,
    FINISH
}
