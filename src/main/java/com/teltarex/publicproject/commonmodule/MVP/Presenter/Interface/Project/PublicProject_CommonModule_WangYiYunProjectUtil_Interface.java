/*
 * Declares an instant messaging helper contract. It covers opening a one-to-one chat from an
 * Intent or from a contact id, opening the conversation list, initializing with a user name and
 * password, and logging in with a result listener.
 */
package com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project;

import android.content.Context;
import android.content.Intent;

import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultListener;

/**
 * 网易云信（即时通讯）工具接口
 */
public interface PublicProject_CommonModule_WangYiYunProjectUtil_Interface {
    void intentWangYiCommunicationP2P(Context context, Intent intent);

    void intentWangYiCommunicationP2P(Context context, String contactId);

    void intentWangYiCommunicationList(Context context);

    void initWangYiCommunication(String userName, String psw);

    void RXjavaRequestlogingWangYiCommunication(String userName, String psw, PublicProject_CommonModule_ResultListener common_resultListener);
}
