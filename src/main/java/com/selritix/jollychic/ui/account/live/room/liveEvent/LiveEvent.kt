/*
 * Interface with no members and an empty companion object.
 */
package com.selritix.jollychic.ui.account.live.room.liveEvent

interface LiveEvent {
    companion object
}
