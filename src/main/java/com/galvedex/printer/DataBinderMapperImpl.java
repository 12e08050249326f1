/*
 * Maps Android layout resource ids and root-view tag strings to binding objects for 49 layouts,
 * and maps two binding-variable ids to their names. getDataBinder first turns a resource id into a
 * dense local number from 1 to 49 through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then
 * builds the matching binding class, but only if the view's tag equals that layout's expected
 * string. getLayoutId goes the other way, from a tag string back to the resource id, through the
 * InnerLayoutIdLookup table. All tables are filled once during class initialisation and only read
 * afterwards, so each layout needs a matching constant, lookup entry, switch case and tag key to
 * bind.
 */
package com.galvedex.printer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.databinding.ActivityBillListBindingImpl;
import com.galvedex.printer.databinding.ActivityLoginBindingImpl;
import com.galvedex.printer.databinding.ActivityPreviewBindingImpl;
import com.galvedex.printer.databinding.ActivitySetupTicketBindingImpl;
import com.galvedex.printer.databinding.ActivitySplashBindingImpl;
import com.galvedex.printer.databinding.ActvityHomeBindingImpl;
import com.galvedex.printer.databinding.DevicePrintConfirmBindingImpl;
import com.galvedex.printer.databinding.DialogBillBindingImpl;
import com.galvedex.printer.databinding.DialogBluetoothBindingImpl;
import com.galvedex.printer.databinding.DialogBottomSheetReportBindingImpl;
import com.galvedex.printer.databinding.DialogScannerBindingImpl;
import com.galvedex.printer.databinding.DialogScannerQrPaymentBindingImpl;
import com.galvedex.printer.databinding.DialogSendEmailBindingImpl;
import com.galvedex.printer.databinding.DialogUpdateVersionBindingImpl;
import com.galvedex.printer.databinding.FragmentAdditionalInfoBindingImpl;
import com.galvedex.printer.databinding.FragmentBillDetailBindingImpl;
import com.galvedex.printer.databinding.FragmentBillInforBindingImpl;
import com.galvedex.printer.databinding.FragmentBuyTicketBindingImpl;
import com.galvedex.printer.databinding.FragmentHistoryBindingImpl;
import com.galvedex.printer.databinding.FragmentHomeBindingImpl;
import com.galvedex.printer.databinding.FragmentInfoUserBindingImpl;
import com.galvedex.printer.databinding.FragmentQrCodeBindingImpl;
import com.galvedex.printer.databinding.FragmentReleaseBindingImpl;
import com.galvedex.printer.databinding.FragmentReportBindingImpl;
import com.galvedex.printer.databinding.FragmentScanQrcodeBindingImpl;
import com.galvedex.printer.databinding.FragmentScanTicketBindingImpl;
import com.galvedex.printer.databinding.FragmentSettingBindingImpl;
import com.galvedex.printer.databinding.FragmentSetupInfoBindingImpl;
import com.galvedex.printer.databinding.FragmentSetupViewBindingImpl;
import com.galvedex.printer.databinding.ItemBillListBindingImpl;
import com.galvedex.printer.databinding.ItemBluetoothBindingImpl;
import com.galvedex.printer.databinding.ItemBuyTicketBindingImpl;
import com.galvedex.printer.databinding.ItemDateAdapterBindingImpl;
import com.galvedex.printer.databinding.ItemDesignTicketBindingImpl;
import com.galvedex.printer.databinding.ItemDialogAdapterBindingImpl;
import com.galvedex.printer.databinding.ItemEdittextAdapterBindingImpl;
import com.galvedex.printer.databinding.ItemEdittextCompleteAdapterBindingImpl;
import com.galvedex.printer.databinding.ItemImageViewAdapterBindingImpl;
import com.galvedex.printer.databinding.ItemInforAddBindingImpl;
import com.galvedex.printer.databinding.ItemKeyboardMoneyBindingImpl;
import com.galvedex.printer.databinding.ItemReleaseBindingImpl;
import com.galvedex.printer.databinding.ItemReportBindingImpl;
import com.galvedex.printer.databinding.ItemScanTicketBindingImpl;
import com.galvedex.printer.databinding.ItemSettingActionBindingImpl;
import com.galvedex.printer.databinding.ItemSettingInfoBindingImpl;
import com.galvedex.printer.databinding.ItemSettingLogOutBindingImpl;
import com.galvedex.printer.databinding.ItemShowViewSetupBindingImpl;
import com.galvedex.printer.databinding.ItemTextViewAdapterBindingImpl;
import com.galvedex.printer.databinding.ItemViewTicketBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the binding mapper for this package's layouts. It resolves a binding for a single root
 * view, answers tag-to-layout and variable-id-to-name queries, and names the base-adapters mapper
 * as its one dependency. No instance fields exist, so every instance shares the same static lookup
 * tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 49 with no gaps, in the same order as the lookup entries
   * and switch cases. Zero is never used because the lookup table returns 0 for an unknown
   * resource id, and getDataBinder treats that 0 as "not handled here".
   */
  private static final int LAYOUT_ACTIVITYBILLLIST = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYPREVIEW = 3;

  private static final int LAYOUT_ACTIVITYSETUPTICKET = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  /**
   * Number 6 is reached only through R.layout.actvity_home, and the switch expects the tag
   * "layout/actvity_home_0" spelled exactly the same way.
   */
  private static final int LAYOUT_ACTVITYHOME = 6;

  private static final int LAYOUT_DEVICEPRINTCONFIRM = 7;

  private static final int LAYOUT_DIALOGBILL = 8;

  private static final int LAYOUT_DIALOGBLUETOOTH = 9;

  private static final int LAYOUT_DIALOGBOTTOMSHEETREPORT = 10;

  private static final int LAYOUT_DIALOGSCANNER = 11;

  private static final int LAYOUT_DIALOGSCANNERQRPAYMENT = 12;

  private static final int LAYOUT_DIALOGSENDEMAIL = 13;

  private static final int LAYOUT_DIALOGUPDATEVERSION = 14;

  /**
   * Fragment layouts take numbers 15 to 29, right after the dialog layouts at 8 to 14.
   */
  private static final int LAYOUT_FRAGMENTADDITIONALINFO = 15;

  private static final int LAYOUT_FRAGMENTBILLDETAIL = 16;

  private static final int LAYOUT_FRAGMENTBILLINFOR = 17;

  private static final int LAYOUT_FRAGMENTBUYTICKET = 18;

  private static final int LAYOUT_FRAGMENTHISTORY = 19;

  private static final int LAYOUT_FRAGMENTHOME = 20;

  private static final int LAYOUT_FRAGMENTINFOUSER = 21;

  private static final int LAYOUT_FRAGMENTQRCODE = 22;

  private static final int LAYOUT_FRAGMENTRELEASE = 23;

  private static final int LAYOUT_FRAGMENTREPORT = 24;

  private static final int LAYOUT_FRAGMENTSCANQRCODE = 25;

  private static final int LAYOUT_FRAGMENTSCANTICKET = 26;

  private static final int LAYOUT_FRAGMENTSETTING = 27;

  private static final int LAYOUT_FRAGMENTSETUPINFO = 28;

  private static final int LAYOUT_FRAGMENTSETUPVIEW = 29;

  /**
   * Item layouts take the last block, numbers 30 to 49. A new layout added after them would take
   * 50, and the sizing hints of 49 in both tables would no longer match the entry count.
   */
  private static final int LAYOUT_ITEMBILLLIST = 30;

  private static final int LAYOUT_ITEMBLUETOOTH = 31;

  private static final int LAYOUT_ITEMBUYTICKET = 32;

  private static final int LAYOUT_ITEMDATEADAPTER = 33;

  private static final int LAYOUT_ITEMDESIGNTICKET = 34;

  private static final int LAYOUT_ITEMDIALOGADAPTER = 35;

  private static final int LAYOUT_ITEMEDITTEXTADAPTER = 36;

  private static final int LAYOUT_ITEMEDITTEXTCOMPLETEADAPTER = 37;

  private static final int LAYOUT_ITEMIMAGEVIEWADAPTER = 38;

  private static final int LAYOUT_ITEMINFORADD = 39;

  private static final int LAYOUT_ITEMKEYBOARDMONEY = 40;

  private static final int LAYOUT_ITEMRELEASE = 41;

  private static final int LAYOUT_ITEMREPORT = 42;

  private static final int LAYOUT_ITEMSCANTICKET = 43;

  private static final int LAYOUT_ITEMSETTINGACTION = 44;

  private static final int LAYOUT_ITEMSETTINGINFO = 45;

  private static final int LAYOUT_ITEMSETTINGLOGOUT = 46;

  private static final int LAYOUT_ITEMSHOWVIEWSETUP = 47;

  private static final int LAYOUT_ITEMTEXTVIEWADAPTER = 48;

  /**
   * 49 is the highest local number and equals the entry count used to size both lookup tables.
   */
  private static final int LAYOUT_ITEMVIEWTICKET = 49;

  /**
   * Translates an R.layout resource id into the local number 1 to 49. SparseIntArray.get returns 0
   * for a missing key, which makes the "> 0" test in both getDataBinder overloads work. The
   * capacity of 49 holds every entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Each put pairs one resource id with its local constant. If two R.layout values were ever
    // equal, the later put would overwrite the earlier one, and the first layout would silently
    // resolve to the second's binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_list, LAYOUT_ACTIVITYBILLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_ticket, LAYOUT_ACTIVITYSETUPTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvity_home, LAYOUT_ACTVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_print_confirm, LAYOUT_DEVICEPRINTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bill, LAYOUT_DIALOGBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bluetooth, LAYOUT_DIALOGBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_report, LAYOUT_DIALOGBOTTOMSHEETREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scanner, LAYOUT_DIALOGSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scanner_qr_payment, LAYOUT_DIALOGSCANNERQRPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_send_email, LAYOUT_DIALOGSENDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_version, LAYOUT_DIALOGUPDATEVERSION);
    // Fragment entries start here, in the same order as their constants, although SparseIntArray
    // keeps keys sorted by resource id whatever the insertion order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_additional_info, LAYOUT_FRAGMENTADDITIONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bill_detail, LAYOUT_FRAGMENTBILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bill_infor, LAYOUT_FRAGMENTBILLINFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_ticket, LAYOUT_FRAGMENTBUYTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_user, LAYOUT_FRAGMENTINFOUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_code, LAYOUT_FRAGMENTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_release, LAYOUT_FRAGMENTRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_qrcode, LAYOUT_FRAGMENTSCANQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_ticket, LAYOUT_FRAGMENTSCANTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setup_info, LAYOUT_FRAGMENTSETUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setup_view, LAYOUT_FRAGMENTSETUPVIEW);
    // Item-layout entries follow. Each must mirror a case in the switch below, or the lookup would
    // give a number that no case handles and the method would fall through to return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bill_list, LAYOUT_ITEMBILLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bluetooth, LAYOUT_ITEMBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_ticket, LAYOUT_ITEMBUYTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_adapter, LAYOUT_ITEMDATEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_design_ticket, LAYOUT_ITEMDESIGNTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_adapter, LAYOUT_ITEMDIALOGADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edittext_adapter, LAYOUT_ITEMEDITTEXTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edittext_complete_adapter, LAYOUT_ITEMEDITTEXTCOMPLETEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_view_adapter, LAYOUT_ITEMIMAGEVIEWADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_infor_add, LAYOUT_ITEMINFORADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_keyboard_money, LAYOUT_ITEMKEYBOARDMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_release, LAYOUT_ITEMRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report, LAYOUT_ITEMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_ticket, LAYOUT_ITEMSCANTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_action, LAYOUT_ITEMSETTINGACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_info, LAYOUT_ITEMSETTINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_log_out, LAYOUT_ITEMSETTINGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_show_view_setup, LAYOUT_ITEMSHOWVIEWSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_view_adapter, LAYOUT_ITEMTEXTVIEWADAPTER);
    // The last entry, number 49. After this static block the table is only read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_ticket, LAYOUT_ITEMVIEWTICKET);
  }

  /**
   * Builds the binding object for a single root view inflated from layoutId. The id is translated
   * to a local number, the view's tag is checked against that layout's expected "layout/<name>_0"
   * string, and the matching binding class is created with the given component and view. Returns
   * null when layoutId is not one of the 49 known layouts. Throws if a known layout's view has no
   * tag or has the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An unknown layoutId yields 0 here, so the whole tag check is skipped and the method returns
    // null rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts are validated. A view from a foreign layout is not required to carry a
    // tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and used both for the null check and for the equals test in each
      // case.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding class, so it
      // fails at once with a RuntimeException instead of reaching the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next. A
      // local number with no case would leave the switch and reach the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBILLLIST: {
          // Worked example: layoutId R.layout.activity_bill_list maps to 1, which selects this
          // case. A tag of "layout/activity_bill_list_0" returns an ActivityBillListBindingImpl.
          // Any other tag, such as one from a different layout, throws. The string literal comes
          // first in equals, so a non-String tag simply fails the match.
          if ("layout/activity_bill_list_0".equals(tag)) {
            return new ActivityBillListBindingImpl(component, view);
          }
          // The message includes the tag that was received, which shows which layout's view was
          // passed in by mistake.
          throw new IllegalArgumentException("The tag for activity_bill_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUPTICKET: {
          if ("layout/activity_setup_ticket_0".equals(tag)) {
            return new ActivitySetupTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVITYHOME: {
          // The tag literal keeps the layout's own spelling. Correcting it here alone would make
          // every home activity view fail with IllegalArgumentException.
          if ("layout/actvity_home_0".equals(tag)) {
            return new ActvityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEPRINTCONFIRM: {
          if ("layout/device_print_confirm_0".equals(tag)) {
            return new DevicePrintConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_print_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBILL: {
          if ("layout/dialog_bill_0".equals(tag)) {
            return new DialogBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLUETOOTH: {
          if ("layout/dialog_bluetooth_0".equals(tag)) {
            return new DialogBluetoothBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bluetooth is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSHEETREPORT: {
          if ("layout/dialog_bottom_sheet_report_0".equals(tag)) {
            return new DialogBottomSheetReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_sheet_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCANNER: {
          if ("layout/dialog_scanner_0".equals(tag)) {
            return new DialogScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCANNERQRPAYMENT: {
          if ("layout/dialog_scanner_qr_payment_0".equals(tag)) {
            return new DialogScannerQrPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_scanner_qr_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSENDEMAIL: {
          if ("layout/dialog_send_email_0".equals(tag)) {
            return new DialogSendEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_send_email is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATEVERSION: {
          if ("layout/dialog_update_version_0".equals(tag)) {
            return new DialogUpdateVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_version is invalid. Received: " + tag);
        }
        // Fragment cases follow the same pattern as the activity cases: an exact tag match, then
        // construction with the component and view as given.
        case  LAYOUT_FRAGMENTADDITIONALINFO: {
          if ("layout/fragment_additional_info_0".equals(tag)) {
            return new FragmentAdditionalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_additional_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLDETAIL: {
          if ("layout/fragment_bill_detail_0".equals(tag)) {
            return new FragmentBillDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLINFOR: {
          if ("layout/fragment_bill_infor_0".equals(tag)) {
            return new FragmentBillInforBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_infor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUYTICKET: {
          if ("layout/fragment_buy_ticket_0".equals(tag)) {
            return new FragmentBuyTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFOUSER: {
          if ("layout/fragment_info_user_0".equals(tag)) {
            return new FragmentInfoUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRCODE: {
          if ("layout/fragment_qr_code_0".equals(tag)) {
            return new FragmentQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRELEASE: {
          if ("layout/fragment_release_0".equals(tag)) {
            return new FragmentReleaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_release is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORT: {
          if ("layout/fragment_report_0".equals(tag)) {
            return new FragmentReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANQRCODE: {
          if ("layout/fragment_scan_qrcode_0".equals(tag)) {
            return new FragmentScanQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANTICKET: {
          if ("layout/fragment_scan_ticket_0".equals(tag)) {
            return new FragmentScanTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETUPINFO: {
          if ("layout/fragment_setup_info_0".equals(tag)) {
            return new FragmentSetupInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setup_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETUPVIEW: {
          if ("layout/fragment_setup_view_0".equals(tag)) {
            return new FragmentSetupViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setup_view is invalid. Received: " + tag);
        }
        // Item layouts are typically bound one row view at a time. Each row view needs its own
        // tag, so a bare inflated view without a tag fails at the earlier null check.
        case  LAYOUT_ITEMBILLLIST: {
          if ("layout/item_bill_list_0".equals(tag)) {
            return new ItemBillListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bill_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLUETOOTH: {
          if ("layout/item_bluetooth_0".equals(tag)) {
            return new ItemBluetoothBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bluetooth is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYTICKET: {
          if ("layout/item_buy_ticket_0".equals(tag)) {
            return new ItemBuyTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATEADAPTER: {
          if ("layout/item_date_adapter_0".equals(tag)) {
            return new ItemDateAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDESIGNTICKET: {
          if ("layout/item_design_ticket_0".equals(tag)) {
            return new ItemDesignTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_design_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGADAPTER: {
          if ("layout/item_dialog_adapter_0".equals(tag)) {
            return new ItemDialogAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITTEXTADAPTER: {
          if ("layout/item_edittext_adapter_0".equals(tag)) {
            return new ItemEdittextAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edittext_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITTEXTCOMPLETEADAPTER: {
          // The tag must match the full layout name, so "layout/item_edittext_adapter_0" is
          // rejected here even though it is a prefix-like sibling of the expected string.
          if ("layout/item_edittext_complete_adapter_0".equals(tag)) {
            return new ItemEdittextCompleteAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edittext_complete_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEVIEWADAPTER: {
          if ("layout/item_image_view_adapter_0".equals(tag)) {
            return new ItemImageViewAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_view_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFORADD: {
          if ("layout/item_infor_add_0".equals(tag)) {
            return new ItemInforAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_infor_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKEYBOARDMONEY: {
          if ("layout/item_keyboard_money_0".equals(tag)) {
            return new ItemKeyboardMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_keyboard_money is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELEASE: {
          if ("layout/item_release_0".equals(tag)) {
            return new ItemReleaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_release is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORT: {
          if ("layout/item_report_0".equals(tag)) {
            return new ItemReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCANTICKET: {
          if ("layout/item_scan_ticket_0".equals(tag)) {
            return new ItemScanTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scan_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGACTION: {
          if ("layout/item_setting_action_0".equals(tag)) {
            return new ItemSettingActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGINFO: {
          if ("layout/item_setting_info_0".equals(tag)) {
            return new ItemSettingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGLOGOUT: {
          if ("layout/item_setting_log_out_0".equals(tag)) {
            return new ItemSettingLogOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_log_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWVIEWSETUP: {
          if ("layout/item_show_view_setup_0".equals(tag)) {
            return new ItemShowViewSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_show_view_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTVIEWADAPTER: {
          if ("layout/item_text_view_adapter_0".equals(tag)) {
            return new ItemTextViewAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_view_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWTICKET: {
          // Last case, local number 49. A layout added later needs its own case, or its resource
          // id, once placed in the lookup table, would pass the tag check and then return null.
          if ("layout/item_view_ticket_0".equals(tag)) {
            return new ItemViewTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_ticket is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no local number. A null result means this mapper does not
    // handle the layout, leaving other mappers free to try it.
    return null;
  }

  /**
   * Multi-view overload. It returns null early for a null or empty array. For a known layout it
   * checks only the first view's tag. Every path either throws or returns null, so none of the 49
   * layouts produces a binding here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guards views[0] below. Without this, an empty array would throw
    // ArrayIndexOutOfBoundsException before the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as the single-view overload. Unknown ids skip straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is inspected, and the remaining elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag such as "layout/dialog_bill_0" to its R.layout id. Returns
   * 0 for a null tag or any string not among the 49 keys. The first call loads
   * InnerLayoutIdLookup, whose static block then builds the map.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup, so a null tag never reaches HashMap.get and always gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed because get returns null for a missing key. Unboxing that null
    // directly into the int return would throw NullPointerException, so unknown tags yield 0
    // instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name: 0 gives "_all", 1 gives "presenter".
   * SparseArray.get returns null for any other id, and that null is passed straight back to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh base-adapters mapper, so that
   * layouts or adapters provided by that library are resolved alongside this module's own. The
   * list capacity of 1 matches the single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table. It is a nested class, so its static block runs only when
   * convertBrIdToString first touches sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Sized for exactly the two entries below. Ids are small dense integers, which suits
     * SparseArray.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is "_all" and id 1 is "presenter". Changing either string changes what
      // convertBrIdToString reports for that id.
      sKeys.put(0, "_all");
      sKeys.put(1, "presenter");
    }
  }

  /**
   * Holds the tag-to-resource-id table used by getLayoutId. It is loaded on first access to sKeys,
   * not when the outer class initialises.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 49 is a sizing hint. HashMap rounds it up to a power of two, 64 buckets,
     * before any entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Keys are exactly the tag literals tested in getDataBinder's switch, and values are the
      // same R.layout ids used in INTERNAL_LAYOUT_ID_LOOKUP. Therefore getLayoutId(tag) followed
      // by the lookup table leads back to the case that accepts that tag.
      sKeys.put("layout/activity_bill_list_0", R.layout.activity_bill_list);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
      sKeys.put("layout/activity_setup_ticket_0", R.layout.activity_setup_ticket);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      // This key keeps the layout's own spelling and must stay identical to the literal in the
      // home-activity case of the switch.
      sKeys.put("layout/actvity_home_0", R.layout.actvity_home);
      sKeys.put("layout/device_print_confirm_0", R.layout.device_print_confirm);
      sKeys.put("layout/dialog_bill_0", R.layout.dialog_bill);
      sKeys.put("layout/dialog_bluetooth_0", R.layout.dialog_bluetooth);
      sKeys.put("layout/dialog_bottom_sheet_report_0", R.layout.dialog_bottom_sheet_report);
      sKeys.put("layout/dialog_scanner_0", R.layout.dialog_scanner);
      sKeys.put("layout/dialog_scanner_qr_payment_0", R.layout.dialog_scanner_qr_payment);
      sKeys.put("layout/dialog_send_email_0", R.layout.dialog_send_email);
      sKeys.put("layout/dialog_update_version_0", R.layout.dialog_update_version);
      sKeys.put("layout/fragment_additional_info_0", R.layout.fragment_additional_info);
      sKeys.put("layout/fragment_bill_detail_0", R.layout.fragment_bill_detail);
      sKeys.put("layout/fragment_bill_infor_0", R.layout.fragment_bill_infor);
      sKeys.put("layout/fragment_buy_ticket_0", R.layout.fragment_buy_ticket);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_info_user_0", R.layout.fragment_info_user);
      sKeys.put("layout/fragment_qr_code_0", R.layout.fragment_qr_code);
      sKeys.put("layout/fragment_release_0", R.layout.fragment_release);
      sKeys.put("layout/fragment_report_0", R.layout.fragment_report);
      sKeys.put("layout/fragment_scan_qrcode_0", R.layout.fragment_scan_qrcode);
      sKeys.put("layout/fragment_scan_ticket_0", R.layout.fragment_scan_ticket);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_setup_info_0", R.layout.fragment_setup_info);
      sKeys.put("layout/fragment_setup_view_0", R.layout.fragment_setup_view);
      // Item-layout keys start here. A tag missing from this map makes getLayoutId return 0 even
      // when getDataBinder would accept that same tag.
      sKeys.put("layout/item_bill_list_0", R.layout.item_bill_list);
      sKeys.put("layout/item_bluetooth_0", R.layout.item_bluetooth);
      sKeys.put("layout/item_buy_ticket_0", R.layout.item_buy_ticket);
      sKeys.put("layout/item_date_adapter_0", R.layout.item_date_adapter);
      sKeys.put("layout/item_design_ticket_0", R.layout.item_design_ticket);
      sKeys.put("layout/item_dialog_adapter_0", R.layout.item_dialog_adapter);
      sKeys.put("layout/item_edittext_adapter_0", R.layout.item_edittext_adapter);
      sKeys.put("layout/item_edittext_complete_adapter_0", R.layout.item_edittext_complete_adapter);
      sKeys.put("layout/item_image_view_adapter_0", R.layout.item_image_view_adapter);
      sKeys.put("layout/item_infor_add_0", R.layout.item_infor_add);
      sKeys.put("layout/item_keyboard_money_0", R.layout.item_keyboard_money);
      sKeys.put("layout/item_release_0", R.layout.item_release);
      sKeys.put("layout/item_report_0", R.layout.item_report);
      sKeys.put("layout/item_scan_ticket_0", R.layout.item_scan_ticket);
      sKeys.put("layout/item_setting_action_0", R.layout.item_setting_action);
      sKeys.put("layout/item_setting_info_0", R.layout.item_setting_info);
      sKeys.put("layout/item_setting_log_out_0", R.layout.item_setting_log_out);
      sKeys.put("layout/item_show_view_setup_0", R.layout.item_show_view_setup);
      sKeys.put("layout/item_text_view_adapter_0", R.layout.item_text_view_adapter);
      // The 49th key. With every put unique, the map holds exactly one entry per local layout
      // number.
      sKeys.put("layout/item_view_ticket_0", R.layout.item_view_ticket);
    }
  }
}
