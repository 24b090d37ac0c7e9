/*
 * Callback a letter row uses to report which letter was tapped.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead

import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.LetterHeadData

interface IetterHead {

    fun onLetterClick(letter : LetterHeadData)
}
