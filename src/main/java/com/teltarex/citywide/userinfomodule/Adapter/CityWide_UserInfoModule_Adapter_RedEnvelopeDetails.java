/*
 * Binds a list of red envelope beans into rows and styles each row by its status code. onCreate
 * inflates the row layout only for a new view and keeps a ViewHolder as that view's tag, so onBind
 * can cast a recycled row back to its holder and only set texts, colours, background and button
 * state. Status "K" gets the usable look with dark and red texts and an enabled button. "Y" and
 * "G" share an all-grey look and a disabled button, and differ only in their background drawable.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_RedEnvelopeDetails;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.DateUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Desc  我的红包列表 适配器
 */
public class CityWide_UserInfoModule_Adapter_RedEnvelopeDetails extends SuperAdapter<CityWide_UserinfoModule_Bean_RedEnvelopeDetails> {


    /**
     * The row layout is fixed here, so callers pass only the context and the data list.
     */
    public CityWide_UserInfoModule_Adapter_RedEnvelopeDetails(Context context, List<CityWide_UserinfoModule_Bean_RedEnvelopeDetails> datas) {
        super(context, datas, R.layout.citywide_userinfo_item_redenvelope_details_layout);
    }

    /**
     * 注意：此方法体必须重构才能工作
     *
     * @param convertView 被复用的已生成好的item view
     * @param parent      ViewGroup实例， inflate layout的时候作为参数使用
     * @param viewType    当前item的类型
     * @return 返回一个SuperViewHolder实例
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // holder stored as the tag. Otherwise the tag set on an earlier pass is the holder, so the
        // lookups by id run once per inflated view.
        if (convertView == null) {
            // With no multi-type helper set, every row uses the single layout given in the
            // constructor.
            final int layoutId = mMulItemViewType == null ?
                    mLayoutResId : mMulItemViewType.getLayoutId(viewType);
            final View view = mLayoutInflater.inflate(layoutId, parent, false);
            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    /**
     * 此方法会被多次调用
     * 因此holder，bean对象都可能产生复用的问题，请谨慎使用局部变量
     *
     * @param holder        SuperViewHolder实例
     * @param viewType      当前item的viewtype, 用户区分不同的Item布局
     * @param layoutPosition 当前item的位置
     * @param bean          当前的bean对象
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserinfoModule_Bean_RedEnvelopeDetails bean) {
        // Holders come from onCreate above, so this check only guards against a holder of another
        // type.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvMoney.setText(Textutils.checkText(bean.getMoney()));
            // Switching on a String throws NullPointerException if the status is null. A status
            // other than K, Y or G matches no case, so the row keeps the background and colours of
            // whatever row last used this view.
            switch(bean.getStatus()){
                case "K":
                    viewHolder.layRedEnvelopeBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.citywide_commonmodule_icon_redenvelope_canuse));
                    viewHolder.tvCondition.setText(Textutils.checkText(bean.getCondition()));
                    viewHolder.tvCondition.setTextColor(Color.parseColor("#333333"));
                    viewHolder.tvRange.setText(Textutils.checkText(bean.getRange()));
                    viewHolder.tvRange.setTextColor(Color.parseColor("#ff4848"));
                    viewHolder.tvData.setText(Textutils.checkText(DateUtils.time_YMD(bean.getData())));
                    viewHolder.tvData.setTextColor(Color.parseColor("#666666"));
                    viewHolder.tvbtnStatus.setText(Textutils.checkText(bean.getUsageStateStr()));
                    viewHolder.tvbtnStatus.setTextColor(Color.parseColor("#fa7847"));
                    // The button is enabled explicitly because a recycled view may have been
                    // disabled by an earlier Y or G row.
                    viewHolder.tvbtnStatus.setEnabled(true);
                    break;
                case "Y":
                case "G":
                    // Y picks the not-usable background and G the expired one, and both then get
                    // the same grey styling below.
                    viewHolder.layRedEnvelopeBg.setBackgroundDrawable(mContext.getResources().getDrawable(bean.getStatus().equals("Y") ? R.drawable.citywide_commonmodule_icon_redenvelope_nocanuse : R.drawable.citywide_commonmodule_icon_redenvelope_expired));
                    viewHolder.tvCondition.setText(Textutils.checkText(bean.getCondition()));
                    viewHolder.tvCondition.setTextColor(Color.parseColor("#999999"));
                    viewHolder.tvRange.setText(Textutils.checkText(bean.getRange()));
                    viewHolder.tvRange.setTextColor(Color.parseColor("#999999"));
                    viewHolder.tvData.setText(Textutils.checkText(DateUtils.time_YMD(bean.getData())));
                    viewHolder.tvData.setTextColor(Color.parseColor("#999999"));
                    viewHolder.tvbtnStatus.setText(Textutils.checkText(bean.getUsageStateStr()));
                    viewHolder.tvbtnStatus.setTextColor(Color.parseColor("#999999"));
                    // A disabled view still draws but does not fire its click listener, so only K
                    // rows react to the listener set below.
                    viewHolder.tvbtnStatus.setEnabled(false);
                    break;
            }
            // The listener is set on every bind whatever the status, and it only shows a toast.
            viewHolder.tvbtnStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //立即使用
                    ToastUtils.RightImageToast(mContext,"立即使用");
                }
            });
        }
    }


    /**
     * Caches the six views that are looked up once per inflated row.
     */
    public class ViewHolder extends SuperViewHolder {
        private LinearLayout layRedEnvelopeBg;
        private TextView tvCondition;
        private TextView tvRange;
        private TextView tvData;
        private TextView tvMoney;
        private TextView tvbtnStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            layRedEnvelopeBg = (LinearLayout) itemView.findViewById(R.id.layRedEnvelopeBg);
            tvCondition = (TextView) itemView.findViewById(R.id.tvCondition);
            tvRange = (TextView) itemView.findViewById(R.id.tvRange);
            tvData = (TextView) itemView.findViewById(R.id.tvData);
            tvMoney = (TextView) itemView.findViewById(R.id.tvMoney);
            tvbtnStatus = (TextView) itemView.findViewById(R.id.tvbtnStatus);
        }
    }
}
