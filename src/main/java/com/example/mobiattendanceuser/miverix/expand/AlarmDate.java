package com.example.mobiattendanceuser.miverix.expand;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

/**
 * One date group. The list passed in is stored by reference, so later changes to it show in the
 * group.
 */
public class AlarmDate implements Parent<AlarmTime> {
    private String mName;
    private List<AlarmTime> mIngredients;

    public AlarmDate(String name, List<AlarmTime> ingredients) {
        mName = name;
        mIngredients = ingredients;
    }

    public String getName() {
        return mName;
    }

    @Override
    public List<AlarmTime> getChildList() {
        return mIngredients;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every group starts collapsed.
        return false;
    }

    public AlarmTime getIngredient(int position) {
        return mIngredients.get(position);
    }
}
