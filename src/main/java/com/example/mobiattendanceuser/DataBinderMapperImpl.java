/*
 * Turns a layout resource id and a root view into the binding class for one of the app's eight
 * data-bound layouts. The layout id is first mapped to a local code from 1 to 8. The root view's
 * tag must then read "layout/<name>_0" before the matching BindingImpl is built. getLayoutId works
 * the other way, from such a tag string back to the layout id, and convertBrIdToString turns a BR
 * number into its name. collectDependencies adds the library's base-adapters mapper as this
 * mapper's one dependency.
 */
package com.example.mobiattendanceuser;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.mobiattendanceuser.databinding.ActivityExampleBindingImpl;
import com.example.mobiattendanceuser.databinding.ActivityLetterHeadListBindingImpl;
import com.example.mobiattendanceuser.databinding.ActivityPendingLeaveBindingImpl;
import com.example.mobiattendanceuser.databinding.ActivityTestingctivityBindingImpl;
import com.example.mobiattendanceuser.databinding.RowApproveDisapproveBindingImpl;
import com.example.mobiattendanceuser.databinding.RowLetterheadBindingImpl;
import com.example.mobiattendanceuser.databinding.RowTotalkmBindingImpl;
import com.example.mobiattendanceuser.databinding.ToatalKilometerFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here must appear in three places that are kept in step:
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder, and InnerLayoutIdLookup. A layout added to
 * only one or two of them resolves in one direction but not the other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYEXAMPLE = 1;

  private static final int LAYOUT_ACTIVITYLETTERHEADLIST = 2;

  private static final int LAYOUT_ACTIVITYPENDINGLEAVE = 3;

  private static final int LAYOUT_ACTIVITYTESTINGCTIVITY = 4;

  private static final int LAYOUT_ROWAPPROVEDISAPPROVE = 5;

  private static final int LAYOUT_ROWLETTERHEAD = 6;

  private static final int LAYOUT_ROWTOTALKM = 7;

  private static final int LAYOUT_TOATALKILOMETERFRAGMENT = 8;

  /**
   * Keys are R.layout ids and values are the local codes above. The capacity of 8 matches the
   * eight entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_example, LAYOUT_ACTIVITYEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_letter_head_list, LAYOUT_ACTIVITYLETTERHEADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pending_leave, LAYOUT_ACTIVITYPENDINGLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_testingctivity, LAYOUT_ACTIVITYTESTINGCTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_approve_disapprove, LAYOUT_ROWAPPROVEDISAPPROVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_letterhead, LAYOUT_ROWLETTERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_totalkm, LAYOUT_ROWTOTALKM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toatal_kilometer_fragment, LAYOUT_TOATALKILOMETERFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.row_totalkm gives 7, and the LAYOUT_ROWTOTALKM case is chosen. A layout id
    // with no entry gives 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag, a root view cannot be matched to its layout, so it fails with a
      // RuntimeException before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its own layout. Any other tag, for example
      // one with a different numeric suffix, throws IllegalArgumentException naming the layout and
      // the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEXAMPLE: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // match and is never cast.
          if ("layout/activity_example_0".equals(tag)) {
            return new ActivityExampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_example is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLETTERHEADLIST: {
          if ("layout/activity_letter_head_list_0".equals(tag)) {
            return new ActivityLetterHeadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_letter_head_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPENDINGLEAVE: {
          if ("layout/activity_pending_leave_0".equals(tag)) {
            return new ActivityPendingLeaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pending_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTINGCTIVITY: {
          if ("layout/activity_testingctivity_0".equals(tag)) {
            return new ActivityTestingctivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_testingctivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWAPPROVEDISAPPROVE: {
          if ("layout/row_approve_disapprove_0".equals(tag)) {
            return new RowApproveDisapproveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_approve_disapprove is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLETTERHEAD: {
          if ("layout/row_letterhead_0".equals(tag)) {
            return new RowLetterheadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_letterhead is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTOTALKM: {
          if ("layout/row_totalkm_0".equals(tag)) {
            return new RowTotalkmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_totalkm is invalid. Received: " + tag);
        }
        case  LAYOUT_TOATALKILOMETERFRAGMENT: {
          if ("layout/toatal_kilometer_fragment_0".equals(tag)) {
            return new ToatalKilometerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toatal_kilometer_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null means the layout id is not one of the eight mapped here.
    return null;
  }

  /**
   * This overload takes several root views for a single layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No case here builds a binding from several root
      // views, so this method returns null unless the tag is missing, in which case it throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Looks up the exact tag string: "layout/row_letterhead_0" gives R.layout.row_letterhead. An
    // unknown tag, or one with a different suffix, gives 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 12, so an unknown id gives null rather
    // than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The androidx base-adapters mapper is the only dependency. A new list is built on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The static table is built only when convertBrIdToString first touches this nested class,
   * because a class is initialized on first use. Its 13 entries must match the constants in BR,
   * number for number.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "age");
      sKeys.put(2, "lAdapter");
      sKeys.put(3, "lertterList");
      sKeys.put(4, "letterItem");
      sKeys.put(5, "listenr");
      sKeys.put(6, "name");
      sKeys.put(7, "pList");
      sKeys.put(8, "pendingList");
      sKeys.put(9, "pendingObj");
      sKeys.put(10, "pnLisnter");
      sKeys.put(11, "tkmObj");
      sKeys.put(12, "tst");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string and also built on the first
   * getLayoutId call. Each key is the exact tag that the matching getDataBinder case accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_example_0", com.example.mobiattendanceuser.R.layout.activity_example);
      sKeys.put("layout/activity_letter_head_list_0", com.example.mobiattendanceuser.R.layout.activity_letter_head_list);
      sKeys.put("layout/activity_pending_leave_0", com.example.mobiattendanceuser.R.layout.activity_pending_leave);
      sKeys.put("layout/activity_testingctivity_0", com.example.mobiattendanceuser.R.layout.activity_testingctivity);
      sKeys.put("layout/row_approve_disapprove_0", com.example.mobiattendanceuser.R.layout.row_approve_disapprove);
      sKeys.put("layout/row_letterhead_0", com.example.mobiattendanceuser.R.layout.row_letterhead);
      sKeys.put("layout/row_totalkm_0", com.example.mobiattendanceuser.R.layout.row_totalkm);
      sKeys.put("layout/toatal_kilometer_fragment_0", com.example.mobiattendanceuser.R.layout.toatal_kilometer_fragment);
    }
  }
}
