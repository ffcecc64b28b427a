/*
 * Binds bank cards to rows with a color scheme that cycles every three rows. Each row shows the
 * holder's name, ID number and card number in masked form. Tapping a row does one of two things,
 * depending on the isSelect flag given to the constructor. It either returns the card to the
 * calling Activity and finishes it, or it shows an operations overlay. The overlay's edit action
 * routes to the binding screen with the card. Both the close icon and the overlay's delete action
 * go through untiedBankCard. That method refuses default cards and otherwise asks for confirmation
 * before handing the card id to the view contract.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_CustomDialogBuilder;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_IntentUtil;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_BankCardManage_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_BankCard;
import com.teltarex.citywide.userinfomodule.R;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Description：银行卡管理列表适配器
 */

public class CityWide_UserInfoModule_Adapter_BankCardList extends SuperAdapter<CityWide_UserinfoModule_Bean_BankCard> {

    /**
     * One ID number shared by every row. It is shown masked next to each card holder's name.
     */
    String idNumber;
    CityWide_UserInfoModule_Act_BankCardManage_Contract.View mViewParent;
    /**
     * When true, a row tap returns the card as a result, with no overlay. The Context must then be
     * an Activity, because it is cast for setResult and finish.
     */
    boolean isSelect;

    public CityWide_UserInfoModule_Adapter_BankCardList(Context context, List<CityWide_UserinfoModule_Bean_BankCard> items, String idNumber, CityWide_UserInfoModule_Act_BankCardManage_Contract.View mViewParent, boolean isSelect) {
        super(context, items, R.layout.citywide_userinfo_item_bank_card_layout);
        this.idNumber = idNumber;
        this.mViewParent = mViewParent;
        this.isSelect = isSelect;
    }

