/*
 * Runs six wallet model requests and hands each result to the IViewUploadResult view: OCR upload
 * of multipart parts, credential commit, open-status query, info completion, certificate update
 * and face photo upload. Every method builds the same chain: it takes the model's Observable,
 * composes it with RxTransformer.io2main(), turns the loading indicator on at subscribe and off in
 * doFinally, then subscribes a DataDisposeObserver built with this presenter. The methods share no
 * state beyond the model and the view, and need no order of calls among themselves. Only the
 * success and failure callbacks differ from one method to the next.
 */
package com.garlevel.fs_plus.wallet.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.NetResult
import com.garlevel.fs_plus.wallet.contract.IViewUploadResult
import com.garlevel.fs_plus.wallet.data.IWalletModel
import com.garlevel.fs_plus.wallet.data.entity.CompleteInfo
import com.garlevel.fs_plus.wallet.data.entity.CredentialCommitEntityInfo
import com.garlevel.fs_plus.wallet.data.entity.OpenAccountBody
import com.garlevel.fs_plus.wallet.data.entity.QueryopenResult
import com.garlevel.fs_plus.wallet.data.entity.RealImagePreupload
import com.garlevel.fs_plus.wallet.data.entity.ReqUpdateCert
import com.garlevel.fs_plus.wallet.data.entity.UpLoadCreditResultEntityInfo
import com.garlevel.fs_plus.wallet.data.entity.YingXiangSN
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException
import okhttp3.MultipartBody

class UploadCredentialsPresenter(private val model : IWalletModel) :
    RxBasePresenter<IViewUploadResult>(){

    fun uploadInfo(files :ArrayList<MultipartBody.Part>){
        // doFinally runs after success, error or disposal, so every showLoading(true) set at
        // subscription is followed by showLoading(false).
        model
            .uploadInfo(files)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.showLoading(true) }
            .doFinally{ view.showLoading(false) }
            .subscribe(object : DataDisposeObserver<UpLoadCreditResultEntityInfo>(this@UploadCredentialsPresenter){
                override fun onNext(t: UpLoadCreditResultEntityInfo) {
                    view.onOcrReSult(t)
                }

                // The whole DataException, which may be null, goes to the generic onLoadFailed
                // handler rather than to an OCR-specific callback.
                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun commitCredentials(mOpenAccountBody: OpenAccountBody){
        model
            .commitCredentials(mOpenAccountBody)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.showLoading(true) }
            .doFinally { view.showLoading(false) }
            .subscribe(object : DataDisposeObserver<CredentialCommitEntityInfo>(this@UploadCredentialsPresenter){
                override fun onNext(t: CredentialCommitEntityInfo) {
                    view.onCommitCredential(t)
                }

                override fun onFailure(e: DataException?) {
                    // Only the message reaches the view, and when e is null the view receives null
                    // instead of a message.
                    view.onCommitCredentialFailed(e?.msg)
                }
            })
    }

    fun queryOpen(){
        model
            .queryOpen()
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.showLoading(true) }
            .doFinally { view.showLoading(false) }
            .subscribe(object : DataDisposeObserver<NetResult<QueryopenResult>>(this@UploadCredentialsPresenter){
                override fun onNext(t: NetResult<QueryopenResult>) {
                    view.onQueryopen(t)
                }

                override fun onFailure(e: DataException?) {
                    // Failure uses the same callback as success, passing null and skipping
                    // onLoadFailed, so onQueryopen must treat null as a failed query.
                    view.onQueryopen(null)
                }
            })
    }

    fun completeinfo(info: CompleteInfo){
        model
            .completeinfo(info)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.showLoading(true) }
            .doFinally { view.showLoading(false) }
            .subscribe(object : DataDisposeObserver<NetResult<Any>>(this@UploadCredentialsPresenter){
                override fun onNext(t: NetResult<Any>) {
                    // The whole NetResult is forwarded, so the view decides from its contents
                    // whether completion succeeded.
                    view.onCompleteInfoResult(t)
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun updateCert(info: ReqUpdateCert){
        model
            .updatecert(info)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.showLoading(true) }
            .doFinally { view.showLoading(false) }
            .subscribe(object : DataDisposeObserver<NetResult<Any>>(this@UploadCredentialsPresenter){
                override fun onNext(t: NetResult<Any>) {
                    // As in completeinfo, the NetResult is passed on unchanged for the view to
                    // interpret.
                    view.onUpdateCertResult(t)
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                }
            })
    }


    //上传人脸
    fun onUploadRealPhoto(mRealImagePreupload: RealImagePreupload){
        model
            .uploadRealPhoto(mRealImagePreupload)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.showLoading(true) }
            .doFinally { view.showLoading(false) }
            .subscribe(object : DataDisposeObserver<NetResult<YingXiangSN>>(this@UploadCredentialsPresenter){
                override fun onNext(t: NetResult<YingXiangSN>) {
                    view.onUploadReal(t)
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                    // After the generic error report, onUploadReal(null) tells the face upload
                    // flow that no YingXiangSN result came back.
                    view.onUploadReal(null)
                }
            })
    }
}
