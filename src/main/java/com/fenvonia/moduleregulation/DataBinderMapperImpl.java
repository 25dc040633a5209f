/*
 * Maps layout resources and view tags to the generated binding classes for three layouts in this
 * module. getDataBinder first turns the resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before it builds the matching
 * binding. getLayoutId does the reverse, going from tag to resource id. convertBrIdToString reads
 * the BR name table. collectDependencies lists the mappers of the libraries this module uses.
 */
package com.fenvonia.moduleregulation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvonia.moduleregulation.databinding.ActivityAreaPeopleManageV2BindingImpl;
import com.fenvonia.moduleregulation.databinding.FragmentAreaPendingReviewBindingImpl;
import com.fenvonia.moduleregulation.databinding.FragmentReviewRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not a
   * layout of this module".
   */
  private static final int LAYOUT_ACTIVITYAREAPEOPLEMANAGEV2 = 1;

  private static final int LAYOUT_FRAGMENTAREAPENDINGREVIEW = 2;

  private static final int LAYOUT_FRAGMENTREVIEWRECORD = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_area_people_manage_v2, LAYOUT_ACTIVITYAREAPEOPLEMANAGEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_area_pending_review, LAYOUT_FRAGMENTAREAPENDINGREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_record, LAYOUT_FRAGMENTREVIEWRECORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module gives 0 here and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is written into the inflated root view by the data-binding layout processing, so a
      // null tag means the view was not inflated from a binding layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAREAPEOPLEMANAGEV2: {
          // Only the "_0" tag variant is accepted; a tag that is present but different throws
          // IllegalArgumentException rather than returning null.
          if ("layout/activity_area_people_manage_v2_0".equals(tag)) {
            return new ActivityAreaPeopleManageV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_area_people_manage_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAREAPENDINGREVIEW: {
          if ("layout/fragment_area_pending_review_0".equals(tag)) {
            return new FragmentAreaPendingReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_area_pending_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREVIEWRECORD: {
          if ("layout/fragment_review_record_0".equals(tag)) {
            return new FragmentReviewRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review_record is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the three layouts has a case here, so even with a known layout and a tag the
      // method returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Any unknown tag, like a null tag, yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds the base-adapter mapper and the two library mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvonia.extra.http.DataBinderMapperImpl());
    result.add(new com.fenvonia.libraryextra.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holders are initialized only on their first access, so these tables are built lazily.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_area_people_manage_v2_0", R.layout.activity_area_people_manage_v2);
      sKeys.put("layout/fragment_area_pending_review_0", R.layout.fragment_area_pending_review);
      sKeys.put("layout/fragment_review_record_0", R.layout.fragment_review_record);
    }
  }
}
