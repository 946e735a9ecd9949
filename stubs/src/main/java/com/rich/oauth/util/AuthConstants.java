// Stand-in for RichAuth's constants.
package com.rich.oauth.util;

public class AuthConstants {
    /** Login tapped while the privacy box is unticked: show the check tip as a toast. */
    public static final int AUTHUNCHECKWAY_TOAST = 0;
}
