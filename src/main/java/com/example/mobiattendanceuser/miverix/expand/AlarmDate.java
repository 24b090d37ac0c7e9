/*
 * Groups the times under one date label and hands them to the expandable list as its children;
 * each date starts collapsed. getTime reads straight from the list passed in, so an index outside
 * it throws.
 */
package com.example.mobiattendanceuser.miverix.expand;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

public class AlarmDate implements Parent<AlarmTime> {
    private String mName;
    private List<AlarmTime> mTimes;

    public AlarmDate(String name, List<AlarmTime> times) {
        mName = name;
        mTimes = times;
    }

    public String getName() {
        return mName;
    }

    @Override
    public List<AlarmTime> getChildList() {
        return mTimes;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    public AlarmTime getTime(int position) {
        return mTimes.get(position);
    }
}
