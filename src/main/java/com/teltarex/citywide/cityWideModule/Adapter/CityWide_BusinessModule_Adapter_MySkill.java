/*
 * Lists the user's skills, one row per skill, and lets the user turn each skill's open flag on or
 * off with a checkbox. Binding fills a row from a skill bean, nests a two-column grid of the
 * skill's service modes, and chooses the status colours and buttons from the audit status text. A
 * checkbox change starts two POSTs in order: requestToken fetches a submit token, then
 * requestOpenFlag sends the skill id, a Y/N flag and that token. A failure in either step goes to
 * restoreOpenFlag, which flips the box back. The checkbox tag holds the bound skill id and also
 * acts as a switch: while the tag is null, a toggle only changes the label and sends nothing.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_ServiceModeType;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 描述：我的技能的适配器（Item之内含有列表）
 */
public class CityWide_BusinessModule_Adapter_MySkill extends SuperAdapter<CityWide_BusinessModule_Bean_Skill> {

    /**
     * Kept for resources, routing and the requests, which run long after onBind has returned.
     */
    Context mContext;
    /**
     * Created lazily by whichever of requestToken or requestOpenFlag runs first, then shared by
     * both.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;
    /**
     * Router used by the complete and modification buttons to open the skill edit screen.
     */
    PublicProject_CommonModule_IntentUtil intentTool;
    /**
     * Background for the complete and modification buttons, built once here so every holder reuses
     * this one instance.
     */
    Drawable drawable;
    /**
     * Background for the pay button, built with the same arguments as drawable but as its own
     * instance.
     */
    Drawable drawable2;

