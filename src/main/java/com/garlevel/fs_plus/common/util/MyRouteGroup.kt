/*
 * Turns a route path string into a screen launch. routePage compares the path against the fixed
 * constants in the companion object and runs the matching launch inside doActionOrLog, labelled
 * with the group name and the constant's name. Many branches first call
 * ClickUtils.isNoLogin(context, true) and launch only when it returns false. Others launch with no
 * such check. The Boolean result says only whether the path was recognised. queryMap is not read
 * by any branch, and otherParams reaches only the wallet branch.
 */
package com.garlevel.fs_plus.common.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.collection.ArrayMap
import com.garlevel.fs_plus.activity.AboutActivity
import com.garlevel.fs_plus.activity.AddIntroductionActivity
import com.garlevel.fs_plus.activity.BackgroundListActivity
import com.garlevel.fs_plus.activity.ChangePhoneActivity
import com.garlevel.fs_plus.activity.DeleteAccountActivityStep1
import com.garlevel.fs_plus.activity.EditNameActivity
import com.garlevel.fs_plus.activity.FeedbackActivity
import com.garlevel.fs_plus.activity.MyCollectionsActivity
import com.garlevel.fs_plus.activity.MyFollowListActivity
import com.garlevel.fs_plus.activity.MyInviteActivity
import com.garlevel.fs_plus.activity.MyPrizeActivity
import com.garlevel.fs_plus.activity.PrivacySettingActivity
import com.garlevel.fs_plus.activity.SecurityActivity
import com.garlevel.fs_plus.activity.ServerActivity
import com.garlevel.fs_plus.activity.SettingActivity
import com.garlevel.fs_plus.activity.UserSettingActivity
import com.garlevel.fs_plus.user.activity.SysMessageListActivity
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.fs_plus.wallet.WalletServiceFactory

/**
 * Route group for the paths in the companion object; it holds no state, so one instance can serve
 * any number of calls.
 */
