/*
 * Signs user 102 in through Screens.signIn, opens HolidayList, and checks once the adapter holds
 * five rows: the header label, the first row's date and name, and the last row's name, each read
 * through Screens.row.
 */
package com.example.mobiattendanceuser.miverix.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.AppTest;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The organisation's holidays, in date order. */
@RunWith(RobolectricTestRunner.class)
public class HolidayListTest extends AppTest {

    @Test
    public void showsTheHolidaysOfTheOrganisation() {
        Screens.signIn(server, "102");
        // what the dashboard's menu sends
        HolidayList holidays = launch(new Intent(RuntimeEnvironment.getApplication(), HolidayList.class));
        RecyclerView list = holidays.findViewById(R.id.holiday_list);
        // The adapter is set only once the holidays arrive, so both the null check and the count
        // of five are needed.
        waitFor("the holidays", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // findViewById on the activity returns the first tvDate in the view tree, which is the
        // header's "Date" and not a row's date.
        assertEquals("Date", ((TextView) holidays.findViewById(R.id.tvDate)).getText().toString());
        assertEquals("26/01/2026", text(list, 0, R.id.tvDate));
        assertEquals("Republic Day", text(list, 0, R.id.tvHolidayName));
        assertEquals("Diwali", text(list, 4, R.id.tvHolidayName));
    }

    /**
     * Reads a TextView inside the row that Screens.row returns for the given position.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) Screens.row(list, row).findViewById(id)).getText().toString();
    }
}
