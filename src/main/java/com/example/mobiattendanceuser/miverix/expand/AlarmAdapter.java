/*
 * Feeds a list of dates, each holding its times, into an expandable RecyclerView. The library asks
 * for parent and child holders, and this adapter inflates date_view or time_view for them. Binding
 * hands each AlarmDate or AlarmTime to its holder. Every parent shares one fixed view type and
 * every child shares another, and isParentViewType is how the library tells them apart.
 */
package com.example.mobiattendanceuser.miverix.expand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.example.mobiattendanceuser.R;

import java.util.List;

public class AlarmAdapter extends ExpandableRecyclerAdapter<AlarmDate, AlarmTime, DateViewHolder, TimeViewHolder> {
    /**
     * The two values only need to differ, because isParentViewType treats only PARENT_NORMAL as a
     * parent.
     */
    private static final int PARENT_NORMAL = 1;
    private static final int CHILD_NORMAL = 3;

    private LayoutInflater mInflater;
    private List<AlarmDate> mDateList;
    /**
     * Kept for time rows, which need it to resolve colors and to start the map screen.
     */
    private Context mContaxt;

    public AlarmAdapter(Context context, List<AlarmDate> dateList) {
        super(dateList);
        mDateList = dateList;
        mContaxt    =   context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public DateViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        View dateView = mInflater.inflate(R.layout.date_view, parentViewGroup, false);
        return new DateViewHolder(dateView);
    }

    @Override
    public TimeViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View timeView = mInflater.inflate(R.layout.time_view, childViewGroup, false);
        return new TimeViewHolder(timeView);
    }

    @Override
    public void onBindParentViewHolder(DateViewHolder dateViewHolder, int parentPosition, AlarmDate alarmDate) {
        dateViewHolder.bind(alarmDate);
    }

    @Override
    public void onBindChildViewHolder(TimeViewHolder timeViewHolder, int parentPosition, int childPosition, AlarmTime alarmTime) {
        timeViewHolder.bind(alarmTime, mContaxt);
    }

    @Override
    public int getChildViewType(int parentPosition, int childPosition) {
        return CHILD_NORMAL;
    }

    @Override
    public int getParentViewType(int parentPosition) {
        return PARENT_NORMAL;
    }

    @Override
    public boolean isParentViewType(int viewType) {
        return viewType == PARENT_NORMAL;
    }
}
