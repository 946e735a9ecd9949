/*
 * Wraps runtime permission requests for storage, fine location and camera. Each check method
 * builds a throwaway UsesPermission subclass over a fixed permission array and routes its three
 * callbacks to caller lambdas. onTrue runs the granted lambda, and onFalse either shows a fixed
 * failure toast or hands control to a denied lambda. onTips supplies a string-resource hint on the
 * first tip view. hasLocationPermission is the only method that queries the system directly and
 * answers synchronously instead of through callbacks.
 */
package com.garlevel.fs_plus.common.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import ecomm.lib_comm.permission.UsesPermission

object PermissionHelper {

    @JvmStatic
    fun checkWritePermission(activity: Activity, block: () -> Unit) {
        val listPermission = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        // The instance is never stored and no method is called on it, so the outcome reaches the
        // caller only through the overridden callbacks below.
        object : UsesPermission(activity, activity, listPermission) {

            override fun onTrue(lowerPermissions: ArrayList<String>) {
                block()
            }

            override fun onFalse(rejectFinalPermissions: ArrayList<String>, rejectPermissions: ArrayList<String>,
                                 invalidPermissions: ArrayList<String>) {
                ToastUtil.getInstance().show(activity, "权限获取失败")
            }

            override fun onTips(viewTipsCount: Int, permissions: ArrayList<String>, isFinal: Boolean): String? {
                // When isFinal is set, an empty string is returned whatever the count. Otherwise
                // the hint is returned only for viewTipsCount 0, and later views get an empty
                // string rather than the null used by the other storage and camera checks.
                if (isFinal) return ""
                return if (viewTipsCount == 0) activity.getString(R.string.common_writePermissionHint) else ""
            }
        }
    }

    @JvmStatic
    fun checkLocationPermission(activity: Activity, block: () -> Unit) {
        val listPermission = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        object : UsesPermission(activity, activity, listPermission) {

            override fun onTrue(lowerPermissions: ArrayList<String>) {
                block()
            }

            override fun onFalse(rejectFinalPermissions: ArrayList<String>, rejectPermissions: ArrayList<String>,
                                 invalidPermissions: ArrayList<String>) {
                ToastUtil.getInstance().show(activity, "权限获取失败")
            }

            override fun onTips(viewTipsCount: Int, permissions: ArrayList<String>, isFinal: Boolean): String? {
                if (isFinal) return ""
                return if (viewTipsCount == 0) activity.getString(R.string.common_locationPermissionHint) else null
            }
        }
    }

    /**
     * Variant for callers that handle refusal themselves, so no toast is shown. The denied lambda
     * receives true only when rejectFinalPermissions holds at least one entry.
     */
    @JvmStatic
    fun checkLocationPermission(activity: Activity, deniedBlock: (Boolean) -> Unit, grantedBlock: () -> Unit) {
        val listPermission = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        object : UsesPermission(activity, activity, listPermission) {

            override fun onTrue(lowerPermissions: ArrayList<String>) {
                grantedBlock()
            }

            override fun onFalse(rejectFinalPermissions: ArrayList<String>, rejectPermissions: ArrayList<String>,
                                 invalidPermissions: ArrayList<String>) {
                deniedBlock(rejectFinalPermissions.isNotEmpty())
            }

            override fun onTips(viewTipsCount: Int, permissions: ArrayList<String>, isFinal: Boolean): String? {
                if (isFinal) return ""
                if (viewTipsCount == 0) return activity.getString(R.string.common_locationPermissionHint2)
                // From the second view on, when not final, the decision is delegated to the base
                // class's own onTips instead of returning a fixed value.
                return super.onTips(viewTipsCount, permissions, isFinal)
            }
        }
    }

