/*
 * Callback for reporting approve or disapprove actions on a DataPending item.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.pending_notification

import com.miverix.kotlinmvvm.model.DataPending

interface PNlistmer {
    fun onApproveClick(data: DataPending)
    fun onDissApproveClick(data: DataPending)

}
