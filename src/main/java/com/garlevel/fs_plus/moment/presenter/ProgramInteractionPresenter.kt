/*
 * Handles program screen requests against ITimelineModel: frequency detail, the frequency list, a
 * program's timeline category with its ad banners, and checking in to a program. Each call
 * subscribes through io2main and reports failures through onLoadFailed. Most calls pair
 * doOnSubscribe with doFinally, so a loading indicator turns on at subscription and clears on both
 * success and failure. loadCategoryInfo and checkInProgram write their results into the
 * ProgramInfo they are given, so the caller's object sees the changes.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.moment.contract.IViewProgramInteraction
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.AdBannerInfo
import com.garlevel.fs_plus.moment.data.entity.CheckInResult
import com.garlevel.fs_plus.moment.data.entity.FrequencyInfo
import com.garlevel.fs_plus.moment.data.entity.ProgramInfo
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class ProgramInteractionPresenter(
    private val model: ITimelineModel
) : RxBasePresenter<IViewProgramInteraction>() {

    fun loadFrequencyDetail(fmId: Long) {
        model.getFrequencyDetail(fmId)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.showRefreshing(true) }
            .doFinally { view.showRefreshing(false) }
            .subscribe(object : DataDisposeObserver<FrequencyInfo>(this) {
                override fun onNext(t: FrequencyInfo) {
                    view.onFrequencyDetailGet(t)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    /**
     * showChoose is not used here; it is passed to the view together with the fetched list.
     */
    fun loadFrequencyList(showChoose: Boolean) {
        model.getFrequencyList()
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.onGettingFrequencyList(true) }
            .doFinally { view.onGettingFrequencyList(false) }
            .subscribe(object : DataDisposeObserver<List<FrequencyInfo>>(this) {
                override fun onNext(t: List<FrequencyInfo>) {
                    view.onShowFrequencyList(showChoose, t)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun loadCategoryInfo(token: String?, program: ProgramInfo) {
        // A category id of zero or below means there is nothing to fetch: the view gets null and
        // no request is made.
        if (program.timelineCategoryId <= 0) {
            view.onCategoryUpdate(null)
            return
        }
        model.getTimelineCategory(token, program.timelineCategoryId)
            .map {
                program.timelineCategory = it.data
                // Each ad field ends up null when the response has no advertisement block.
                program.adBanner = it.advertisement?.dataMiddleHorizontal
                // For example, two rightFloating icons become two AdBannerInfo entries, and a
                // missing list leaves adFloatBanner null.
                program.adFloatBanner =
                    it.advertisement?.rightFloating?.map { iconModel -> AdBannerInfo(iconModel) }
                program
            }
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<ProgramInfo>(this) {
                override fun onNext(t: ProgramInfo) {
                    // Passes program rather than t; after the map above, both refer to the same
                    // object.
                    view.onCategoryUpdate(program)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun checkInProgram(program: ProgramInfo) {
        model.checkInProgram(program)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.onCheckInProgram(true) }
            .doFinally { view.onCheckInProgram(false) }
            .subscribe(object : DataDisposeObserver<CheckInResult>(this) {
                override fun onNext(t: CheckInResult) {
                    // The check-in flag is set only after the model reports success, so a failed
                    // request leaves the program unchanged.
                    program.setCheckIn(true)
                    view.onCheckInSuccess(t)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }
}