class MyRouteGroup : IRouteGroup {
    /**
     * Returns true for every listed path, even when the login check stops the launch. Returns
     * false only from the else branch, with nothing started.
     */
    override fun routePage(
        context: Context,
        path: String,
        queryMap: ArrayMap<String, String>,
        otherParams: Bundle?
    ): Boolean {
        // Matching is exact string equality, so longer paths do not fall back to a shorter prefix.
        // "/follow/subscribe" takes its own branch and never the "/follow" one. "/user/edit/" with
        // a trailing slash, or a path carrying query text, matches nothing and returns false.
        when (path) {
            PATH_MAIN -> doActionOrLog("MyRouteGroup", "PATH_MAIN") {
                // Runs without a login check and passes a fixed tab argument to goMainPageTab.
                goMainPageTab(context, "995")
            }
            PATH_FOLLOW -> doActionOrLog("MyRouteGroup", "PATH_FOLLOW") {
                if (!ClickUtils.isNoLogin(context, true)) {
                    // Opens the follow list with the default call, while the subscribe branch
                    // below opens the same activity with an extra argument of 1.
                    MyFollowListActivity.startActivity(context)
                }
            }
            PATH_FOLLOW_SUBSCRIBE -> doActionOrLog("MyRouteGroup", "PATH_FOLLOW_SUBSCRIBE") {
                if (!ClickUtils.isNoLogin(context, true)) {
                    MyFollowListActivity.startActivity(context, 1)
                }
            }
            PATH_PUSH -> doActionOrLog("MyRouteGroup", "PATH_PUSH") {
                // Opens the message list with no login check.
                SysMessageListActivity.activityStart(context, 1)
            }
            PATH_WALLET -> doActionOrLog("MyRouteGroup", "PATH_WALLET") {
                if (!ClickUtils.isNoLogin(context, true)) {
                    // A wallet service is created through the factory on every call. otherParams
                    // is forwarded as received, including null.
                    WalletServiceFactory.create().goWalletMain(context, otherParams)
                }
            }
            PATH_PRIZE -> doActionOrLog("MyRouteGroup", "PATH_PRIZE") {
                if (!ClickUtils.isNoLogin(context, true)) {
                    MyPrizeActivity.startActivity(context)
                }
            }
            PATH_INVITE -> doActionOrLog("MyRouteGroup", "PATH_INVITE") {
                if (!ClickUtils.isNoLogin(context, true)) {
                    MyInviteActivity.startActivity(context)
                }
            }
            PATH_COLLECTION -> doActionOrLog("MyRouteGroup", "PATH_COLLECTION") {
                if (!ClickUtils.isNoLogin(context, true)) {
                    // Starts the activity from the given context with a bare Intent that carries
                    // no extras.
                    context.startActivity(Intent(context, MyCollectionsActivity::class.java))
                }
            }
            PATH_SERVICE -> doActionOrLog("MyRouteGroup", "PATH_SERVICE") {
                // The service, feedback and about branches launch for logged-out users too, since
                // they skip the login check.
                ServerActivity.startActivity(context)
            }
            PATH_FEEDBACK -> doActionOrLog("MyRouteGroup", "PATH_FEEDBACK") {
                context.startActivity(Intent(context, FeedbackActivity::class.java))
            }
            PATH_ABOUT -> doActionOrLog("MyRouteGroup", "PATH_ABOUT") {
                context.startActivity(Intent(context, AboutActivity::class.java))
            }
            PATH_USER_EDIT -> doActionOrLog("MyRouteGroup", "PATH_USER_EDIT") {
                if (!ClickUtils.isNoLogin(context, true)) {
                    context.startActivity(Intent(context, UserSettingActivity::class.java))
                }
            }
            PATH_USER_EDIT_NICKNAME -> doActionOrLog("MyRouteGroup", "PATH_USER_EDIT_NICKNAME") {
                if (!ClickUtils.isNoLogin(context, true)) {
                    EditNameActivity.startActivity(context)
                }
            }
            PATH_USER_EDIT_PHONE -> doActionOrLog("MyRouteGroup", "PATH_USER_EDIT_PHONE") {
                if (!ClickUtils.isNoLogin(context, true)) {
                    context.startActivity(Intent(context, ChangePhoneActivity::class.java))
                }
            }
            PATH_USER_EDIT_BACKGROUND -> doActionOrLog("MyRouteGroup", "PATH_USER_EDIT_BACKGROUND") {
                if (!ClickUtils.isNoLogin(context, true)) {
                    context.startActivity(Intent(context, BackgroundListActivity::class.java))
                }
            }
            PATH_USER_EDIT_INTRODUCTION -> doActionOrLog("MyRouteGroup", "PATH_USER_EDIT_INTRODUCTION") {
                if (!ClickUtils.isNoLogin(context, true)) {
                    AddIntroductionActivity.startActivity(context)
                }
            }
            PATH_SETTING_SYSTEM -> doActionOrLog("MyRouteGroup", "PATH_SETTING_SYSTEM") {
                context.startActivity(Intent(context, SettingActivity::class.java))
            }
            PATH_SETTING_ACCOUNT -> doActionOrLog("MyRouteGroup", "PATH_SETTING_ACCOUNT") {
                // The account and privacy settings screens open without a login check, unlike the
                // account deletion branch below.
                SecurityActivity.start(context)
            }
            PATH_SETTING_PRIVACY -> doActionOrLog("MyRouteGroup", "PATH_SETTING_PRIVACY") {
                PrivacySettingActivity.start(context)
            }
            PATH_SETTING_ACCOUNT_DELETE -> doActionOrLog("MyRouteGroup", "PATH_SETTING_ACCOUNT_DELETE") {
                // Deletion starts only when isNoLogin returns false; otherwise nothing opens, yet
                // routePage still returns true.
                if (!ClickUtils.isNoLogin(context, true)) {
                    DeleteAccountActivityStep1.start(context)
                }
            }
            else -> return false
        }
        // Reached after any matched branch, whether or not an activity was actually started. Only
        // the else branch exits earlier with false.
        return true
    }

    /**
     * Path keys compared in routePage. Every value must be unique, because the when takes the
     * first equal constant, and a duplicate would leave the later branch unreachable. Being
     * private, these values cannot be referenced from outside the class.
     */
    companion object {
        private const val PATH_MAIN = "/main"
        private const val PATH_FOLLOW = "/follow"
        private const val PATH_FOLLOW_SUBSCRIBE = "/follow/subscribe"
        private const val PATH_PUSH = "/push"
        private const val PATH_WALLET = "/wallet"
        private const val PATH_PRIZE = "/prize"
        private const val PATH_INVITE = "/invite"
        private const val PATH_SERVICE = "/service"
        private const val PATH_FEEDBACK = "/feedback"
        private const val PATH_ABOUT = "/about"
        private const val PATH_COLLECTION = "/collection"
        private const val PATH_USER_EDIT = "/user/edit"
        private const val PATH_USER_EDIT_NICKNAME = "/user/edit/nickname"
        private const val PATH_USER_EDIT_BACKGROUND = "/user/edit/background"
        private const val PATH_USER_EDIT_PHONE = "/user/edit/phone"
        private const val PATH_USER_EDIT_INTRODUCTION = "/user/edit/introduction"
        private const val PATH_SETTING_SYSTEM = "/setting/system"
        private const val PATH_SETTING_ACCOUNT = "/setting/account"
        private const val PATH_SETTING_PRIVACY = "/setting/privacy"
        private const val PATH_SETTING_ACCOUNT_DELETE = "/setting/account/delete"
    }
}