    public CityWide_BusinessModule_Adapter_MySkill(Context context, List<CityWide_BusinessModule_Bean_Skill> items
            , PublicProject_CommonModule_IntentUtil intentTool) {
        super(context, items, R.layout.citywide_businessmodule_item_myskills_layout);
        this.mContext = context;
        this.intentTool = intentTool;
        // Sizes come from the x20 and x1 dimension resources, cast to whole pixels.
        drawable = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x20)
                , (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#ff504a")
                , Color.parseColor("#ffffff"));
        drawable2 = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x20)
                , (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#ff504a")
                , Color.parseColor("#ffffff"));
    }

    /**
     * Reuses the holder stored in a recycled view's tag. Otherwise it inflates the single layout,
     * or the per-type layout when a multi-type mapping is set, and creates this class's
     * ViewHolder. That makes onBind's instanceof check pass for every row created here.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder simpleViewHolder;
        if (convertView == null) {
            View view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType
                    .getLayoutId(viewType), parent, false);
            simpleViewHolder = new ViewHolder(view);
            view.setTag(simpleViewHolder);
        } else {
            simpleViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return simpleViewHolder;
    }

    /**
     * Rebinds every part of a possibly reused holder from one skill bean. The order matters for
     * the checkbox: the old listener is removed, the tag and the checked state are set, and only
     * then is the new listener attached.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final CityWide_BusinessModule_Bean_Skill item) {

        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.skillName.setText(item.getSkillName());
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(item.getSkillImg(), viewHolder.skillIcon);
            viewHolder.skillGrade.setText(item.getIntegralGrade());
            // The creation date is shown with the fixed suffix 创建 appended.
            viewHolder.skillAddDate.setText(item.getAddDate() + "创建");

            //保证金非空校验
            if (Textutils.checkStringNoNull(item.getDepositMoney())) {
                viewHolder.skillDeposit.setText("保证金:" + item.getDepositMoney());
            } else {
                // Cleared explicitly, so a reused row never keeps the previous skill's deposit
                // text.
                viewHolder.skillDeposit.setText("");
            }

            //内部一级列表
            viewHolder.skillModeList.setAdapter(new CityWide_CommonModule_BasicAdapter
                    <CityWide_BusinessModule_Bean_ServiceModeType>(mContext
                    , item.getServiceModeList(), R.layout.citywide_businessmodule_item_dynamic_skill_layout) {
                // A fresh inner adapter is made on every bind, over this skill's service mode
                // list.
                @Override
                public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final CityWide_BusinessModule_Bean_ServiceModeType item) {
                    // Each cell reads type:price/unit. A mode with type Cleaning, price 50 and
                    // unit hour shows Cleaning:50/hour.
                    holder.setText(R.id.citywideItemSearchHistory_hotClassifyName, item.getServiceType() + ":" + item.getPrice() + "/" +
                            item.getUnit());
                    ((TextView) holder.getView(R.id.citywideItemSearchHistory_hotClassifyName)).setGravity(Gravity.LEFT);
                }
            });

            //复用的条目先解除旧的监听，避免显示状态时触发请求
            viewHolder.skillAcceptFlag.setOnCheckedChangeListener(null);
            // The skill id is stored as a String, the same form restoreOpenFlag compares against.
            // A non-null tag is what lets the listener below send requests.
            viewHolder.skillAcceptFlag.setTag(item.getSkillId() + "");
            //获取技能是否继续应募
            if (item.getOpenFlag().equalsIgnoreCase("Y")) {
                viewHolder.skillAcceptFlag.setChecked(true);
                viewHolder.skillAcceptFlag.setText("已开始应募");
            } else {
                // Any open flag other than Y, with letter case ignored, lands here and shows the
                // box unchecked.
                viewHolder.skillAcceptFlag.setChecked(false);
                viewHolder.skillAcceptFlag.setText("已停止应募");
            }

            // Every change sets the label first, so the label matches the state whether the user
            // or restoreOpenFlag caused the change.
            viewHolder.skillAcceptFlag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        buttonView.setText("已开始应募");
                    } else {
                        buttonView.setText("已停止应募");
                    }
                    // A change made while the tag is cleared only restores the label.
                    if (buttonView.getTag() != null) {
                        // item is the skill that was bound when this listener was attached. The
                        // holder's checkbox is passed along so a failed request can undo this
                        // toggle.
                        requestToken(item.getSkillId() + "", viewHolder.skillAcceptFlag, isChecked);
                    }
                }
            });

            //RecyclerView与父Item的事件冲突
            viewHolder.skillModeList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returns whatever the row's own touch handling returns, so a touch on the
                    // inner grid is handled as a touch on the row.
                    return viewHolder.itemView.onTouchEvent(event);
                }
            });

            //技能审核状态
            viewHolder.skillStatus.setText(item.getAuditStatus());
            // Status text is compared exactly. Each branch sets only some views, and a view a
            // branch leaves alone keeps what an earlier binding of this reused holder wrote.
            if (item.getAuditStatus().equals("待完善")) {
                viewHolder.skillStatus.setTextColor(mContext.getResources().getColor(R.color.citywide_commonmodule_app_text_gray1));
                //完善
                viewHolder.completeBut.setVisibility(View.VISIBLE);
                // Both edit buttons open the same route with the skill id as its only query value,
                // for example skillId=42.
                viewHolder.completeBut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intentTool.intent_RouterTo(mContext,
                                "TeltarexCityWideRoute://TeltarexCityWide/skillEditActivity?skillId=" + item.getSkillId());
                    }
                });
                //修改
                viewHolder.modificationBut.setVisibility(View.GONE);
                //提示文字
                viewHolder.hintTxtLayout.setVisibility(View.VISIBLE);
                viewHolder.hintTxt.setText("完善你的技能开始接单赚钱吧~");
            } else {
                if (item.getAuditStatus().equals("审核通过")) {
                    viewHolder.skillStatus.setTextColor(mContext.getResources().getColor(R.color.citywide_commonmodule_app_green));
                    viewHolder.skillOrderNum.setText("已完成" + item.getOrderNum() + "次应募");
                    // orderNumColor brings back the layout's original colour, undoing the blue the
                    // 已驳回 branch may have set on this reused view.
                    viewHolder.skillOrderNum.setTextColor(viewHolder.orderNumColor);
                    // The modification button's text is set only in the approved branch.
                    viewHolder.modificationBut.setText("编辑");
                    viewHolder.hintTxtLayout.setVisibility(View.GONE);
                } else if (item.getAuditStatus().equals("审核中")) {
                    viewHolder.skillStatus.setTextColor(mContext.getResources().getColor(R.color.citywide_commonmodule_app_color));
                    // Rows under review and rejected rows show the audit remark in the spot where
                    // approved rows show the order count.
                    viewHolder.skillOrderNum.setText(item.getAuditRemark());
                    viewHolder.skillOrderNum.setTextColor(viewHolder.orderNumColor);
                    viewHolder.hintTxtLayout.setVisibility(View.GONE);
                } else if (item.getAuditStatus().equals("已驳回")) {
                    viewHolder.skillStatus.setTextColor(mContext.getResources().getColor(R.color.citywide_commonmodule_app_color));
                    viewHolder.skillOrderNum.setText(item.getAuditRemark());
                    viewHolder.skillOrderNum.setTextColor(mContext.getResources().getColor(R.color.citywide_commonmodule_app_blue));
                    viewHolder.hintTxtLayout.setVisibility(View.GONE);
                }
                // Runs for the three known statuses and for any other status text as well.
                viewHolder.completeBut.setVisibility(View.GONE);
                viewHolder.modificationBut.setVisibility(View.VISIBLE);

                viewHolder.modificationBut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intentTool.intent_RouterTo(mContext,
                                "TeltarexCityWideRoute://TeltarexCityWide/skillEditActivity?skillId=" + item.getSkillId());
                    }
                });
            }
        }
    }

    /**
     * This is an inner, non-static class, so its constructor can read the adapter's mContext and
     * drawables. Each view is looked up once here and kept for every later bind.
     */
    public class ViewHolder extends SuperViewHolder {

        ImageView skillIcon;
        TextView skillName;
        TextView skillGrade;
        ImageView skillGradeRating;
        TextView skillStatus;
        TextView skillAddDate;
        TextView skillOrderNum;
        ColorStateList orderNumColor;
        RecyclerView skillModeList;
        TextView skillDeposit;

        CheckBox skillAcceptFlag;
        TextView completeBut;
        TextView payBut;
        TextView modificationBut;
        LinearLayout hintTxtLayout;
        TextView hintTxt;

        public ViewHolder(View itemView) {
            super(itemView);

            skillIcon = (ImageView) itemView.findViewById(R.id.cityWideBusinessActMySkillItem_skillIcon);
            skillName = (TextView) itemView.findViewById(R.id.cityWideBusinessActMySkillItem_skillName);
            skillGrade = (TextView) itemView.findViewById(R.id.cityWideBusinessActMySkillItem_skillGrade);
            skillGradeRating = (ImageView) itemView.findViewById(R.id.cityWideBusinessActMySkillItem_skillGradeRating);
            skillStatus = (TextView) itemView.findViewById(R.id.cityWideBusinessActMySkillItem_skillStatus);
            skillAddDate = (TextView) itemView.findViewById(R.id.cityWideBusinessActMySkillItem_skillAddDate);
            skillOrderNum = (TextView) itemView.findViewById(R.id.cityWideBusinessActMySkillItem_skillOrderNum);
            // Captured before any binding changes it, so it always holds the colours the layout
            // was inflated with.
            orderNumColor = skillOrderNum.getTextColors();
            skillModeList = (RecyclerView) itemView.findViewById(R.id.cityWideBusinessActMySkillItem_skillModeList);
            // The two-column grid is set once per holder, not on each bind.
            skillModeList.setLayoutManager(new GridLayoutManager(mContext, 2));
            skillDeposit = (TextView) itemView.findViewById(R.id.cityWideBusinessActMySkillItem_skillDeposit);

            skillAcceptFlag = (CheckBox) itemView.findViewById(R.id.cityWideBusinessActMySkillItem_skillAcceptFlag);
            completeBut = (TextView) itemView.findViewById(R.id.cityWideBusinessActMySkillItem_complete);
            completeBut.setBackgroundDrawable(drawable);
            payBut = (TextView) itemView.findViewById(R.id.cityWideBusinessActMySkillItem_pay);
            payBut.setBackgroundDrawable(drawable2);
            modificationBut = (TextView) itemView.findViewById(R.id.cityWideBusinessActMySkillItem_modification);
            modificationBut.setBackgroundDrawable(drawable);
            hintTxtLayout = (LinearLayout) itemView.findViewById(R.id.cityWideBusinessActMySkillItem_hintTxtLayout);
            hintTxt = (TextView) itemView.findViewById(R.id.cityWideBusinessActMySkillItem_hintTxt);

        }

    }

    /**
     * 改变是否应募
     *
     * @param skillId
     * @param checkBox
     * @param openFlag
     * @param token
     */
    private void requestOpenFlag(String skillId, final CheckBox checkBox, final boolean openFlag, String token) {
        if (mCityWideCommon_Module_base_httpRequest_interface == null) {
            mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("skillId", skillId);
        // Y and N are the same values onBind reads back through getOpenFlag.
        params.put("openFlag", openFlag ? "Y" : "N");
        params.put("submitToken", token);

        // The last link of the chain. The token from requestToken goes out as submitToken,
        // together with the skill id and the requested state.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(mContext, "DDT_TC_SKILL_UPDATE_OPENFLAG#false",
                params, new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String errorMsg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            // On success the checkbox already shows the user's toggle, so only the
                            // message is toasted. On failure the toggle is undone and the error shown.
                            ToastUtils.RightImageToast(mContext, errorMsg);
                        } else {
                            // Only a failed update is undone here. After a success the row keeps
                            // the state the user picked.
                            restoreOpenFlag(skillId, checkBox, openFlag, errorMsg);
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Undoes a toggle whose request failed, then shows the error. The box is flipped only if it is
     * still bound to the same skill (tag equals skillId) and still shows the state that was
     * requested; otherwise it is left alone. The tag is cleared around setChecked, so the listener
     * only relabels and sends nothing, and then it is put back. Example: unchecking skill 42
     * fails, the tag is 42 and the box is unchecked, so the box is checked again and reads 已开始应募
     * with no new request.
     */
    private void restoreOpenFlag(String skillId, CheckBox checkBox, boolean openFlag, String errorMsg) {
        if (skillId.equals(checkBox.getTag()) && checkBox.isChecked() == openFlag) {
            checkBox.setTag(null);
            checkBox.setChecked(!openFlag);
            checkBox.setTag(skillId);
        }
        ToastUtils.WarnImageToast(mContext, errorMsg);
    }
    /**
     * 请求token
     */
    public void requestToken(String skillId, CheckBox checkBox, boolean checked) {
        // First of the two chained POSTs. It is sent with empty params, and the token it returns
        // is passed straight to requestOpenFlag.
        if (mCityWideCommon_Module_base_httpRequest_interface == null) {
            mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
        }
        mCityWideCommon_Module_base_httpRequest_interface
                .requestData(mContext, "DDT_TC_COMMON_GENERIC_TOKEN#false", new HashMap<String, Object>(),
                        new CityWide_CommonModule_ResultDataListener() {
                            @Override
                            public void onResult(boolean isSucc, String errorMsg, CityWide_CommonModule_RequestBean request_bean) {
                                if (isSucc) {
                                    // Expects the response data to be JSON text with a token
                                    // field. A new token is fetched for every toggle.
                                    String token = JSONObject.parseObject(request_bean.getData().toString()).getString("token");
                                    requestOpenFlag(skillId, checkBox, checked, token);
                                } else {
                                    // A failed token fetch undoes the toggle in the same way as a
                                    // failed update.
                                    restoreOpenFlag(skillId, checkBox, checked, errorMsg);
                                }
                            }
                        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

}
