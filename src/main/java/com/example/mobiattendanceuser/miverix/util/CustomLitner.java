/*
 * Contract for reporting an operation's outcome as a success or failure message.
 */
package com.example.mobiattendanceuser.miverix.util;

public interface CustomLitner {

    void onSucess(String success);

    void onFail(String success);
}
