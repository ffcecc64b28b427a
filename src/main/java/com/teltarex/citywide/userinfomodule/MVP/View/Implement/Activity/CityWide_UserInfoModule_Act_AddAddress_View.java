/*
 * Lets the user create a new delivery address or edit an existing one, depending on whether an id
 * arrives in the launch bundle. The form can be filled by hand, from the application-wide stored
 * location, or from a contact picked in the phone book once the contacts permission is granted. On
 * submit the phone number is checked, then either the update request or the add request goes to
 * the presenter. The contract callbacks at the end close the screen after a save, fill the form
 * with the stored address, or show or hide the default-address row.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_AddAddress_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_Address;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_AddAddress_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserLocationInfo;
import com.example.permission_library.Permission_ProjectUtil_Implement;
import com.example.permission_library.Permission_ProjectUtil_Interface;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.List;

/**
 * 描述：添加地址
 */
@Route(value = "TeltarexCityWideRoute://userInfo/AddAddressActivity",interceptors = "TeltarexCityWideRoute://userInfo")
public class CityWide_UserInfoModule_Act_AddAddress_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_AddAddress_Contract.Presenter, CityWide_UserInfoModule_Act_AddAddress_Presenter> implements CityWide_UserInfoModule_Act_AddAddress_Contract.View {

    private CardView submit_btn;
    private ClearEditText consignee_edit, phone_edit, region_edit, address_details_edit;
    private LinearLayout addresslist_btn, location_btn;
    /**
     * Location snapshot used on submit. It is set only by the location button, and submit clears
     * it when the region text no longer matches it, so hand edits take precedence.
     */
    private PublicProject_CommonModule_UserLocationInfo userLocationInfo;
    private CheckBox setting_default_status;
    /**
     * Id of the address being edited, read from the "id" bundle key. When non-empty the screen
     * works in update mode; otherwise it adds a new address.
     */
    private String id_2;
    /**
     * Created on the first contacts-button click and reused afterwards.
     */
    private Permission_ProjectUtil_Interface permission_projectUtil_interface;
    private LinearLayout default_btn;

