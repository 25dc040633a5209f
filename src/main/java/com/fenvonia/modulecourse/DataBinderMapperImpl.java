/*
 * Maps this module's fourteen layout resources to their binding classes and back. getDataBinder
 * turns a layout resource id into a local code from 1 to 14 through INTERNAL_LAYOUT_ID_LOOKUP,
 * then checks the view's tag and builds the matching binding. getLayoutId goes the other way, from
 * tag string to resource id, through InnerLayoutIdLookup. Layouts absent from these tables give
 * null or 0 here, and collectDependencies returns the mappers of three other libraries. The two
 * tables and the switch must list the same layouts under the same names, or the two directions
 * disagree.
 */
package com.fenvonia.modulecourse;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvonia.modulecourse.databinding.ActivityGatherRefScBindingImpl;
import com.fenvonia.modulecourse.databinding.ActivitySubmitFeedbakBindingImpl;
import com.fenvonia.modulecourse.databinding.ActivityTeachingListBindingImpl;
import com.fenvonia.modulecourse.databinding.ActivityViewFeedbackBindingImpl;
import com.fenvonia.modulecourse.databinding.CourseItemFooterBindingImpl;
import com.fenvonia.modulecourse.databinding.FragmentClassCourseV2BindingImpl;
import com.fenvonia.modulecourse.databinding.FragmentExperienceShareBindingImpl;
import com.fenvonia.modulecourse.databinding.FragmentScNewsListBindingImpl;
import com.fenvonia.modulecourse.databinding.ItemClassCourseV2BindingImpl;
import com.fenvonia.modulecourse.databinding.ItemScNewsBindingImpl;
import com.fenvonia.modulecourse.databinding.ItemScNewsCategoryBindingImpl;
import com.fenvonia.modulecourse.databinding.ItemTagBindingImpl;
import com.fenvonia.modulecourse.databinding.ItemTeachingBindingImpl;
import com.fenvonia.modulecourse.databinding.ItemYearCoursesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout that is not listed here.
   */
  private static final int LAYOUT_ACTIVITYGATHERREFSC = 1;

  private static final int LAYOUT_ACTIVITYSUBMITFEEDBAK = 2;

  private static final int LAYOUT_ACTIVITYTEACHINGLIST = 3;

  private static final int LAYOUT_ACTIVITYVIEWFEEDBACK = 4;

  private static final int LAYOUT_COURSEITEMFOOTER = 5;

  private static final int LAYOUT_FRAGMENTCLASSCOURSEV2 = 6;

  private static final int LAYOUT_FRAGMENTEXPERIENCESHARE = 7;

  private static final int LAYOUT_FRAGMENTSCNEWSLIST = 8;

  private static final int LAYOUT_ITEMCLASSCOURSEV2 = 9;

  private static final int LAYOUT_ITEMSCNEWS = 10;

  private static final int LAYOUT_ITEMSCNEWSCATEGORY = 11;

  private static final int LAYOUT_ITEMTAG = 12;

  private static final int LAYOUT_ITEMTEACHING = 13;

  private static final int LAYOUT_ITEMYEARCOURSES = 14;

  /**
   * Sized for the fourteen entries added in the static block; any id not added reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each resource id gets a distinct code, which the switch in getDataBinder uses as its case
    // label.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gather_ref_sc, LAYOUT_ACTIVITYGATHERREFSC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_feedbak, LAYOUT_ACTIVITYSUBMITFEEDBAK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teaching_list, LAYOUT_ACTIVITYTEACHINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_feedback, LAYOUT_ACTIVITYVIEWFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_footer, LAYOUT_COURSEITEMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_course_v2, LAYOUT_FRAGMENTCLASSCOURSEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_experience_share, LAYOUT_FRAGMENTEXPERIENCESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sc_news_list, LAYOUT_FRAGMENTSCNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_course_v2, LAYOUT_ITEMCLASSCOURSEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sc_news, LAYOUT_ITEMSCNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sc_news_category, LAYOUT_ITEMSCNEWSCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag, LAYOUT_ITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teaching, LAYOUT_ITEMTEACHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_year_courses, LAYOUT_ITEMYEARCOURSES);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_tag maps to 12, so only a view tagged "layout/item_tag_0" yields an
    // ItemTagBindingImpl; an id that is not in the table maps to 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view without a tag cannot be matched to a layout, so the call throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: an exact tag match builds that layout's binding, and any
      // other tag throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGATHERREFSC: {
          // "layout/activity_gather_ref_sc_0" is the only accepted tag here; any other value, a
          // tag from another layout included, falls through to the throw.
          if ("layout/activity_gather_ref_sc_0".equals(tag)) {
            return new ActivityGatherRefScBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gather_ref_sc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITFEEDBAK: {
          if ("layout/activity_submit_feedbak_0".equals(tag)) {
            return new ActivitySubmitFeedbakBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_feedbak is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHINGLIST: {
          if ("layout/activity_teaching_list_0".equals(tag)) {
            return new ActivityTeachingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teaching_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWFEEDBACK: {
          if ("layout/activity_view_feedback_0".equals(tag)) {
            return new ActivityViewFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEITEMFOOTER: {
          if ("layout/course_item_footer_0".equals(tag)) {
            return new CourseItemFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_item_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSCOURSEV2: {
          if ("layout/fragment_class_course_v2_0".equals(tag)) {
            return new FragmentClassCourseV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_course_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPERIENCESHARE: {
          if ("layout/fragment_experience_share_0".equals(tag)) {
            return new FragmentExperienceShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_experience_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCNEWSLIST: {
          if ("layout/fragment_sc_news_list_0".equals(tag)) {
            return new FragmentScNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sc_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSCOURSEV2: {
          if ("layout/item_class_course_v2_0".equals(tag)) {
            return new ItemClassCourseV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_course_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCNEWS: {
          if ("layout/item_sc_news_0".equals(tag)) {
            return new ItemScNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sc_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCNEWSCATEGORY: {
          if ("layout/item_sc_news_category_0".equals(tag)) {
            return new ItemScNewsCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sc_news_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAG: {
          if ("layout/item_tag_0".equals(tag)) {
            return new ItemTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEACHING: {
          if ("layout/item_teaching_0".equals(tag)) {
            return new ItemTeachingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_teaching is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYEARCOURSES: {
          if ("layout/item_year_courses_0".equals(tag)) {
            return new ItemYearCoursesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_year_courses is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A listed layout whose first view has no tag throws;
      // otherwise the method returns null for every layout, since none is matched to a binding
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without reaching the map.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_tag_0" gives R.layout.item_tag, while any tag missing from the map,
    // one without the _0 suffix included, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0, so unknown ids return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below, the androidx base adapters mapper first.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvonia.extra.http.DataBinderMapperImpl());
    result.add(new com.fenvonia.libraryextra.DataBinderMapperImpl());
    return result;
  }

  /**
   * Filled on first use of convertBrIdToString, since a nested class's static block runs only when
   * that class is first accessed.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is _all, the same value as BR._all.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string; its keys must equal the tags tested
   * in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Filled on first use of getLayoutId, with one entry for each of the fourteen layouts.
      sKeys.put("layout/activity_gather_ref_sc_0", R.layout.activity_gather_ref_sc);
      sKeys.put("layout/activity_submit_feedbak_0", R.layout.activity_submit_feedbak);
      sKeys.put("layout/activity_teaching_list_0", R.layout.activity_teaching_list);
      sKeys.put("layout/activity_view_feedback_0", R.layout.activity_view_feedback);
      sKeys.put("layout/course_item_footer_0", R.layout.course_item_footer);
      sKeys.put("layout/fragment_class_course_v2_0", R.layout.fragment_class_course_v2);
      sKeys.put("layout/fragment_experience_share_0", R.layout.fragment_experience_share);
      sKeys.put("layout/fragment_sc_news_list_0", R.layout.fragment_sc_news_list);
      sKeys.put("layout/item_class_course_v2_0", R.layout.item_class_course_v2);
      sKeys.put("layout/item_sc_news_0", R.layout.item_sc_news);
      sKeys.put("layout/item_sc_news_category_0", R.layout.item_sc_news_category);
      sKeys.put("layout/item_tag_0", R.layout.item_tag);
      sKeys.put("layout/item_teaching_0", R.layout.item_teaching);
      sKeys.put("layout/item_year_courses_0", R.layout.item_year_courses);
    }
  }
}
