/*
 * Declares an empty type with no fields or methods, holding no data.
 */
package com.example.mobiattendanceuser.miverix.model;

public class Car {

}