    @Override
    protected void initMyView() {
        consignee_edit = findViewById(R.id.consignee_edit);
        phone_edit = findViewById(R.id.phone_edit);
        addresslist_btn = findViewById(R.id.addresslist_btn);
        region_edit = findViewById(R.id.region_edit);
        location_btn = findViewById(R.id.location_btn);
        address_details_edit = findViewById(R.id.address_details_edit);
        setting_default_status = findViewById(R.id.setting_default_status);
        submit_btn = findViewById(R.id.submit_btn);
        default_btn = findViewById(R.id.ll_default_address);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        id_2 = mBundle.getString("id");
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_add_address_layout);
    }

    @Override
    protected void init() {
        mPresenter.requestAddressList();

        // Only edit mode fetches the stored address by id; add mode starts with an empty form.
        if (Textutils.checkStringNoNull(id_2)) {
            Log.e("接收到的id:", id_2);
            mPresenter.getAddressById(id_2);
        }

    }

    @Override
    protected void setListeners() {
        addresslist_btn.setOnClickListener(this);//通讯录
        location_btn.setOnClickListener(this);//定位
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.addresslist_btn) {//通讯录
            if (permission_projectUtil_interface == null) {
                permission_projectUtil_interface = new Permission_ProjectUtil_Implement();
            }

            // Without READ_CONTACTS the permission is requested first, and the picker opens only
            // if the grant succeeds. A refusal leaves the form untouched.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                permission_projectUtil_interface.onePermissions(this, new String[]{Manifest.permission.READ_CONTACTS},
                        new String[]{"读取通讯录"}, new Permission_ProjectUtil_Implement.PermissionsResultListener() {
                            @Override
                            public void onResult(boolean isSucc, List<String> failPermissions) {
                                if (isSucc) {
                                    intentToContact();
                                }
                            }
                        }, true);
            } else {
                intentToContact();
            }

        } else if (v.getId() == R.id.location_btn) {//定位
            // Fills the region and detail fields from the application's stored location. The
            // region is province, city and district joined with no separator, which is the same
            // string submit compares against.
            userLocationInfo = CityWide_CommonModule_Application.getInstance().getUserLocationInfo();
            region_edit.setText(userLocationInfo.getProvince() + userLocationInfo.getCity() + userLocationInfo.getDistrict());
            address_details_edit.setText(userLocationInfo.getAddress() + userLocationInfo.getStreet());
        } else if (v.getId() == R.id.submit_btn) {
            // An empty or missing phone number stops submission with a toast before the format
            // check runs.
            if (phone_edit.getText() == null || !Textutils.checkStringNoNull(phone_edit.getText().toString()) || phone_edit.getText().toString().equals("")) {
                ToastUtils.RightImageToast(context,"请输入手机号");
                return;
            }
            if (!CheckUtils.chekPhone(phone_edit.getText().toString())) {
                ToastUtils.RightImageToast(context,"请输入正确的手机号");
                return;
            }
            // If the user edited the region after using the location button, the text no longer
            // equals the stored province+city+district. The snapshot is then dropped and the typed
            // text is sent instead.
            if (userLocationInfo != null && !region_edit.getText().toString().equals(userLocationInfo.getProvince() + userLocationInfo.getCity() + userLocationInfo.getDistrict())) {
                userLocationInfo = null;
            }
            // When no location snapshot is kept, the whole region text is passed as province, city
            // and district alike. The default flag is sent as Y or N from the checkbox in both
            // branches.
            if (Textutils.checkStringNoNull(id_2)) {//更新地址,取本地定位，如果定位不存在的话，就以输入框为准
                mPresenter.requestUpdateToken(
                        consignee_edit.getText().toString(), phone_edit.getText().toString(),
                        userLocationInfo != null ? userLocationInfo.getProvince() : region_edit.getText().toString(),
                        userLocationInfo != null ? userLocationInfo.getCity() : region_edit.getText().toString(),
                        userLocationInfo != null ? userLocationInfo.getDistrict() : region_edit.getText().toString(),
                        address_details_edit.getText().toString(), setting_default_status.isChecked() ? "Y" : "N", id_2);

            } else {//添加地址

                mPresenter.requestToken(
                        consignee_edit.getText().toString(), phone_edit.getText().toString(),
                        userLocationInfo != null ? userLocationInfo.getProvince() : region_edit.getText().toString(),
                        userLocationInfo != null ? userLocationInfo.getCity() : region_edit.getText().toString(),
                        userLocationInfo != null ? userLocationInfo.getDistrict() : region_edit.getText().toString(),
                        address_details_edit.getText().toString(), setting_default_status.isChecked() ? "Y" : "N");
            }
        }


    }

    private void intentToContact() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Picks from phone-number rows, so the returned URI points at a phone entry that has
        // display name and number columns.
        intent.setType("vnd.android.cursor.dir/phone_v2");
        // 0x30 is 48, the request code that onActivityResult checks for.
        startActivityForResult(intent, 0x30);
    }


    @Override
    protected void setTitleBar() {
        setActionbarBar("新建收货地址", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data, such as from a cancelled pick, is ignored.
        if (requestCode == 48 && data != null) {

            Uri uri = data.getData();

            String name = null;

            String phone = null;

            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = null;
            if (uri != null) {
                cursor = contentResolver.query(uri, new String[]{"display_name",
                        "data1"}, null, null, null);
            }

            if (cursor != null) {
                // If several rows come back, the last row's name and number win.
                while (cursor.moveToNext()) {
                    // 获取联系人姓名

                    name = cursor.getString(cursor.getColumnIndex("display_name"));

                    // 获取联系人的电话号码

                    phone = cursor.getString(cursor.getColumnIndex("data1"));

                }
                cursor.close();
            }
            if (phone != null) {
                // Dashes become spaces, then all spaces are removed: 138-0013-8000 becomes
                // 13800138000.
                phone = phone.replaceAll("-", " ");
                phone = phone.replaceAll(" ", "");
            }
            // When no row was read, both name and phone are null and the two fields are cleared.
            consignee_edit.setText(name);
            phone_edit.setText(phone);


        }
    }

    /**
     * 添加地址成功
     */
    @Override
    public void addAddressSuccess() {
        // Closes the screen after a new address is saved; the manage screen reloads its list in
        // onResume.
        FinishA();
    }

    @Override
    public void onGetOldAddress(CityWide_UserInfoModule_Bean_Address beanAddress) {

        consignee_edit.setText(beanAddress.getName());
        phone_edit.setText(beanAddress.getPhone());
        // When province equals county only the province is shown. Otherwise the three parts are
        // joined with spaces, so a province, city and county of A, B and C show as "A B C".
        if (beanAddress.getProvince().equals(beanAddress.getCounty())) {
            region_edit.setText(beanAddress.getProvince());
        } else {
            region_edit.setText(beanAddress.getProvince() + " " + beanAddress.getCity() + " "
                    + beanAddress.getCounty());
        }
        address_details_edit.setText(beanAddress.getDetailAddress());
        // Any value other than "Y" unchecks the default box.
        if (beanAddress.getIsDefault().equals("Y")) {
            setting_default_status.setChecked(true);
        } else {
            setting_default_status.setChecked(false);
        }
    }

    @Override
    public void updateAddressSuccess() {

        FinishA();
    }

    @Override
    public void isShowDefaultButton(List<CityWide_UserInfoModule_Bean_Address> list) {
        // With no saved addresses the default-address row is hidden; from one address on it is
        // visible.
        if (list.size() == 0) {
            default_btn.setVisibility(View.GONE);
        } else {
            default_btn.setVisibility(View.VISIBLE);
        }
    }

}
