// Stand-in for the borax12 MaterialDateRangePicker library (com.borax12.materialdaterangepicker),
// which no registry serves: own code written from this app's calls, which use only the listener
// type.
package com.borax12.materialdaterangepicker.time;

public class TimePickerDialog {

    /** Hears a chosen time range: start hour and minute, then end hour and minute. */
    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int hourOfDayEnd, int minuteEnd);
    }
}
