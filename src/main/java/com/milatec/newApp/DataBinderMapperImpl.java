/*
 * Maps layout resource ids and root-view tags to data-binding classes for 48 layouts, and
 * translates binding variable ids to their names. A caller passes getDataBinder a view and its
 * R.layout id. The id becomes a small local number through a static SparseIntArray, then a switch
 * checks that the view's tag is exactly the expected string before constructing the matching
 * binding class. getLayoutId goes the other way, from tag string to R.layout id, through a
 * HashMap, and convertBrIdToString reads a SparseArray of variable names. All tables are static,
 * filled once in initializers and only read afterwards; collectDependencies adds the base adapters
 * mapper from the data-binding library.
 */
package com.milatec.newApp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.databinding.ActivityMainBindingImpl;
import com.milatec.newApp.databinding.AddReadingReadingTypePickerLayoutBindingImpl;
import com.milatec.newApp.databinding.CaregiverNotificationItemBindingImpl;
import com.milatec.newApp.databinding.FragmentAboutLorravoBindingImpl;
import com.milatec.newApp.databinding.FragmentAccountSettingsBindingImpl;
import com.milatec.newApp.databinding.FragmentAddDoctorAppointmetBindingImpl;
import com.milatec.newApp.databinding.FragmentAddMedicationPlanBindingImpl;
import com.milatec.newApp.databinding.FragmentAddReadingBindingImpl;
import com.milatec.newApp.databinding.FragmentAddReadingPlanBindingImpl;
import com.milatec.newApp.databinding.FragmentAppointmentPlanBindingImpl;
import com.milatec.newApp.databinding.FragmentCaregiverEcouragementBindingImpl;
import com.milatec.newApp.databinding.FragmentCaregiverNotificationMedicationBindingImpl;
import com.milatec.newApp.databinding.FragmentCaregiverNotificationReadingsBindingImpl;
import com.milatec.newApp.databinding.FragmentCheckSubscriptionBindingImpl;
import com.milatec.newApp.databinding.FragmentChooseCaregiverLoginBindingImpl;
import com.milatec.newApp.databinding.FragmentDeleteAccountBindingImpl;
import com.milatec.newApp.databinding.FragmentEditCaregiverLoginBindingImpl;
import com.milatec.newApp.databinding.FragmentHomeBindingImpl;
import com.milatec.newApp.databinding.FragmentHomeOnboardingBindingImpl;
import com.milatec.newApp.databinding.FragmentMainCaregiverNotificationBindingImpl;
import com.milatec.newApp.databinding.FragmentMainLoginBindingImpl;
import com.milatec.newApp.databinding.FragmentMainSettingsBindingImpl;
import com.milatec.newApp.databinding.FragmentMedicationHistoryBindingImpl;
import com.milatec.newApp.databinding.FragmentMedicationPlanListBindingImpl;
import com.milatec.newApp.databinding.FragmentMedicationPlanStageOneOnboardingBindingImpl;
import com.milatec.newApp.databinding.FragmentPaitientDetailsBindingImpl;
import com.milatec.newApp.databinding.FragmentPaymentMethodsBindingImpl;
import com.milatec.newApp.databinding.FragmentPaymentResultBindingImpl;
import com.milatec.newApp.databinding.FragmentPaymentStatusBindingImpl;
import com.milatec.newApp.databinding.FragmentPaymentsHistoryBindingImpl;
import com.milatec.newApp.databinding.FragmentPhoneNumberCheckCodeLoginBindingImpl;
import com.milatec.newApp.databinding.FragmentPhoneNumberLoginBindingImpl;
import com.milatec.newApp.databinding.FragmentReadingHistoryChartBindingImpl;
import com.milatec.newApp.databinding.FragmentReadingHistoryListBindingImpl;
import com.milatec.newApp.databinding.FragmentReadingPlanListBindingImpl;
import com.milatec.newApp.databinding.FragmentReadingPlanStageOneOnboardingBindingImpl;
import com.milatec.newApp.databinding.FragmentReadingUnitsBindingImpl;
import com.milatec.newApp.databinding.FragmentReadingsBindingImpl;
import com.milatec.newApp.databinding.FragmentUserProfileLoginBindingImpl;
import com.milatec.newApp.databinding.FragmentWelcomeOnboardingBindingImpl;
import com.milatec.newApp.databinding.HolderMeasurementItemBindingImpl;
import com.milatec.newApp.databinding.HolderMedicationHistoryItemBindingImpl;
import com.milatec.newApp.databinding.HolderReadingHistoryMainItemBindingImpl;
import com.milatec.newApp.databinding.SettingItemBindingImpl;
import com.milatec.newApp.databinding.SplashFragmentBindingImpl;
import com.milatec.newApp.databinding.UnitItemBindingImpl;
import com.milatec.newApp.databinding.UnitItemTopBindingImpl;
import com.milatec.newApp.databinding.UnitTypeItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the lookups of the library's DataBinderMapper and keeps no instance state, so any
 * number of instances read the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 through 48 with no gaps or repeats. 0 is kept free because
   * INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for an unknown resource id, and getDataBinder treats
   * any value not above 0 as no match. Adding a layout means adding four things that must agree: a
   * fresh number here, a put in the static block, a case in the switch, and an entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ADDREADINGREADINGTYPEPICKERLAYOUT = 2;

  private static final int LAYOUT_CAREGIVERNOTIFICATIONITEM = 3;

  private static final int LAYOUT_FRAGMENTABOUTWAYSUN = 4;

  private static final int LAYOUT_FRAGMENTACCOUNTSETTINGS = 5;

  private static final int LAYOUT_FRAGMENTADDDOCTORAPPOINTMET = 6;

  private static final int LAYOUT_FRAGMENTADDMEDICATIONPLAN = 7;

  private static final int LAYOUT_FRAGMENTADDREADING = 8;

  private static final int LAYOUT_FRAGMENTADDREADINGPLAN = 9;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTPLAN = 10;

  private static final int LAYOUT_FRAGMENTCAREGIVERECOURAGEMENT = 11;

  private static final int LAYOUT_FRAGMENTCAREGIVERNOTIFICATIONMEDICATION = 12;

  private static final int LAYOUT_FRAGMENTCAREGIVERNOTIFICATIONREADINGS = 13;

  private static final int LAYOUT_FRAGMENTCHECKSUBSCRIPTION = 14;

  private static final int LAYOUT_FRAGMENTCHOOSECAREGIVERLOGIN = 15;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 16;

  private static final int LAYOUT_FRAGMENTEDITCAREGIVERLOGIN = 17;

  /**
   * The worked example in getDataBinder uses this value: R.layout.fragment_home maps to 18, which
   * selects the case LAYOUT_FRAGMENTHOME.
   */
  private static final int LAYOUT_FRAGMENTHOME = 18;

  private static final int LAYOUT_FRAGMENTHOMEONBOARDING = 19;

  private static final int LAYOUT_FRAGMENTMAINCAREGIVERNOTIFICATION = 20;

  private static final int LAYOUT_FRAGMENTMAINLOGIN = 21;

  private static final int LAYOUT_FRAGMENTMAINSETTINGS = 22;

  private static final int LAYOUT_FRAGMENTMEDICATIONHISTORY = 23;

  private static final int LAYOUT_FRAGMENTMEDICATIONPLANLIST = 24;

  private static final int LAYOUT_FRAGMENTMEDICATIONPLANSTAGEONEONBOARDING = 25;

  private static final int LAYOUT_FRAGMENTPAITIENTDETAILS = 26;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHODS = 27;

  private static final int LAYOUT_FRAGMENTPAYMENTRESULT = 28;

  private static final int LAYOUT_FRAGMENTPAYMENTSTATUS = 29;

  private static final int LAYOUT_FRAGMENTPAYMENTSHISTORY = 30;

  private static final int LAYOUT_FRAGMENTPHONENUMBERCHECKCODELOGIN = 31;

  private static final int LAYOUT_FRAGMENTPHONENUMBERLOGIN = 32;

  private static final int LAYOUT_FRAGMENTREADINGHISTORYCHART = 33;

  private static final int LAYOUT_FRAGMENTREADINGHISTORYLIST = 34;

  private static final int LAYOUT_FRAGMENTREADINGPLANLIST = 35;

  private static final int LAYOUT_FRAGMENTREADINGPLANSTAGEONEONBOARDING = 36;

  private static final int LAYOUT_FRAGMENTREADINGUNITS = 37;

  private static final int LAYOUT_FRAGMENTREADINGS = 38;

  private static final int LAYOUT_FRAGMENTUSERPROFILELOGIN = 39;

  private static final int LAYOUT_FRAGMENTWELCOMEONBOARDING = 40;

  private static final int LAYOUT_HOLDERMEASUREMENTITEM = 41;

  private static final int LAYOUT_HOLDERMEDICATIONHISTORYITEM = 42;

  private static final int LAYOUT_HOLDERREADINGHISTORYMAINITEM = 43;

  private static final int LAYOUT_SETTINGITEM = 44;

  private static final int LAYOUT_SPLASHFRAGMENT = 45;

  private static final int LAYOUT_UNITITEM = 46;

  private static final int LAYOUT_UNITITEMTOP = 47;

  /**
   * The highest local number equals the count of layouts, which is also the initial capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_UNITTYPEITEM = 48;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; SparseIntArray stores
   * plain ints without boxing. The capacity of 48 only sizes the backing arrays, so a 49th put
   * still works and simply grows them.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each R.layout id must appear only once, because a second put with the same key replaces the
    // earlier local number instead of adding a row.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_reading_reading_type_picker_layout, LAYOUT_ADDREADINGREADINGTYPEPICKERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.caregiver_notification_item, LAYOUT_CAREGIVERNOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_lorravo, LAYOUT_FRAGMENTABOUTWAYSUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_settings, LAYOUT_FRAGMENTACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_doctor_appointmet, LAYOUT_FRAGMENTADDDOCTORAPPOINTMET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_medication_plan, LAYOUT_FRAGMENTADDMEDICATIONPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_reading, LAYOUT_FRAGMENTADDREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_reading_plan, LAYOUT_FRAGMENTADDREADINGPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment_plan, LAYOUT_FRAGMENTAPPOINTMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_caregiver_ecouragement, LAYOUT_FRAGMENTCAREGIVERECOURAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_caregiver_notification_medication, LAYOUT_FRAGMENTCAREGIVERNOTIFICATIONMEDICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_caregiver_notification_readings, LAYOUT_FRAGMENTCAREGIVERNOTIFICATIONREADINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_subscription, LAYOUT_FRAGMENTCHECKSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_caregiver_login, LAYOUT_FRAGMENTCHOOSECAREGIVERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_caregiver_login, LAYOUT_FRAGMENTEDITCAREGIVERLOGIN);
    // Example: R.layout.fragment_home is stored with local number 18, so a later lookup of that
    // resource id reaches the case LAYOUT_FRAGMENTHOME in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_onboarding, LAYOUT_FRAGMENTHOMEONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_caregiver_notification, LAYOUT_FRAGMENTMAINCAREGIVERNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_login, LAYOUT_FRAGMENTMAINLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_settings, LAYOUT_FRAGMENTMAINSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medication_history, LAYOUT_FRAGMENTMEDICATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medication_plan_list, LAYOUT_FRAGMENTMEDICATIONPLANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medication_plan_stage_one_onboarding, LAYOUT_FRAGMENTMEDICATIONPLANSTAGEONEONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paitient_details, LAYOUT_FRAGMENTPAITIENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_methods, LAYOUT_FRAGMENTPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_result, LAYOUT_FRAGMENTPAYMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_status, LAYOUT_FRAGMENTPAYMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payments_history, LAYOUT_FRAGMENTPAYMENTSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_number_check_code_login, LAYOUT_FRAGMENTPHONENUMBERCHECKCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_number_login, LAYOUT_FRAGMENTPHONENUMBERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reading_history_chart, LAYOUT_FRAGMENTREADINGHISTORYCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reading_history_list, LAYOUT_FRAGMENTREADINGHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reading_plan_list, LAYOUT_FRAGMENTREADINGPLANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reading_plan_stage_one_onboarding, LAYOUT_FRAGMENTREADINGPLANSTAGEONEONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reading_units, LAYOUT_FRAGMENTREADINGUNITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_readings, LAYOUT_FRAGMENTREADINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile_login, LAYOUT_FRAGMENTUSERPROFILELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_onboarding, LAYOUT_FRAGMENTWELCOMEONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_measurement_item, LAYOUT_HOLDERMEASUREMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_medication_history_item, LAYOUT_HOLDERMEDICATIONHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_reading_history_main_item, LAYOUT_HOLDERREADINGHISTORYMAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_item, LAYOUT_SETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_fragment, LAYOUT_SPLASHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unit_item, LAYOUT_UNITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unit_item_top, LAYOUT_UNITITEMTOP);
    // This is the last of the 48 puts. Their order does not matter, because SparseIntArray keeps
    // its keys sorted and finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unit_type_item, LAYOUT_UNITTYPEITEM);
  }

  /**
   * Builds the binding for a single root view. It translates layoutId to a local number, rejects a
   * view that has no tag, and then requires the exact tag string for that layout. It returns null
   * only when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP; for a known layout it either
   * returns a new binding object or throws. The component argument goes unchanged to the binding
   * constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, and no entry uses 0. Example: an id never put
    // in the static block gives 0, the if below is skipped, and the method returns null without
    // reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views from layouts outside this table
      // are never required to carry one.
      final Object tag = view.getTag();
      // A known layout with no tag is treated as an error: a RuntimeException is thrown here
      // rather than null returned, so the caller fails at this point instead of later.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each value from 1 to 48 has a case, and each case ends in return or throw, so no case
      // falls through into the next. A local number outside that range would skip the switch and
      // reach the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The string literal sits on the left of equals, so the comparison works for a tag of
          // any type, and a non-String tag simply never matches. Example: tag
          // "layout/activity_main_0" with layoutId R.layout.activity_main yields an
          // ActivityMainBindingImpl.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // A tag that is present but different from the expected string is an error, not a
          // fallback. The message includes the received tag so the actual value can be seen.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDREADINGREADINGTYPEPICKERLAYOUT: {
          if ("layout/add_reading_reading_type_picker_layout_0".equals(tag)) {
            return new AddReadingReadingTypePickerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_reading_reading_type_picker_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CAREGIVERNOTIFICATIONITEM: {
          if ("layout/caregiver_notification_item_0".equals(tag)) {
            return new CaregiverNotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for caregiver_notification_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTWAYSUN: {
          if ("layout/fragment_about_lorravo_0".equals(tag)) {
            return new FragmentAboutLorravoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_lorravo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSETTINGS: {
          if ("layout/fragment_account_settings_0".equals(tag)) {
            return new FragmentAccountSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDDOCTORAPPOINTMET: {
          if ("layout/fragment_add_doctor_appointmet_0".equals(tag)) {
            return new FragmentAddDoctorAppointmetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_doctor_appointmet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDMEDICATIONPLAN: {
          if ("layout/fragment_add_medication_plan_0".equals(tag)) {
            return new FragmentAddMedicationPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_medication_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDREADING: {
          if ("layout/fragment_add_reading_0".equals(tag)) {
            return new FragmentAddReadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_reading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDREADINGPLAN: {
          if ("layout/fragment_add_reading_plan_0".equals(tag)) {
            return new FragmentAddReadingPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_reading_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENTPLAN: {
          if ("layout/fragment_appointment_plan_0".equals(tag)) {
            return new FragmentAppointmentPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAREGIVERECOURAGEMENT: {
          if ("layout/fragment_caregiver_ecouragement_0".equals(tag)) {
            return new FragmentCaregiverEcouragementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_caregiver_ecouragement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAREGIVERNOTIFICATIONMEDICATION: {
          if ("layout/fragment_caregiver_notification_medication_0".equals(tag)) {
            return new FragmentCaregiverNotificationMedicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_caregiver_notification_medication is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAREGIVERNOTIFICATIONREADINGS: {
          if ("layout/fragment_caregiver_notification_readings_0".equals(tag)) {
            return new FragmentCaregiverNotificationReadingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_caregiver_notification_readings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKSUBSCRIPTION: {
          if ("layout/fragment_check_subscription_0".equals(tag)) {
            return new FragmentCheckSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSECAREGIVERLOGIN: {
          if ("layout/fragment_choose_caregiver_login_0".equals(tag)) {
            return new FragmentChooseCaregiverLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_caregiver_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNT: {
          if ("layout/fragment_delete_account_0".equals(tag)) {
            return new FragmentDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCAREGIVERLOGIN: {
          if ("layout/fragment_edit_caregiver_login_0".equals(tag)) {
            return new FragmentEditCaregiverLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_caregiver_login is invalid. Received: " + tag);
        }
        // Example: layoutId R.layout.fragment_home gives local number 18 and lands here. Tag
        // "layout/fragment_home_0" returns a FragmentHomeBindingImpl, while tag
        // "layout/fragment_home_onboarding_0" throws, because the match is exact and no other
        // layout's tag is accepted.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEONBOARDING: {
          if ("layout/fragment_home_onboarding_0".equals(tag)) {
            return new FragmentHomeOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINCAREGIVERNOTIFICATION: {
          if ("layout/fragment_main_caregiver_notification_0".equals(tag)) {
            return new FragmentMainCaregiverNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_caregiver_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINLOGIN: {
          if ("layout/fragment_main_login_0".equals(tag)) {
            return new FragmentMainLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINSETTINGS: {
          if ("layout/fragment_main_settings_0".equals(tag)) {
            return new FragmentMainSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDICATIONHISTORY: {
          if ("layout/fragment_medication_history_0".equals(tag)) {
            return new FragmentMedicationHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medication_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDICATIONPLANLIST: {
          if ("layout/fragment_medication_plan_list_0".equals(tag)) {
            return new FragmentMedicationPlanListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medication_plan_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDICATIONPLANSTAGEONEONBOARDING: {
          if ("layout/fragment_medication_plan_stage_one_onboarding_0".equals(tag)) {
            return new FragmentMedicationPlanStageOneOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medication_plan_stage_one_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAITIENTDETAILS: {
          if ("layout/fragment_paitient_details_0".equals(tag)) {
            return new FragmentPaitientDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paitient_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTMETHODS: {
          if ("layout/fragment_payment_methods_0".equals(tag)) {
            return new FragmentPaymentMethodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_methods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTRESULT: {
          if ("layout/fragment_payment_result_0".equals(tag)) {
            return new FragmentPaymentResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTSTATUS: {
          if ("layout/fragment_payment_status_0".equals(tag)) {
            return new FragmentPaymentStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTSHISTORY: {
          if ("layout/fragment_payments_history_0".equals(tag)) {
            return new FragmentPaymentsHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payments_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONENUMBERCHECKCODELOGIN: {
          if ("layout/fragment_phone_number_check_code_login_0".equals(tag)) {
            return new FragmentPhoneNumberCheckCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_number_check_code_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONENUMBERLOGIN: {
          if ("layout/fragment_phone_number_login_0".equals(tag)) {
            return new FragmentPhoneNumberLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_number_login is invalid. Received: " + tag);
        }
        // The chart and list history layouts have separate local numbers, 33 and 34, and separate
        // tags. A view whose tag belongs to one of them throws if it is passed with the other's
        // layout id.
        case  LAYOUT_FRAGMENTREADINGHISTORYCHART: {
          if ("layout/fragment_reading_history_chart_0".equals(tag)) {
            return new FragmentReadingHistoryChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reading_history_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADINGHISTORYLIST: {
          if ("layout/fragment_reading_history_list_0".equals(tag)) {
            return new FragmentReadingHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reading_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADINGPLANLIST: {
          if ("layout/fragment_reading_plan_list_0".equals(tag)) {
            return new FragmentReadingPlanListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reading_plan_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADINGPLANSTAGEONEONBOARDING: {
          if ("layout/fragment_reading_plan_stage_one_onboarding_0".equals(tag)) {
            return new FragmentReadingPlanStageOneOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reading_plan_stage_one_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADINGUNITS: {
          if ("layout/fragment_reading_units_0".equals(tag)) {
            return new FragmentReadingUnitsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reading_units is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADINGS: {
          if ("layout/fragment_readings_0".equals(tag)) {
            return new FragmentReadingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_readings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILELOGIN: {
          if ("layout/fragment_user_profile_login_0".equals(tag)) {
            return new FragmentUserProfileLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOMEONBOARDING: {
          if ("layout/fragment_welcome_onboarding_0".equals(tag)) {
            return new FragmentWelcomeOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMEASUREMENTITEM: {
          if ("layout/holder_measurement_item_0".equals(tag)) {
            return new HolderMeasurementItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_measurement_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMEDICATIONHISTORYITEM: {
          if ("layout/holder_medication_history_item_0".equals(tag)) {
            return new HolderMedicationHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_medication_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERREADINGHISTORYMAINITEM: {
          if ("layout/holder_reading_history_main_item_0".equals(tag)) {
            return new HolderReadingHistoryMainItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_reading_history_main_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGITEM: {
          if ("layout/setting_item_0".equals(tag)) {
            return new SettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHFRAGMENT: {
          if ("layout/splash_fragment_0".equals(tag)) {
            return new SplashFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UNITITEM: {
          if ("layout/unit_item_0".equals(tag)) {
            return new UnitItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UNITITEMTOP: {
          if ("layout/unit_item_top_0".equals(tag)) {
            return new UnitItemTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unit_item_top is invalid. Received: " + tag);
        }
        // This last case handles local number 48. A layout added to the lookup table but given no
        // case here would pass the local-number check, skip the switch, and come back as null.
        case  LAYOUT_UNITTYPEITEM: {
          if ("layout/unit_type_item_0".equals(tag)) {
            return new UnitTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unit_type_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP, or when its local
    // number has no case in the switch.
    return null;
  }

  /**
   * Variant for layouts whose content is several root views. A null or empty array returns null
   * before any lookup. For a known layoutId it throws if the first view has no tag; on every path
   * that does not throw it returns null, because no layout here has a branch that builds a
   * multi-view binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the tags of the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same failure as in the single-view method: a known layout whose first view lacks a tag
        // throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here, including calls with a known layout and a
    // correctly tagged first view.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id, through InnerLayoutIdLookup.
   * Example: "layout/unit_item_0" returns R.layout.unit_item, and passing that id with the same
   * view to getDataBinder selects the case LAYOUT_UNITITEM. Each tag compared in the switch is a
   * key of that map, so the round trip from tag to id to binding lines up.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before any map access, so a null tag returns 0. The first real access
    // to InnerLayoutIdLookup triggers its class initialization, which fills the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only when it is non-null, so an unknown tag yields 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name by reading InnerBrLookup; for an id with no entry
   * SparseArray.get returns null, and that null is passed back as is. Example: 42 gives
   * "viewModel", 0 gives "_all", and 44 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding one new mapper instance; the capacity of 1 matches
   * that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because this class shares the simple name
    // DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-name table in a nested static class, which Java initializes only on first
   * access to sKeys. In this class that access happens in convertBrIdToString, so the table is
   * built on its first call rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Holds ids 0 through 43, which is 44 entries and matches the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(44);

    static {
      // Id 0 maps to "_all". From id 1 upward, the ids follow the alphabetical order of the names,
      // so adding a name in the middle would shift the ids of every name after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "addMedicationPlanFragmentViewModel");
      sKeys.put(2, "addReadingFragmentViewModel");
      sKeys.put(3, "addReadingPlanFragmentViewModel");
      sKeys.put(4, "appointmentListFragmentViewModel");
      sKeys.put(5, "caregiverEncouragementFragmentViewModel");
      sKeys.put(6, "caregiverNotification");
      sKeys.put(7, "caregiverNotificationMedicationFragmentViewModel");
      sKeys.put(8, "caregiverNotificationReadingsViewModel");
      sKeys.put(9, "chooseCaregiverLoginViewModel");
      sKeys.put(10, "deleteAccountViewModel");
      sKeys.put(11, "doctorAppointmentFragmentViewModel");
      sKeys.put(12, "editCaregiverLoginViewModel");
      sKeys.put(13, "homeFragmentViewModel");
      sKeys.put(14, "homeOnBoardingFragmentViewModel");
      sKeys.put(15, "mainAboutLorravoViewModel");
      sKeys.put(16, "mainAccountSettingsFragmentViewModel");
      sKeys.put(17, "mainCaregiverNotificationFragmentViewModel");
      sKeys.put(18, "mainLoginViewModel");
      sKeys.put(19, "medicationHistoryViewModel");
      sKeys.put(20, "medicationLobbyItem");
      sKeys.put(21, "medicationPlanListListFragmentViewModel");
      sKeys.put(22, "medicationPlanOnBoardingStageOneViewModel");
      sKeys.put(23, "patientDetailsFragmentViewModel");
      sKeys.put(24, "paymentHistoryViewModel");
      sKeys.put(25, "paymentMethodsViewModel");
      sKeys.put(26, "paymentStatusViewModel");
      // 28 is put before 27. SparseArray keeps its keys sorted whatever the insertion order, so
      // lookups for both ids are unaffected.
      sKeys.put(28, "phoneNumberLoginViewModel");
      sKeys.put(27, "phoneNumberLoginCheckCodeViewModel");
      sKeys.put(29, "reading");
      sKeys.put(30, "readingFragmentChartViewModel");
      sKeys.put(31, "readingFragmentListViewModel");
      sKeys.put(32, "readingFragmentViewModel");
      sKeys.put(33, "readingPlanListListFragmentViewModel");
      sKeys.put(34, "readingPlanOnBoardingStageOneViewModel");
      sKeys.put(35, "readingUnitsFragmentViewModel");
      sKeys.put(36, "setting");
      sKeys.put(37, "settingsFragmentViewModel");
      sKeys.put(38, "splashFragmentViewModel");
      sKeys.put(39, "stringProvider");
      sKeys.put(40, "unit");
      sKeys.put(41, "unitType");
      // Each id must keep exactly one name. A second put with the same id replaces the first, and
      // convertBrIdToString would then return the replacement for that id.
      sKeys.put(42, "viewModel");
      sKeys.put(43, "welcomeOnBoardingFragmentViewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId; like InnerBrLookup, it is filled on
   * first access. Its 48 keys are the same strings the switch in getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Uses a HashMap because the keys are strings. The capacity of 48 is only an initial sizing
     * hint and does not limit how many entries the map can hold.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each key has the form "layout/" plus the layout name plus "_0", and each value is the
      // matching R.layout id. The same strings appear in getDataBinder, so changing a spelling in
      // one place but not the other breaks the round trip from tag to id to binding.
      sKeys.put("layout/activity_main_0", com.milatec.newApp.R.layout.activity_main);
      sKeys.put("layout/add_reading_reading_type_picker_layout_0", com.milatec.newApp.R.layout.add_reading_reading_type_picker_layout);
      sKeys.put("layout/caregiver_notification_item_0", com.milatec.newApp.R.layout.caregiver_notification_item);
      sKeys.put("layout/fragment_about_lorravo_0", com.milatec.newApp.R.layout.fragment_about_lorravo);
      sKeys.put("layout/fragment_account_settings_0", com.milatec.newApp.R.layout.fragment_account_settings);
      sKeys.put("layout/fragment_add_doctor_appointmet_0", com.milatec.newApp.R.layout.fragment_add_doctor_appointmet);
      sKeys.put("layout/fragment_add_medication_plan_0", com.milatec.newApp.R.layout.fragment_add_medication_plan);
      sKeys.put("layout/fragment_add_reading_0", com.milatec.newApp.R.layout.fragment_add_reading);
      sKeys.put("layout/fragment_add_reading_plan_0", com.milatec.newApp.R.layout.fragment_add_reading_plan);
      sKeys.put("layout/fragment_appointment_plan_0", com.milatec.newApp.R.layout.fragment_appointment_plan);
      sKeys.put("layout/fragment_caregiver_ecouragement_0", com.milatec.newApp.R.layout.fragment_caregiver_ecouragement);
      sKeys.put("layout/fragment_caregiver_notification_medication_0", com.milatec.newApp.R.layout.fragment_caregiver_notification_medication);
      sKeys.put("layout/fragment_caregiver_notification_readings_0", com.milatec.newApp.R.layout.fragment_caregiver_notification_readings);
      sKeys.put("layout/fragment_check_subscription_0", com.milatec.newApp.R.layout.fragment_check_subscription);
      sKeys.put("layout/fragment_choose_caregiver_login_0", com.milatec.newApp.R.layout.fragment_choose_caregiver_login);
      sKeys.put("layout/fragment_delete_account_0", com.milatec.newApp.R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_edit_caregiver_login_0", com.milatec.newApp.R.layout.fragment_edit_caregiver_login);
      sKeys.put("layout/fragment_home_0", com.milatec.newApp.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_onboarding_0", com.milatec.newApp.R.layout.fragment_home_onboarding);
      sKeys.put("layout/fragment_main_caregiver_notification_0", com.milatec.newApp.R.layout.fragment_main_caregiver_notification);
      sKeys.put("layout/fragment_main_login_0", com.milatec.newApp.R.layout.fragment_main_login);
      sKeys.put("layout/fragment_main_settings_0", com.milatec.newApp.R.layout.fragment_main_settings);
      sKeys.put("layout/fragment_medication_history_0", com.milatec.newApp.R.layout.fragment_medication_history);
      sKeys.put("layout/fragment_medication_plan_list_0", com.milatec.newApp.R.layout.fragment_medication_plan_list);
      sKeys.put("layout/fragment_medication_plan_stage_one_onboarding_0", com.milatec.newApp.R.layout.fragment_medication_plan_stage_one_onboarding);
      sKeys.put("layout/fragment_paitient_details_0", com.milatec.newApp.R.layout.fragment_paitient_details);
      sKeys.put("layout/fragment_payment_methods_0", com.milatec.newApp.R.layout.fragment_payment_methods);
      sKeys.put("layout/fragment_payment_result_0", com.milatec.newApp.R.layout.fragment_payment_result);
      sKeys.put("layout/fragment_payment_status_0", com.milatec.newApp.R.layout.fragment_payment_status);
      sKeys.put("layout/fragment_payments_history_0", com.milatec.newApp.R.layout.fragment_payments_history);
      sKeys.put("layout/fragment_phone_number_check_code_login_0", com.milatec.newApp.R.layout.fragment_phone_number_check_code_login);
      sKeys.put("layout/fragment_phone_number_login_0", com.milatec.newApp.R.layout.fragment_phone_number_login);
      sKeys.put("layout/fragment_reading_history_chart_0", com.milatec.newApp.R.layout.fragment_reading_history_chart);
      sKeys.put("layout/fragment_reading_history_list_0", com.milatec.newApp.R.layout.fragment_reading_history_list);
      sKeys.put("layout/fragment_reading_plan_list_0", com.milatec.newApp.R.layout.fragment_reading_plan_list);
      sKeys.put("layout/fragment_reading_plan_stage_one_onboarding_0", com.milatec.newApp.R.layout.fragment_reading_plan_stage_one_onboarding);
      sKeys.put("layout/fragment_reading_units_0", com.milatec.newApp.R.layout.fragment_reading_units);
      sKeys.put("layout/fragment_readings_0", com.milatec.newApp.R.layout.fragment_readings);
      sKeys.put("layout/fragment_user_profile_login_0", com.milatec.newApp.R.layout.fragment_user_profile_login);
      sKeys.put("layout/fragment_welcome_onboarding_0", com.milatec.newApp.R.layout.fragment_welcome_onboarding);
      sKeys.put("layout/holder_measurement_item_0", com.milatec.newApp.R.layout.holder_measurement_item);
      sKeys.put("layout/holder_medication_history_item_0", com.milatec.newApp.R.layout.holder_medication_history_item);
      sKeys.put("layout/holder_reading_history_main_item_0", com.milatec.newApp.R.layout.holder_reading_history_main_item);
      sKeys.put("layout/setting_item_0", com.milatec.newApp.R.layout.setting_item);
      sKeys.put("layout/splash_fragment_0", com.milatec.newApp.R.layout.splash_fragment);
      sKeys.put("layout/unit_item_0", com.milatec.newApp.R.layout.unit_item);
      sKeys.put("layout/unit_item_top_0", com.milatec.newApp.R.layout.unit_item_top);
      // This is the last of the 48 entries; a tag with no entry here makes getLayoutId return 0.
      sKeys.put("layout/unit_type_item_0", com.milatec.newApp.R.layout.unit_type_item);
    }
  }
}
