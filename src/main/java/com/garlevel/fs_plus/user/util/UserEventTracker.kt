package com.garlevel.fs_plus.user.util

import com.garlevel.fs_plus.common.util.track.AliQtTracker
import com.garlevel.fs_plus.common.util.track.BytedanceTracker

object UserEventTracker {

    /**
     * The prizes page opened from the page with code source.
     */
    @JvmStatic
    fun trackPrizesPage(source: Int) {
        AliQtTracker.trackPrizesPage(AliQtTracker.getSourceDesc(source))
    }

    /**
     * A shared link with this promotion id brought the user in.
     */
    @JvmStatic
    fun trackPromotion(promotionId: String?) {
        BytedanceTracker.trackPromotion(promotionId)
    }

    /**
     * An invite code was bound.
     */
    @JvmStatic
    fun trackInvite(inviteCode: String?) {
        BytedanceTracker.trackInvite(inviteCode)
    }
}
