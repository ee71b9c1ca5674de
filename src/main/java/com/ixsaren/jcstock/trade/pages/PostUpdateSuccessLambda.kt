/*
 * Ignores its timestamp argument and posts a new UpdateSuccessEvent on the default EventBus.
 */
package com.ixsaren.jcstock.trade.pages

import com.ixsaren.jcstock.event.UpdateSuccessEvent
import org.greenrobot.eventbus.EventBus

internal object PostUpdateSuccessLambda : (Long?) -> Unit {
    override fun invoke(timeMillis: Long?) {
        EventBus.getDefault().post(UpdateSuccessEvent())
    }
}
