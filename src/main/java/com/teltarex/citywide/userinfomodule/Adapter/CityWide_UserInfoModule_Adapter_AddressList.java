/*
 * Shows a list of delivery addresses, each with a checkbox that marks the default address. The
 * field `checked` holds the list position of the checked row and is shared by every bind. While it
 * is -1, binding picks up the first item whose isDefault is "Y". After that, rows are compared
 * with the stored position. Clicks are passed out through the three callback interfaces given to
 * the constructor. Edit and delete clicks reset the position to -1 so the next bind works it out
 * again from the data. Callers can also set the position with setSelection or setCheckedIndex.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_Address;
import com.teltarex.citywide.userinfomodule.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CityWide_UserInfoModule_Adapter_AddressList extends SuperAdapter<CityWide_UserInfoModule_Bean_Address> {

    /**
     * Position of the row whose checkbox shows as checked; -1 means not yet known. For example, if
     * item 2 is the first with isDefault "Y", binding row 2 sets this to 2. Rows bound before
     * that, and every row after, are then compared with 2.
     */
    private int checked=-1;

    private deleteCallback mDeleteCallback;

    /**
     * Called only from checkboxes of rows that are not the checked row. Listeners on other rows
     * are not set up to call it.
     */
    private isDefaultCallback mDefaultCallback;

    private OnEditCallBack editCallBack;

    public CityWide_UserInfoModule_Adapter_AddressList(Context context, List<CityWide_UserInfoModule_Bean_Address> items, int layoutResId, deleteCallback onDeleteCallback, isDefaultCallback onDefaultCallback, OnEditCallBack editCallBack) {
        super(context, items, layoutResId);
        this.mDeleteCallback = onDeleteCallback;
        this.mDefaultCallback = onDefaultCallback;
        this.editCallBack = editCallBack;
    }

    /**
     * Reuses the holder stored in the view's tag when a view is recycled; otherwise it inflates a
     * new view. This returns this adapter's own ViewHolder type, which onBind's instanceof check
     * depends on.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        if (convertView == null) {
            // With a multi-type delegate, the layout comes from the view type; otherwise it is the
            // layout id passed to the constructor.
            convertView = mLayoutInflater.inflate((mMulItemViewType == null) ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(convertView);
            convertView.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }

        return superViewHolder;
    }


    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final CityWide_UserInfoModule_Bean_Address item) {

        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.mConsignee.setText(item.getName());
            viewHolder.mPhoneNumber.setText(item.getPhone());
            viewHolder.mAddress.setText(item.getDetailAddress());
            // The first bind after a reset takes the checked position from the data. A later "Y"
            // item will not move it once it is set.
            if (checked==-1){
                if (item.getIsDefault().equals("Y")){
                    checked=layoutPosition;
                    viewHolder.mCheckBox.setChecked(true);
                }else {
                    viewHolder.mCheckBox.setChecked(false);
                }
            }else {
                if (checked==layoutPosition){
                    viewHolder.mCheckBox.setChecked(true);
                }else {
                    viewHolder.mCheckBox.setChecked(false);
                }
            }

            // The checked row hides its delete action, so the default address cannot be deleted
            // from the row.
            if (viewHolder.mCheckBox.isChecked()){
                viewHolder.mDelete.setVisibility(View.GONE);
            }else{
                viewHolder.mDelete.setVisibility(View.VISIBLE);
            }

            // A recycled view may still hold a listener from another row, so the checked row
            // explicitly clears its listener. Clicking the current default then calls nothing.
            if (checked!=layoutPosition){
                viewHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDefaultCallback.clickDefault(v,item,layoutPosition);
                    }
                });
            }else {
                viewHolder.mCheckBox.setOnClickListener(null);
            }

            // The checkbox carries the address id as its tag.
            viewHolder.mCheckBox.setTag(item.getId());
            viewHolder.mCompile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editCallBack.onEditClick(view, item, layoutPosition);
                    // The reset happens after the callback returns. The next bind then takes the
                    // checked position from isDefault again, not from a stale position.
                    checked=-1;
                }
            });

            viewHolder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDeleteCallback.clickDelete(v,item.getId());
                    // Positions shift after a delete, so the stored position is dropped and taken
                    // from the data on the next bind.
                    checked = -1;
                }
            });
        }
    }

    public class ViewHolder extends SuperViewHolder {

        TextView mConsignee, mPhoneNumber, mAddress,defaultAddressStatus;
        CheckBox mCheckBox;
        LinearLayout mCompile,mDelete;

        public ViewHolder(View itemView) {
            super(itemView);

            mConsignee = (TextView) itemView.findViewById(R.id.consignee_text);
            mPhoneNumber = (TextView) itemView.findViewById(R.id.phone_number_text);
            mAddress = (TextView) itemView.findViewById(R.id.address_text);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.item_checkbox);
            defaultAddressStatus = (TextView) itemView.findViewById(R.id.item_defaultAddressStatus);
            mCompile = (LinearLayout) itemView.findViewById(R.id.compile_layout);
            mDelete = (LinearLayout) itemView.findViewById(R.id.delete_layout);
        }
    }

    public interface deleteCallback{
        void clickDelete(View v, String tag);
    }
    public interface isDefaultCallback{
        void clickDefault(View v, CityWide_UserInfoModule_Bean_Address bean, int position);
    }

    public interface OnEditCallBack {
        void onEditClick(View leaveMsgContent, CityWide_UserInfoModule_Bean_Address item, int position);
    }

    /**
     * Moves the check to the given position and redraws every row. This also rebuilds the delete
     * visibility and the click listeners.
     */
    public void setSelection(int position) {
        checked=position;
        notifyDataSetChanged();
    }
    /**
     * Stores the position without redrawing. It only shows on the rows when they are next bound.
     */
    public void setCheckedIndex(int position){
        checked=position;
    }
}
