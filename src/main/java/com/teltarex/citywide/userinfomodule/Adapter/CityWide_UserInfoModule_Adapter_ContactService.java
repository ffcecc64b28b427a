/*
 * Lists customer service contacts with image, name and phone, and turns a row tap into a confirm
 * dialog that calls the number. onBind fills the row and sets a listener that builds a new dialog
 * through onCreateDialog on each tap. Confirming starts the call from the stored activity.
 * onCreate supplies the row and its cached ViewHolder.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_ContactService;
import com.teltarex.citywide.userinfomodule.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CityWide_UserInfoModule_Adapter_ContactService extends SuperAdapter<CityWide_UserInfoModule_Bean_ContactService> {
    /**
     * Used both as the dialog's context and to start the call; the separate context argument goes
     * only to the superclass.
     */
    private Activity activity;

    public CityWide_UserInfoModule_Adapter_ContactService(Activity activity, Context context, List<CityWide_UserInfoModule_Bean_ContactService> items){
        super(context,items,R.layout.citywide_userinfo_item_contact_service_layout);
        this.activity = activity;
    }

    /**
     * The cast to ViewHolder holds because onCreate here only creates this class's ViewHolder.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final CityWide_UserInfoModule_Bean_ContactService item) {
        if (holder instanceof SuperViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_name.setText(item.getName());
            viewHolder.tv_phone.setText(item.getPhone());
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(item.getImage(),viewHolder.iv_icon);
            // Each tap builds and shows a fresh dialog for this row's phone, so a recycled row
            // never dials a previous contact.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog dialog = onCreateDialog(item.getPhone());
                    dialog.show();
                }
            });
        }
    }

    /**
     * Builds a dialog but does not show it; the caller shows it. The dialog carries the
     * service-phone title and shows the number as its message. Confirm builds a tel URI from the
     * number, so "123" gives "tel:123", and starts ACTION_CALL. ACTION_CALL dials at once without
     * the dialer and needs the CALL_PHONE permission at runtime; the lint check for it is
     * suppressed. Cancel only dismisses the dialog.
     */
    public Dialog onCreateDialog(final String phone) {
        AlertDialog.Builder builder= new AlertDialog.Builder(activity);
        builder.setTitle("客服电话")
                .setMessage(phone)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intentPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));
                        activity.startActivity(intentPhone);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        return builder.create();
    }

    /**
     * A null convertView is inflated and its new ViewHolder stored as the tag; a reused view
     * returns that holder. The superclass method is not called, hence the lint suppression.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        if (convertView == null){
            convertView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType),parent,false);
            superViewHolder = new ViewHolder(convertView);
            convertView.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    /**
     * Finds the icon, name and phone views once per inflated row.
     */
    public class ViewHolder extends SuperViewHolder {
        ImageView iv_icon;
        TextView tv_name,tv_phone;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_item_contact_service);
            tv_name = (TextView) itemView.findViewById(R.id.tv_item_contact_service_name);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_item_contact_service_phone);
        }
    }
}
