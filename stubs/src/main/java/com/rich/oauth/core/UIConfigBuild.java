// Stand-in for RichAuth's login-page configuration; keeps every value the app sets.
package com.rich.oauth.core;

import android.view.View;

/**
 * This stub's sign-in page never reads many of these values. The status bar, number offset and
 * bold, button width and bold, the unchecked-box behaviour, protocol links, privacy colours,
 * offset, margins and text size, clause colour, centring, check-box placement and size, privacy
 * navigation bar and language change nothing here. The real login page applies them.
 */
public class UIConfigBuild {
    View authContentView;
    int statusBarColor;
    boolean statusBarDarkText;
    boolean fitsSystemWindows;
    int numberColor, numberSize, numberOffsetX, numFieldOffsetY;
    boolean numberBold;
    int loginBtnBg, loginBtnTextSize, loginBtnWidth, loginBtnHight, loginBtnTextColor, logBtnOffsetY,
            logBtnMarginLeft, logBtnMarginRight;
    String loginBtnText;
    boolean loginBtnTextBold;
    boolean protocolSelected;
    int unCheckWay;
    String checkTipText;
    String protocolName, protocolUrl, secondProtocolName, secondProtocolUrl;
    String privacyContentText;
    boolean privacyBookSymbol;
    int privacyColorBase, privacyColorClause;
    int privacyOffsetY_B, privacyMarginLeft, privacyMarginRight, privacyTextSize;
    int clauseBaseColor, clauseColor;
    boolean isGravityCenter;
    int checkBoxLocation, checkBoxImageWidth, checkBoxImageheight;
    int privacyNavBgColor, privacyNavTextColor, privacyNavTextSize, privacyNavReturnBackClauseLayoutResID;
    boolean autoClosAuthPage;
    int appLanguageType;

    public View getAuthContentView() { return authContentView; }
    public String getLoginBtnText() { return loginBtnText; }
    public boolean isProtocolSelected() { return protocolSelected; }
    public String getCheckTipText() { return checkTipText; }
    public String getProtocolName() { return protocolName; }
    public String getProtocolUrl() { return protocolUrl; }
    public String getSecondProtocolName() { return secondProtocolName; }
    public String getSecondProtocolUrl() { return secondProtocolUrl; }
    public boolean isAutoClosAuthPage() { return autoClosAuthPage; }

    public static class Builder {
        private final UIConfigBuild c = new UIConfigBuild();

        public UIConfigBuild build() { return c; }

        public void setAuthContentView(View view) { c.authContentView = view; }
        public void setStatusBar(int color, boolean darkText) { c.statusBarColor = color; c.statusBarDarkText = darkText; }
        public void setFitsSystemWindows(boolean fits) { c.fitsSystemWindows = fits; }
        public void setNumberColor(int color) { c.numberColor = color; }
        public void setNumberSize(int size, boolean bold) { c.numberSize = size; c.numberBold = bold; }
        public void setNumberOffsetX(int x) { c.numberOffsetX = x; }
        public void setNumFieldOffsetY(int y) { c.numFieldOffsetY = y; }
        public void setLoginBtnBg(int resId) { c.loginBtnBg = resId; }
        public void setLoginBtnText(String text) { c.loginBtnText = text; }
        public void setLoginBtnTextSize(int size) { c.loginBtnTextSize = size; }
        public void setLoginBtnTextBold(boolean bold) { c.loginBtnTextBold = bold; }
        public void setLoginBtnWidth(int width) { c.loginBtnWidth = width; }
        public void setLoginBtnHight(int height) { c.loginBtnHight = height; }
        public void setLoginBtnTextColor(int color) { c.loginBtnTextColor = color; }
        public void setLogBtnOffsetY(int y) { c.logBtnOffsetY = y; }
        public void setLogBtnMarginLeft(int m) { c.logBtnMarginLeft = m; }
        public void setLogBtnMarginRight(int m) { c.logBtnMarginRight = m; }
        public void setProtocolSelected(boolean selected) { c.protocolSelected = selected; }
        public void setUnCheckWay(int way) { c.unCheckWay = way; }
        public void setCheckTipText(String text) { c.checkTipText = text; }
        public void setProtocol(String name, String url) { c.protocolName = name; c.protocolUrl = url; }
        public void setSecondProtocol(String name, String url) { c.secondProtocolName = name; c.secondProtocolUrl = url; }
        public void setPrivacyContentText(String text) { c.privacyContentText = text; }
        public void setPrivacyBookSymbol(boolean book) { c.privacyBookSymbol = book; }
        public void setPrivacyColor(int base, int clause) { c.privacyColorBase = base; c.privacyColorClause = clause; }
        public void setPrivacyOffsetY_B(int y) { c.privacyOffsetY_B = y; }
        public void setPrivacyMarginLeft(int m) { c.privacyMarginLeft = m; }
        public void setPrivacyMarginRight(int m) { c.privacyMarginRight = m; }
        public void setPrivacyTextSize(int size) { c.privacyTextSize = size; }
        public void setClauseBaseColor(int color) { c.clauseBaseColor = color; }
        public void setClauseColor(int color) { c.clauseColor = color; }
        public void setIsGravityCenter(boolean center) { c.isGravityCenter = center; }
        public void setCheckBoxLocation(int location) { c.checkBoxLocation = location; }
        public void setCheckBoxImageWidth(int width) { c.checkBoxImageWidth = width; }
        public void setCheckBoxImageheight(int height) { c.checkBoxImageheight = height; }
        public void setPrivacyNavBgColor(int color) { c.privacyNavBgColor = color; }
        public void setPrivacyNavTextColor(int color) { c.privacyNavTextColor = color; }
        public void setPrivacyNavTextSize(int size) { c.privacyNavTextSize = size; }
        public void setPrivacyNavReturnBackClauseLayoutResID(int resId) { c.privacyNavReturnBackClauseLayoutResID = resId; }
        public void setAutoClosAuthPage(boolean auto) { c.autoClosAuthPage = auto; }
        public void setAppLanguageType(int type) { c.appLanguageType = type; }
    }
}
