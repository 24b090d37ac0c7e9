package com.example.mobiattendanceuser.miverix.expand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.example.mobiattendanceuser.R;

import java.util.List;

/**
 * Shows dates as collapsible groups, each holding its time entries.
 */
public class AlarmAdapter extends ExpandableRecyclerAdapter<AlarmDate, AlarmTime, DateViewHolder, TimeViewHolder> {
    private static final int PARENT_NORMAL = 1;
    /**
     * Parent and child view types must differ, because isParentViewType tells them apart by this
     * value alone.
     */
    private static final int CHILD_NORMAL = 3;

    private LayoutInflater mInflater;
    private List<AlarmDate> mRecipeList;
    /**
     * Kept so child rows can resolve colors and start the map activity.
     */
    private Context mContaxt;

    public AlarmAdapter(Context context, List<AlarmDate> recipeList) {
        super(recipeList);
        mRecipeList = recipeList;
        mContaxt    =   context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public DateViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        View recipeView = mInflater.inflate(R.layout.date_view, parentViewGroup, false);
        return new DateViewHolder(recipeView);
    }

    @Override
    public TimeViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View ingredientView = mInflater.inflate(R.layout.time_view, childViewGroup, false);
        return new TimeViewHolder(ingredientView);
    }

    @Override
    public void onBindParentViewHolder(DateViewHolder dateViewHolder, int parentPosition, AlarmDate recipe) {
        dateViewHolder.bind(recipe);
    }

    @Override
    public void onBindChildViewHolder(TimeViewHolder timeViewHolder, int parentPosition, int childPosition, AlarmTime ingredient) {
        timeViewHolder.bind(ingredient, mContaxt);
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
        // Must agree with getParentViewType, or parent rows would be built as child views.
        return viewType == PARENT_NORMAL;
    }
}
