/*
 * Looks up a content Uri's display name through the ContentResolver and returns an empty string
 * when the query gives no cursor or no rows.
 */
package com.example.mobiattendanceuser.miverix.util

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns

fun ContentResolver.getFileName(fileUri: Uri): String {
    var name = ""
    val returnCursor: Cursor? = this.query(fileUri, null, null, null, null)
    if (returnCursor != null) {
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        // Only the first row's DISPLAY_NAME is read.
        if (returnCursor.moveToFirst()) name = returnCursor.getString(nameIndex)
        returnCursor.close()
    }
    return name
}
