/*
 * Process-wide observable that tells registered observers about account-opening progress.
 * getInstance creates the single instance on its first call. Each notify method sends a new
 * SessionInfo carrying one of the two action codes.
 */
package com.garlevel.fs_plus.utils;

import com.garlevel.fs_plus.model.SessionInfo;

import java.util.Observable;

public class Session extends Observable {
    public static final int ZHONGJIN_OPEN_ACCOUNT_COMPLETE = 1;
    public static final int ZHONGJIN_OPEN_ACCOUNT_AND_SETTED_COMPLETE = 2;
    private static Session instance;

    private Session() {

    }

    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    public void openAccountComplete() {
        SessionInfo sessionInfo = new SessionInfo();
        sessionInfo.setAction(ZHONGJIN_OPEN_ACCOUNT_COMPLETE);
        // java.util.Observable notifies only after setChanged, and notifyObservers clears that
        // flag, so each event needs both calls.
        setChanged();
        notifyObservers(sessionInfo);
    }

    public void openAccountSettedPSWComplete() {
        SessionInfo sessionInfo = new SessionInfo();
        sessionInfo.setAction(ZHONGJIN_OPEN_ACCOUNT_AND_SETTED_COMPLETE);
        setChanged();
        notifyObservers(sessionInfo);
    }
}