    @JvmStatic
    fun checkLocationPermission(activity: Activity, showSettingDialog: Boolean, deniedBlock: (Boolean) -> Unit, grantedBlock: () -> Unit) {
        val listPermission = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        object : UsesPermission(activity, activity, listPermission) {

            override fun onTrue(lowerPermissions: ArrayList<String>) {
                grantedBlock()
            }

            override fun onFalse(rejectFinalPermissions: ArrayList<String>, rejectPermissions: ArrayList<String>,
                                 invalidPermissions: ArrayList<String>) {
                deniedBlock(rejectFinalPermissions.isNotEmpty())
            }

            override fun onTips(viewTipsCount: Int, permissions: ArrayList<String>, isFinal: Boolean): String? {
                // Unlike the other location checks, showSettingDialog alone decides the tip, and
                // viewTipsCount and isFinal are ignored. True yields an empty string for every
                // view and for the final stage, while false always yields null.
                if (showSettingDialog) return ""
                return null
            }
        }
    }

    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean {
        // Checks only ACCESS_FINE_LOCATION and never prompts, so it can be used before deciding
        // whether to call a checkLocationPermission overload.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun checkCaptureImagePermission(activity: Activity, onDeniedBlock: (() -> Unit)? = null, block: () -> Unit) {
        // Same storage pair as checkWritePermission; only the hint text and the optional denied
        // handler differ.
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        object : UsesPermission(activity, activity, permissions) {

            override fun onTrue(lowerPermissions: ArrayList<String>) {
                block()
            }

            override fun onFalse(rejectFinalPermissions: ArrayList<String>, rejectPermissions: ArrayList<String>,
                                 invalidPermissions: ArrayList<String>) {
                if (onDeniedBlock == null) {
                    ToastUtil.getInstance().show(activity, "权限获取失败")
                } else {
                    onDeniedBlock()
                }
            }

            override fun onTips(viewTipsCount: Int, permissions: ArrayList<String>, isFinal: Boolean): String? {
                if (isFinal) return ""
                return if (viewTipsCount == 0) activity.getString(R.string.common_capturePermissionHint) else null
            }
        }
    }

    @JvmStatic
    fun checkCaptureVideoPermission(activity: Activity, onDeniedBlock: (() -> Unit)? = null, onGrantedBlock: () -> Unit) {
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Mirrors checkCaptureImagePermission except for the hint resource returned on the first
        // tip view.
        object : UsesPermission(activity, activity, permissions) {

            override fun onTrue(lowerPermissions: ArrayList<String>) {
                onGrantedBlock()
            }

            override fun onFalse(rejectFinalPermissions: ArrayList<String>, rejectPermissions: ArrayList<String>,
                                 invalidPermissions: ArrayList<String>) {
                if (onDeniedBlock == null) {
                    ToastUtil.getInstance().show(activity, "权限获取失败")
                } else {
                    onDeniedBlock()
                }
            }

            override fun onTips(viewTipsCount: Int, permissions: ArrayList<String>, isFinal: Boolean): String? {
                if (isFinal) return ""
                return if (viewTipsCount == 0) activity.getString(R.string.common_captureWithVideoPermissionHint) else null
            }
        }
    }

    @JvmStatic
    fun checkIdCardCapturePermission(activity: Activity, onDeniedBlock: (() -> Unit)? = null, onGrantedBlock: () -> Unit) {
        // Only CAMERA is requested here, unlike the image and video capture checks, which request
        // the storage pair.
        val permissions = arrayOf(Manifest.permission.CAMERA)
        object : UsesPermission(activity, activity, permissions) {

            override fun onTrue(lowerPermissions: ArrayList<String>) {
                onGrantedBlock()
            }

            override fun onFalse(rejectFinalPermissions: ArrayList<String>, rejectPermissions: ArrayList<String>,
                                 invalidPermissions: ArrayList<String>) {
                if (onDeniedBlock == null) {
                    ToastUtil.getInstance().show(activity, "权限获取失败")
                } else {
                    onDeniedBlock()
                }
            }

            override fun onTips(viewTipsCount: Int, permissions: ArrayList<String>, isFinal: Boolean): String? {
                if (isFinal) return ""
                return if (viewTipsCount == 0) activity.getString(R.string.common_captureIdCardPermissionHint) else null
            }
        }
    }
}