    /**
     * Reuses the holder stored in the view's tag, or inflates the layout from the constructor and
     * tags a new ViewHolder. This lets onBind's instanceof check pass.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(
                    (mMulItemViewType == null) ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(convertView);

            convertView.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }

        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final CityWide_UserinfoModule_Bean_BankCard item) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // The logo frame and the overlay get their shape drawables on every bind, because
            // recycled views may come from any row. The overlay uses a half-transparent black
            // fill.
            viewHolder.layLogParent.setBackgroundDrawable(ViewUtils.getRoundGradientDrawable((int) mContext.getResources().getDimension(R.dimen.x82), (int) mContext.getResources().getDimension(R.dimen.x1), Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")));
            viewHolder.layItemOperatingParent.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) mContext.getResources().getDimension(R.dimen.x10), (int) mContext.getResources().getDimension(R.dimen.x1), Color.parseColor("#50000000"), Color.parseColor("#50000000")));
            // The three tints and gradients repeat in turn, so every row gets one set in this
            // switch.
            switch (layoutPosition % 3) {
                case 0:
                    viewHolder.bank_img.setColorFilter(Color.parseColor("#fe7179"));
                    viewHolder.layItemParent.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) mContext.getResources().getDimension(R.dimen.x10), (int) mContext.getResources().getDimension(R.dimen.x1), Color.parseColor("#fe7179"), GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#fe6f79"), Color.parseColor("#fe7279"), Color.parseColor("#fd7678")}));
                    break;
                case 1:
                    viewHolder.bank_img.setColorFilter(Color.parseColor("#4574c3"));
                    viewHolder.layItemParent.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) mContext.getResources().getDimension(R.dimen.x10), (int) mContext.getResources().getDimension(R.dimen.x1), Color.parseColor("#4574c3"), GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#5ca1d7"), Color.parseColor("#4e85cb"), Color.parseColor("#4069be")}));
                    break;
                case 2:
                    viewHolder.bank_img.setColorFilter(Color.parseColor("#1db596"));
                    viewHolder.layItemParent.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) mContext.getResources().getDimension(R.dimen.x10), (int) mContext.getResources().getDimension(R.dimen.x1), Color.parseColor("#1db596"), GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#29c3ba"), Color.parseColor("#22bba7"), Color.parseColor("#1bb290")}));
                    break;
            }
            viewHolder.bank_name.setText(Textutils.checkText(item.getBankCardName()));

            // A card counts as default when isDefault contains "Y". That same test also blocks
            // deletion in untiedBankCard.
            if (item.getIsDefault().contains("Y")) {
                viewHolder.default_text.setVisibility(View.VISIBLE);
                viewHolder.default_text.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x1), (int) getContext().getResources().getDimension(R.dimen.x1), Color.WHITE, 0));
            } else {
                viewHolder.default_text.setVisibility(View.GONE);
            }
            String realName = item.getUsername();
            StringBuffer name = new StringBuffer(realName);
            // All but the first character become a single "*". For example, "Wang" becomes "W*". A
            // one-character name is shown unchanged.
            if (name.length() > 1)
                name.replace(1, name.length(), "*");
            viewHolder.username.setText(name);
            // The ID number is masked with arguments 5 and 3 and wrapped in full-width brackets.
            viewHolder.idcard.setText("（" + Textutils.getStarString2(idNumber, 5, 3) + "）");
            // The card number is masked with arguments 4 and 4. Any spaces are removed before it
            // is grouped again below.
            String cardBack =Textutils.getStarString2(item.getBankCardNumber(), 4, 4);
            StringBuilder str = new StringBuilder(cardBack.replace(" ", ""));
            // i counts the full groups of four and j is the remainder. When the length is an exact
            // multiple of four, one insert less is needed, so that no space is left at the end.
            int i = str.length() / 4;
            int j = str.length() % 4;
            int x = i;
            // Worked example: with 16 characters, i=4 and j=0, so x=3. Spaces go in at 12, 8 and
            // 4, giving four groups of four. With 19 characters, x=4, and the last group has three
            // characters.
            if (j == 0) {
                x = i - 1;
            }
            // Insert a space after every group of four characters
            for (; x > 0; x--) {
                str = str.insert(x * 4, " ");
            }
            viewHolder.bankcard_num.setText(str);

            // The close icon runs the same guarded unbind flow as the overlay's delete action.
            viewHolder.imgBtnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    untiedBankCard(item);
                }
            });
            viewHolder.layItemParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In select mode the card is passed back as a Parcelable under "bankBean" with
                    // RESULT_OK, and the screen closes.
                    if (isSelect) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("bankBean", item);
                        intent.putExtras(bundle);
                        ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                        ((Activity) mContext).finish();
                    } else {
                        // Outside select mode, a tap shows the edit/delete overlay for this row.
                        viewHolder.layItemOperatingParent.setVisibility(View.VISIBLE);
                    }
                }
            });
            viewHolder.layItemOperatingParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the overlay itself hides it while it is shown.
                    viewHolder.layItemOperatingParent.setVisibility(v.isShown() ? View.GONE : View.VISIBLE);
                }
            });
            // Opens the binding screen through the router, with the card under "bean" and the int
            // 10 under "BankCardList".
            viewHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bean", item);
                    bundle.putInt("BankCardList", 10);
                    CityWide_CommonModule_IntentUtil.getInstance()
                            .intent_RouterTo(mContext, "TeltarexCityWideRoute://userInfo/BindingBankCardActivity", bundle);
                }
            });
            viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    untiedBankCard(item);
                }
            });
        }
    }

    public class ViewHolder extends SuperViewHolder {
        LinearLayout layItemParent, layLogParent;
        ImageView bank_img, imgBtnClose;
        TextView bank_name, username, idcard, bankcard_num, default_text;
        LinearLayout layItemOperatingParent;
        TextView tvEdit, tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            layItemParent = (LinearLayout) findViewById(R.id.layItemParent);
            layLogParent = (LinearLayout) findViewById(R.id.layLogParent);
            bank_img = (ImageView) findViewById(R.id.bank_img);
            bank_name = (TextView) findViewById(R.id.bank_name);
            default_text = (TextView) findViewById(R.id.default_text);
            username = (TextView) findViewById(R.id.username);
            idcard = (TextView) findViewById(R.id.idcard);
            bankcard_num = (TextView) findViewById(R.id.bankcard_num);
            imgBtnClose = (ImageView) findViewById(R.id.imgBtnClose);
            layItemOperatingParent = (LinearLayout) findViewById(R.id.layItemOperatingParent);
            tvEdit = (TextView) findViewById(R.id.tvEdit);
            tvDelete = (TextView) findViewById(R.id.tvDelete);
        }
    }

    /**
     * Either warns and stops, or opens a confirmation dialog. The view contract is only asked to
     * unbind once the user confirms.
     */
    private void untiedBankCard(final CityWide_UserinfoModule_Bean_BankCard bean) {
        // A toast warns that the default card cannot be deleted, so no dialog opens for it.
        if (bean.getIsDefault().contains("Y")) {
            ToastUtils.WarnImageToast(mContext, "默认银行卡不可删除！");
        } else {
            final CityWide_CommonModule_CustomDialogBuilder dialogBuilder = new CityWide_CommonModule_CustomDialogBuilder(mContext);
            // The dialog is built with a title, a question asking whether to unbind the card, and
            // confirm and cancel labels, each with its own text color.
            final NiftyDialogBuilder dialog = dialogBuilder.showDialog("同城", "您确定要解绑该银行卡吗？", R.color.citywide_commonmodule_app_text_normal_color, true, "确定", R.color.citywide_commonmodule_app_color, "取消", R.color.citywide_commonmodule_app_text_gray2);

            // Both dialog buttons are set to 16sp after the dialog is built.
            TextView textView1 = (TextView) dialog.findViewById(R.id.button1);
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            TextView textView2 = (TextView) dialog.findViewById(R.id.button2);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Confirming passes only the card id to the view contract, then dismisses the dialog.
            dialog.setButton1Click(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mViewParent.untiedBankCard(bean.getBankCardId());
                    dialog.dismiss();
                }
            });
        }
    }

}
