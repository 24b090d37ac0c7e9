/*
 * Checks every layout of the app, one parameterized case per public field of R.layout. Each case
 * inflates its layout under AppTheme with an inflater from a fully set-up FragmentActivity.
 * bindingClass then decides which check applies. A layout with no generated binding class is
 * looked up by the id:class pairs in LOOKED_UP. A data-binding layout goes through
 * DataBindingUtil. A view-binding layout is inflated by calling its static inflate method.
 */
package com.example.mobiattendanceuser;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every layout inflates under the app's theme with the views its code needs: through its binding
 * class where there is one (bind fails on a missing view or a wrong class), else by the ids that
 * its code looks up.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutsTest {

    /** The layouts without a binding class: the id:class pairs their code finds (a bare class is in android.widget). */
    private static final Map<String, String> LOOKED_UP = Map.ofEntries(
            Map.entry("absence_report", "tvTitle:TextView tvTotal:TextView edtEmpName:EditText edtStartDate:EditText edtEndDate:EditText btnSubmit:Button record_list:androidx.recyclerview.widget.RecyclerView sp_emp:com.toptoche.searchablespinnerlibrary.SearchableSpinner"),
            Map.entry("activity_circular", "tvTitle:TextView userList:androidx.recyclerview.widget.RecyclerView"),
            Map.entry("activity_contact_us", "tvToEmailID:TextView edtFromEmail:EditText edtSubjectEmail:EditText edtEmailMessage:EditText btnSend:Button"),
            Map.entry("dailog_remark", "imageView:ImageView layRemark:LinearLayout btnSubmit:Button"),
            Map.entry("dailog_wfh_date", "edtStartDate:EditText edtEndDate:EditText btnSubmit:Button"),
            Map.entry("daiog_absence", "rgAbsence:RadioGroup rbCasual:RadioButton rbSick:RadioButton rbEarned:RadioButton rbCompensatory:RadioButton rbNoleave:RadioButton rbDebitSalry:RadioButton btnCancel:Button btnSubmit:Button"),
            Map.entry("forgot_password", "edtEmail:EditText btnSend:Button btnCancel:Button"),
            Map.entry("fragment_attendance_count", "tvTitle:TextView tvTotal:TextView edtStartDate:EditText edtEndDate:EditText btnSubmit:Button etteam:EditText etlocation:EditText record_list:androidx.recyclerview.widget.RecyclerView"),
            Map.entry("fragment_blank", "tvTitle:TextView tvTotal:TextView edtEmpName:EditText edtStartDate:EditText edtEndDate:EditText btnSubmit:Button record_list:androidx.recyclerview.widget.RecyclerView sp_emp:com.toptoche.searchablespinnerlibrary.SearchableSpinner"),
            Map.entry("fragment_latecommer", "tvnodata:TextView tvHeading:TextView tvDate:TextView layNodata:LinearLayout edtEmployee:EditText edDate:EditText edtStartDate:EditText edtEndDate:EditText btnSubmit:Button etteam:EditText etlocation:EditText record_list:androidx.recyclerview.widget.RecyclerView edtSearch:androidx.appcompat.widget.AppCompatEditText"),
            Map.entry("fragment_movement_record", "tvTitle:TextView tvTotal:TextView edtEmpName:EditText edtStartDate:EditText edtEndDate:EditText btnSubmit:Button record_list:androidx.recyclerview.widget.RecyclerView sp_emp:com.toptoche.searchablespinnerlibrary.SearchableSpinner"),
            Map.entry("fragment_night_alaram_record", "recyclerview:androidx.recyclerview.widget.RecyclerView tvTitle:TextView tvDate:TextView tvNightAlarm:TextView edtEmpName:EditText edtStartDate:EditText edtEndDate:EditText btnSubmit:Button sp_emp:com.toptoche.searchablespinnerlibrary.SearchableSpinner"));

    /**
     * The "{0}" name labels each case with its layout name, so a failure names the layout.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> layouts() {
        List<Object[]> layouts = new ArrayList<>();
        // Every public field counts, so a newly added layout becomes a case with no change here.
        for (Field field : R.layout.class.getFields()) {
            layouts.add(new Object[]{field.getName()});
        }
        return layouts;
    }

    private final String layout;

    public LayoutsTest(String layout) {
        this.layout = layout;
    }

    @Test
    public void inflatesWithTheViewsItsCodeNeeds() throws Throwable {
        // An activity's inflater, which also places the <fragment> tags of the map layouts.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                Robolectric.buildActivity(FragmentActivity.class).setup().get(), R.style.AppTheme));
        // Reads the layout's resource id from the static field with the same name.
        int id = R.layout.class.getField(layout).getInt(null);
        Class<?> binding = bindingClass();
        if (binding == null) {
            // Inflates with no parent and without attaching, so the root is the layout's own top
            // view.
            View root = inflater.inflate(id, null, false);
            // A layout missing from LOOKED_UP yields "", which splits to a single empty string.
            // The isEmpty check below then skips it, so such a layout only has to inflate.
            for (String view : LOOKED_UP.getOrDefault(layout, "").split(" ", -1)) {
                if (!view.isEmpty()) {
                    // For example, "tvTitle:TextView" splits into the id "tvTitle" and the class
                    // "TextView".
                    String[] idAndClass = view.split(":");
                    // If the id is not in R.id, getField throws NoSuchFieldException and the case
                    // fails. A null result fails at the assertion below.
                    View found = root.findViewById(R.id.class.getField(idAndClass[0]).getInt(null));
                    assertNotNull(idAndClass[0], found);
                    // A bare name such as "TextView" becomes "android.widget.TextView"; a dotted
                    // name is used as it stands.
                    String type = idAndClass[1].contains(".") ? idAndClass[1] : "android.widget." + idAndClass[1];
                    assertTrue(idAndClass[0] + " is a " + type, Class.forName(type).isInstance(found));
                }
            }
        } else if (ViewDataBinding.class.isAssignableFrom(binding)) {
            // DataBindingUtil returns the generated binding for the layout, and the case checks
            // that it is the expected class.
            assertTrue(binding.isInstance(DataBindingUtil.inflate(inflater, id, null, false)));
        } else {
            try {
                // Generated view-binding classes have a static inflate(LayoutInflater, ViewGroup,
                // boolean). Their bind step throws when a required view is missing or has the
                // wrong class.
                binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, null, false);
            } catch (InvocationTargetException e) {
                // Rethrows the cause so the report shows the binding's own error rather than the
                // reflection wrapper.
                throw e.getCause();
            }
        }
    }

    /** The binding class named after the layout, or null. */
    private Class<?> bindingClass() {
        // Generated bindings live in the databinding subpackage of the package that holds R.
        StringBuilder name = new StringBuilder(R.class.getPackage().getName() + ".databinding.");
        // Converts snake case to upper camel case: "fragment_blank" becomes "FragmentBlank" and
        // then "FragmentBlankBinding".
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return Class.forName(name.append("Binding").toString());
        } catch (ClassNotFoundException e) {
            // A null result sends the case to the LOOKED_UP checks.
            return null;
        }
    }
}
