/*
 * Adds company_platform with value "APP" to the given properties map.
 */
package com.garlevel.fs_plus.common.util.track

internal object RegisterGlobalPropertiesLambda : Function1<MutableMap<String, Any>, Unit> {
    override fun invoke(params: MutableMap<String, Any>) {
        params["company_platform"] = "APP"
    }
}
