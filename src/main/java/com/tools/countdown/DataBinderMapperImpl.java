/*
 * Turns layout resource ids and root-view tag strings into concrete binding objects for the app's
 * 44 data-bound layouts. A static SparseIntArray first maps each R.layout id to a small local
 * constant from 1 to 44. getDataBinder switches on that constant, then checks that the root view's
 * tag is exactly "layout/<name>_0" before constructing the matching BindingImpl. getLayoutId works
 * the other way, from a tag string back to an R.layout id, through a HashMap held in a nested
 * holder class. collectDependencies and convertBrIdToString supply the other mappers and the BR id
 * names that the data binding runtime asks for.
 */
package com.tools.countdown;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.memohkfy.handnote.R;
import com.tools.countdown.databinding.ActivityAboutUsBindingImpl;
import com.tools.countdown.databinding.ActivityAddClockBindingImpl;
import com.tools.countdown.databinding.ActivityAddLabelBindingImpl;
import com.tools.countdown.databinding.ActivityAddMemoDiaryBindingImpl;
import com.tools.countdown.databinding.ActivityAddNoteBindingImpl;
import com.tools.countdown.databinding.ActivityAddTodoBindingImpl;
import com.tools.countdown.databinding.ActivityDefaultNoteBindingImpl;
import com.tools.countdown.databinding.ActivityFeedbackBindingImpl;
import com.tools.countdown.databinding.ActivityMainBindingImpl;
import com.tools.countdown.databinding.ActivityManageLabelBindingImpl;
import com.tools.countdown.databinding.ActivityMemoDiaryDetailBindingImpl;
import com.tools.countdown.databinding.ActivityNoteSearchBindingImpl;
import com.tools.countdown.databinding.ActivityScheduleAddBindingImpl;
import com.tools.countdown.databinding.ActivitySmsLoginBindingImpl;
import com.tools.countdown.databinding.ActivitySplashBindingImpl;
import com.tools.countdown.databinding.ActivityVipBindingImpl;
import com.tools.countdown.databinding.ActivityWxBindingImpl;
import com.tools.countdown.databinding.DialogAddLabelBindingImpl;
import com.tools.countdown.databinding.DialogCommonBindingImpl;
import com.tools.countdown.databinding.DialogCreateScheduleBindingImpl;
import com.tools.countdown.databinding.DialogGuideBindingImpl;
import com.tools.countdown.databinding.DialogLabelMoreBindingImpl;
import com.tools.countdown.databinding.DialogMemoDiaryBackgroundBindingImpl;
import com.tools.countdown.databinding.DialogMemoDiaryTextStyleBindingImpl;
import com.tools.countdown.databinding.DialogMoreActionBindingImpl;
import com.tools.countdown.databinding.DialogMoveLabelBindingImpl;
import com.tools.countdown.databinding.DialogNoteBackgroundBindingImpl;
import com.tools.countdown.databinding.DialogNoteRemindBindingImpl;
import com.tools.countdown.databinding.DialogRequestDeniedBindingImpl;
import com.tools.countdown.databinding.DialogVipBindingImpl;
import com.tools.countdown.databinding.FragmentClockBindingImpl;
import com.tools.countdown.databinding.FragmentMemoDiaryBindingImpl;
import com.tools.countdown.databinding.FragmentNoteBindingImpl;
import com.tools.countdown.databinding.FragmentScheduleBindingImpl;
import com.tools.countdown.databinding.FragmentTodoBindingImpl;
import com.tools.countdown.databinding.FragmentUserBindingImpl;
import com.tools.countdown.databinding.IncludeCommonTitleBindingImpl;
import com.tools.countdown.databinding.IncludeCommonTitleWhiteBindingImpl;
import com.tools.countdown.databinding.ItemHolidaysBindingImpl;
import com.tools.countdown.databinding.ItemHolidaysChildBindingImpl;
import com.tools.countdown.databinding.ItemPublicVacationBindingImpl;
import com.tools.countdown.databinding.ItemPublicVacationChildBindingImpl;
import com.tools.countdown.databinding.PickerviewDateBindingImpl;
import com.tools.countdown.databinding.PopupNoteFilterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout handled here appears in four places that must agree: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder and an sKeys entry. Adding or
 * renaming a layout means touching all four, or lookups for it quietly fall through to null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 and run without gaps to 44. Zero is kept free because
   * SparseIntArray.get returns 0 for a key that was never put, and getDataBinder treats 0 as "not
   * one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADDCLOCK = 2;

  private static final int LAYOUT_ACTIVITYADDLABEL = 3;

  private static final int LAYOUT_ACTIVITYADDMEMODIARY = 4;

  private static final int LAYOUT_ACTIVITYADDNOTE = 5;

  private static final int LAYOUT_ACTIVITYADDTODO = 6;

  private static final int LAYOUT_ACTIVITYDEFAULTNOTE = 7;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMANAGELABEL = 10;

  private static final int LAYOUT_ACTIVITYMEMODIARYDETAIL = 11;

  private static final int LAYOUT_ACTIVITYNOTESEARCH = 12;

  private static final int LAYOUT_ACTIVITYSCHEDULEADD = 13;

  private static final int LAYOUT_ACTIVITYSMSLOGIN = 14;

  private static final int LAYOUT_ACTIVITYSPLASH = 15;

  private static final int LAYOUT_ACTIVITYVIP = 16;

  private static final int LAYOUT_ACTIVITYWX = 17;

  private static final int LAYOUT_DIALOGADDLABEL = 18;

  private static final int LAYOUT_DIALOGCOMMON = 19;

  private static final int LAYOUT_DIALOGCREATESCHEDULE = 20;

  private static final int LAYOUT_DIALOGGUIDE = 21;

  private static final int LAYOUT_DIALOGLABELMORE = 22;

  private static final int LAYOUT_DIALOGMEMODIARYBACKGROUND = 23;

  private static final int LAYOUT_DIALOGMEMODIARYTEXTSTYLE = 24;

  private static final int LAYOUT_DIALOGMOREACTION = 25;

  private static final int LAYOUT_DIALOGMOVELABEL = 26;

  private static final int LAYOUT_DIALOGNOTEBACKGROUND = 27;

  private static final int LAYOUT_DIALOGNOTEREMIND = 28;

  private static final int LAYOUT_DIALOGREQUESTDENIED = 29;

  private static final int LAYOUT_DIALOGVIP = 30;

  private static final int LAYOUT_FRAGMENTCLOCK = 31;

  private static final int LAYOUT_FRAGMENTMEMODIARY = 32;

  private static final int LAYOUT_FRAGMENTNOTE = 33;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 34;

  private static final int LAYOUT_FRAGMENTTODO = 35;

  private static final int LAYOUT_FRAGMENTUSER = 36;

  private static final int LAYOUT_INCLUDECOMMONTITLE = 37;

  private static final int LAYOUT_INCLUDECOMMONTITLEWHITE = 38;

  private static final int LAYOUT_ITEMHOLIDAYS = 39;

  private static final int LAYOUT_ITEMHOLIDAYSCHILD = 40;

  private static final int LAYOUT_ITEMPUBLICVACATION = 41;

  private static final int LAYOUT_ITEMPUBLICVACATIONCHILD = 42;

  private static final int LAYOUT_PICKERVIEWDATE = 43;

  private static final int LAYOUT_POPUPNOTEFILTER = 44;

  /**
   * The initial capacity of 44 equals the number of put calls in the static block below, so the
   * array is sized for exactly this set of layouts. Keys are R.layout resource ids, which are
   * large ints, and values are the 1..44 constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Each line pairs a resource id with its local constant. For example, R.layout.activity_main
    // is stored with value 9, so a later get(R.layout.activity_main) returns 9 and selects the
    // LAYOUT_ACTIVITYMAIN case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.activity_add_clock, LAYOUT_ACTIVITYADDCLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.activity_add_label, LAYOUT_ACTIVITYADDLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.activity_add_memo_diary, LAYOUT_ACTIVITYADDMEMODIARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.activity_add_note, LAYOUT_ACTIVITYADDNOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.activity_add_todo, LAYOUT_ACTIVITYADDTODO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.activity_default_note, LAYOUT_ACTIVITYDEFAULTNOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.activity_manage_label, LAYOUT_ACTIVITYMANAGELABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.activity_memo_diary_detail, LAYOUT_ACTIVITYMEMODIARYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.activity_note_search, LAYOUT_ACTIVITYNOTESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.activity_schedule_add, LAYOUT_ACTIVITYSCHEDULEADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.activity_sms_login, LAYOUT_ACTIVITYSMSLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.activity_wx, LAYOUT_ACTIVITYWX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.dialog_add_label, LAYOUT_DIALOGADDLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.dialog_create_schedule, LAYOUT_DIALOGCREATESCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.dialog_guide, LAYOUT_DIALOGGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.dialog_label_more, LAYOUT_DIALOGLABELMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.dialog_memo_diary_background, LAYOUT_DIALOGMEMODIARYBACKGROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.dialog_memo_diary_text_style, LAYOUT_DIALOGMEMODIARYTEXTSTYLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.dialog_more_action, LAYOUT_DIALOGMOREACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.dialog_move_label, LAYOUT_DIALOGMOVELABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.dialog_note_background, LAYOUT_DIALOGNOTEBACKGROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.dialog_note_remind, LAYOUT_DIALOGNOTEREMIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.dialog_request_denied, LAYOUT_DIALOGREQUESTDENIED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.dialog_vip, LAYOUT_DIALOGVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.fragment_clock, LAYOUT_FRAGMENTCLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.fragment_memo_diary, LAYOUT_FRAGMENTMEMODIARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.fragment_note, LAYOUT_FRAGMENTNOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.fragment_todo, LAYOUT_FRAGMENTTODO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.include_common_title, LAYOUT_INCLUDECOMMONTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.include_common_title_white, LAYOUT_INCLUDECOMMONTITLEWHITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.item_holidays, LAYOUT_ITEMHOLIDAYS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.item_holidays_child, LAYOUT_ITEMHOLIDAYSCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.item_public_vacation, LAYOUT_ITEMPUBLICVACATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.item_public_vacation_child, LAYOUT_ITEMPUBLICVACATIONCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.pickerview_date, LAYOUT_PICKERVIEWDATE);
        // Last of 44 entries. If a layout id is left out here, getDataBinder returns null for it
        // even when a switch case exists, because the lookup yields 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.memohkfy.handnote.R.layout.popup_note_filter, LAYOUT_POPUPNOTEFILTER);
  }

  /**
   * Returns the other mappers whose layouts and ids the data binding runtime should also resolve:
   * the base adapters mapper and two library mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three add calls. Each call builds a new list and new mapper
    // instances, so nothing is shared between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.cstools.ali.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a BR field id to its name through the lazily built BrIdNameLookup holder.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so only id 0 yields a name ("_all"). Any
    // other id returns null.
    return BrIdNameLookup.sNames.get(localId);
  }

  /**
   * Builds the binding for a single inflated root view. The layoutId is a full R.layout resource
   * id, not one of the local constants.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Translates the resource id to the 1..44 switch key. For example, passing
    // R.layout.fragment_note gives 33, while an id from another module gives 0 and skips the whole
    // block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag checks. Unknown ids return null without ever reading the
    // view's tag.
    if(localizedLayoutId > 0) {
      // The root view's tag carries the "layout/<name>_0" string that identifies which layout the
      // view was inflated from. It is read once and compared in the chosen case.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error rather than as "not
      // mine". The RuntimeException stops binding here instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern. It calls equals on the literal, not on the tag, so a
      // tag of any type can be compared without a cast; a non-String or mismatched tag makes
      // equals false. The case then throws IllegalArgumentException with the received tag in the
      // message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The match is exact and case-sensitive. "layout/activity_about_us_0" constructs the
          // binding, while a tag like "layout/activity_about_us_1" or
          // "layout-land/activity_about_us_0" falls through to the throw below.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(bindingComponent, view);
          }
          // Because every case either returns or throws, no case falls through into the next one,
          // even though there are no break statements.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCLOCK: {
          if ("layout/activity_add_clock_0".equals(tag)) {
            return new ActivityAddClockBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_clock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDLABEL: {
          if ("layout/activity_add_label_0".equals(tag)) {
            return new ActivityAddLabelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDMEMODIARY: {
          if ("layout/activity_add_memo_diary_0".equals(tag)) {
            return new ActivityAddMemoDiaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_memo_diary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDNOTE: {
          if ("layout/activity_add_note_0".equals(tag)) {
            return new ActivityAddNoteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDTODO: {
          if ("layout/activity_add_todo_0".equals(tag)) {
            return new ActivityAddTodoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_todo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEFAULTNOTE: {
          if ("layout/activity_default_note_0".equals(tag)) {
            return new ActivityDefaultNoteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_default_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        // LAYOUT_ACTIVITYMAIN is constant 9. A view inflated from activity_main but tagged with
        // another layout's string ends in this exception, so the tag and the id must describe the
        // same layout.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGELABEL: {
          if ("layout/activity_manage_label_0".equals(tag)) {
            return new ActivityManageLabelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMODIARYDETAIL: {
          if ("layout/activity_memo_diary_detail_0".equals(tag)) {
            return new ActivityMemoDiaryDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_memo_diary_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTESEARCH: {
          if ("layout/activity_note_search_0".equals(tag)) {
            return new ActivityNoteSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_note_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULEADD: {
          if ("layout/activity_schedule_add_0".equals(tag)) {
            return new ActivityScheduleAddBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSLOGIN: {
          if ("layout/activity_sms_login_0".equals(tag)) {
            return new ActivitySmsLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWX: {
          if ("layout/activity_wx_0".equals(tag)) {
            return new ActivityWxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDLABEL: {
          if ("layout/dialog_add_label_0".equals(tag)) {
            return new DialogAddLabelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_label is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCREATESCHEDULE: {
          if ("layout/dialog_create_schedule_0".equals(tag)) {
            return new DialogCreateScheduleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDE: {
          if ("layout/dialog_guide_0".equals(tag)) {
            return new DialogGuideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLABELMORE: {
          if ("layout/dialog_label_more_0".equals(tag)) {
            return new DialogLabelMoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_label_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEMODIARYBACKGROUND: {
          if ("layout/dialog_memo_diary_background_0".equals(tag)) {
            return new DialogMemoDiaryBackgroundBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_memo_diary_background is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEMODIARYTEXTSTYLE: {
          if ("layout/dialog_memo_diary_text_style_0".equals(tag)) {
            return new DialogMemoDiaryTextStyleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_memo_diary_text_style is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOREACTION: {
          if ("layout/dialog_more_action_0".equals(tag)) {
            return new DialogMoreActionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_more_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOVELABEL: {
          if ("layout/dialog_move_label_0".equals(tag)) {
            return new DialogMoveLabelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_move_label is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTEBACKGROUND: {
          if ("layout/dialog_note_background_0".equals(tag)) {
            return new DialogNoteBackgroundBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_note_background is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTEREMIND: {
          if ("layout/dialog_note_remind_0".equals(tag)) {
            return new DialogNoteRemindBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_note_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREQUESTDENIED: {
          if ("layout/dialog_request_denied_0".equals(tag)) {
            return new DialogRequestDeniedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_request_denied is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIP: {
          if ("layout/dialog_vip_0".equals(tag)) {
            return new DialogVipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same rule as activities: the root view passed in must be the
        // tagged root of fragment_clock, not a child view, or the tag check fails.
        case  LAYOUT_FRAGMENTCLOCK: {
          if ("layout/fragment_clock_0".equals(tag)) {
            return new FragmentClockBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMODIARY: {
          if ("layout/fragment_memo_diary_0".equals(tag)) {
            return new FragmentMemoDiaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_memo_diary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTE: {
          if ("layout/fragment_note_0".equals(tag)) {
            return new FragmentNoteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_note is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if ("layout/fragment_schedule_0".equals(tag)) {
            return new FragmentScheduleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTODO: {
          if ("layout/fragment_todo_0".equals(tag)) {
            return new FragmentTodoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_todo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        // Both include_common_title variants have their own tag strings and binding classes. A
        // view tagged "layout/include_common_title_white_0" only matches the case at
        // LAYOUT_INCLUDECOMMONTITLEWHITE, never this one.
        case  LAYOUT_INCLUDECOMMONTITLE: {
          if ("layout/include_common_title_0".equals(tag)) {
            return new IncludeCommonTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_common_title is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECOMMONTITLEWHITE: {
          if ("layout/include_common_title_white_0".equals(tag)) {
            return new IncludeCommonTitleWhiteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_common_title_white is invalid. Received: " + tag);
        }
        // The holiday and public vacation layouts come in parent and child pairs with separate
        // constants 39 to 42, each with its own tag string.
        case  LAYOUT_ITEMHOLIDAYS: {
          if ("layout/item_holidays_0".equals(tag)) {
            return new ItemHolidaysBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_holidays is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOLIDAYSCHILD: {
          if ("layout/item_holidays_child_0".equals(tag)) {
            return new ItemHolidaysChildBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_holidays_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUBLICVACATION: {
          if ("layout/item_public_vacation_0".equals(tag)) {
            return new ItemPublicVacationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_public_vacation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUBLICVACATIONCHILD: {
          if ("layout/item_public_vacation_child_0".equals(tag)) {
            return new ItemPublicVacationChildBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_public_vacation_child is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKERVIEWDATE: {
          if ("layout/pickerview_date_0".equals(tag)) {
            return new PickerviewDateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pickerview_date is invalid. Received: " + tag);
        }
        // Constant 44, the last case. A local id outside 1..44 cannot reach the switch, because
        // INTERNAL_LAYOUT_ID_LOOKUP only stores these values.
        case  LAYOUT_POPUPNOTEFILTER: {
          if ("layout/popup_note_filter_0".equals(tag)) {
            return new PopupNoteFilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_note_filter is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP. Null here means this
    // mapper has no binding for the layout, which lets the runtime try another mapper.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id. It is the reverse of the tag check in
   * getDataBinder, and the two rely on the same "layout/<name>_0" strings.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 instead of being passed to HashMap.get. Zero serves as the "unknown
    // layout" result, as in INTERNAL_LAYOUT_ID_LOOKUP.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup triggers its static initializer, so the 44-entry map is
    // only built when this method is first called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which becomes 0; a hit is unboxed to the resource id. For example,
    // "layout/dialog_vip_0" returns the value of R.layout.dialog_vip, while "layout/dialog_vip_1"
    // returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for layouts whose inflation produces several root views. A null or empty array
   * returns null at once, before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id lookup as the single-view form. An unknown id gives 0 and goes
    // straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. A known layout whose first root view has no tag
      // throws, just as in the single-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this module has a multi-root case, so this method returns null for every input
    // that does not throw, known or not.
    return null;
  }

  /**
   * Holder class for the tag-to-layout map. Keeping the map here means Java's lazy class
   * initialization delays building it until getLayoutId first needs it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 44 gives a backing table of 64 buckets with a resize threshold of 48 at the default
     * 0.75 load factor, so the 44 puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Keys must be exactly the literals checked in getDataBinder's switch. The two tables are
      // maintained separately, so a typo in one makes getLayoutId and getDataBinder disagree about
      // the same layout.
      sKeys.put("layout/activity_about_us_0", com.memohkfy.handnote.R.layout.activity_about_us);
      sKeys.put("layout/activity_add_clock_0", com.memohkfy.handnote.R.layout.activity_add_clock);
      sKeys.put("layout/activity_add_label_0", com.memohkfy.handnote.R.layout.activity_add_label);
      sKeys.put("layout/activity_add_memo_diary_0", com.memohkfy.handnote.R.layout.activity_add_memo_diary);
      sKeys.put("layout/activity_add_note_0", com.memohkfy.handnote.R.layout.activity_add_note);
      sKeys.put("layout/activity_add_todo_0", com.memohkfy.handnote.R.layout.activity_add_todo);
      sKeys.put("layout/activity_default_note_0", com.memohkfy.handnote.R.layout.activity_default_note);
      sKeys.put("layout/activity_feedback_0", com.memohkfy.handnote.R.layout.activity_feedback);
      sKeys.put("layout/activity_main_0", com.memohkfy.handnote.R.layout.activity_main);
      sKeys.put("layout/activity_manage_label_0", com.memohkfy.handnote.R.layout.activity_manage_label);
      sKeys.put("layout/activity_memo_diary_detail_0", com.memohkfy.handnote.R.layout.activity_memo_diary_detail);
      sKeys.put("layout/activity_note_search_0", com.memohkfy.handnote.R.layout.activity_note_search);
      sKeys.put("layout/activity_schedule_add_0", com.memohkfy.handnote.R.layout.activity_schedule_add);
      sKeys.put("layout/activity_sms_login_0", com.memohkfy.handnote.R.layout.activity_sms_login);
      sKeys.put("layout/activity_splash_0", com.memohkfy.handnote.R.layout.activity_splash);
      sKeys.put("layout/activity_vip_0", com.memohkfy.handnote.R.layout.activity_vip);
      sKeys.put("layout/activity_wx_0", com.memohkfy.handnote.R.layout.activity_wx);
      sKeys.put("layout/dialog_add_label_0", com.memohkfy.handnote.R.layout.dialog_add_label);
      sKeys.put("layout/dialog_common_0", com.memohkfy.handnote.R.layout.dialog_common);
      sKeys.put("layout/dialog_create_schedule_0", com.memohkfy.handnote.R.layout.dialog_create_schedule);
      sKeys.put("layout/dialog_guide_0", com.memohkfy.handnote.R.layout.dialog_guide);
      sKeys.put("layout/dialog_label_more_0", com.memohkfy.handnote.R.layout.dialog_label_more);
      sKeys.put("layout/dialog_memo_diary_background_0", com.memohkfy.handnote.R.layout.dialog_memo_diary_background);
      sKeys.put("layout/dialog_memo_diary_text_style_0", com.memohkfy.handnote.R.layout.dialog_memo_diary_text_style);
      sKeys.put("layout/dialog_more_action_0", com.memohkfy.handnote.R.layout.dialog_more_action);
      sKeys.put("layout/dialog_move_label_0", com.memohkfy.handnote.R.layout.dialog_move_label);
      sKeys.put("layout/dialog_note_background_0", com.memohkfy.handnote.R.layout.dialog_note_background);
      sKeys.put("layout/dialog_note_remind_0", com.memohkfy.handnote.R.layout.dialog_note_remind);
      sKeys.put("layout/dialog_request_denied_0", com.memohkfy.handnote.R.layout.dialog_request_denied);
      sKeys.put("layout/dialog_vip_0", com.memohkfy.handnote.R.layout.dialog_vip);
      sKeys.put("layout/fragment_clock_0", com.memohkfy.handnote.R.layout.fragment_clock);
      sKeys.put("layout/fragment_memo_diary_0", com.memohkfy.handnote.R.layout.fragment_memo_diary);
      sKeys.put("layout/fragment_note_0", com.memohkfy.handnote.R.layout.fragment_note);
      sKeys.put("layout/fragment_schedule_0", com.memohkfy.handnote.R.layout.fragment_schedule);
      sKeys.put("layout/fragment_todo_0", com.memohkfy.handnote.R.layout.fragment_todo);
      sKeys.put("layout/fragment_user_0", com.memohkfy.handnote.R.layout.fragment_user);
      sKeys.put("layout/include_common_title_0", com.memohkfy.handnote.R.layout.include_common_title);
      sKeys.put("layout/include_common_title_white_0", com.memohkfy.handnote.R.layout.include_common_title_white);
      sKeys.put("layout/item_holidays_0", com.memohkfy.handnote.R.layout.item_holidays);
      sKeys.put("layout/item_holidays_child_0", com.memohkfy.handnote.R.layout.item_holidays_child);
      sKeys.put("layout/item_public_vacation_0", com.memohkfy.handnote.R.layout.item_public_vacation);
      sKeys.put("layout/item_public_vacation_child_0", com.memohkfy.handnote.R.layout.item_public_vacation_child);
      sKeys.put("layout/pickerview_date_0", com.memohkfy.handnote.R.layout.pickerview_date);
      // Last of 44 entries, one per LAYOUT_ constant. Duplicate keys would overwrite silently,
      // leaving fewer than 44 entries.
      sKeys.put("layout/popup_note_filter_0", com.memohkfy.handnote.R.layout.popup_note_filter);
    }
  }

  /**
   * Holder for the BR id names. Like InnerLayoutIdLookup, it is built only on first use, which
   * here happens in convertBrIdToString.
   */
  private static class BrIdNameLookup {
    /**
     * Sized for a single entry, because only id 0 is registered.
     */
    static final SparseArray<String> sNames = new SparseArray<String>(1);

    static {
      // Id 0 is named "_all". Every other BR id passed to convertBrIdToString finds no entry and
      // yields null.
      sNames.put(0, "_all");
    }
  }
}
