/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.example.mobiattendanceuser.miverix.fcmpushnotification;

public class MyFirebaseInstanceIDService
{
}
