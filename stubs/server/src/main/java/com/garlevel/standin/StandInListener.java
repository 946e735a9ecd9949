package com.garlevel.standin;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Registered in surefire: starts the HTTPS stand-in once per test JVM, outside any Robolectric sandbox. */
public class StandInListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        StandInServer.start();
    }
}
