/*
 * Callbacks a view implements for the upload steps: certificate update, info completion, open
 * query, photo upload, OCR and credential commit. Most payloads are nullable, so implementations
 * must handle null; OCR and photo results arrive without a NetResult wrapper, and a failed
 * credential commit arrives only as a nullable message.
 */
package com.garlevel.fs_plus.wallet.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.common.data.entity.NetResult
import com.garlevel.fs_plus.wallet.data.entity.CredentialCommitEntityInfo
import com.garlevel.fs_plus.wallet.data.entity.QueryopenResult
import com.garlevel.fs_plus.wallet.data.entity.UpLoadCreditResultEntityInfo
import com.garlevel.fs_plus.wallet.data.entity.YingXiangSN

interface IViewUploadResult : IViewAppBase {

    fun onUpdateCertResult(items: NetResult<Any>?)

    fun onCompleteInfoResult(items: NetResult<Any>?)

    fun onQueryopen(items: NetResult<QueryopenResult>?)

    fun onUploadReal(items: NetResult<YingXiangSN>?)

    fun onOcrReSult(items: UpLoadCreditResultEntityInfo?)

    fun onUploadPhotoReSult(items: UpLoadCreditResultEntityInfo?)

    fun onCommitCredential(item: CredentialCommitEntityInfo?)

    fun onCommitCredentialFailed(item: String?)
}
