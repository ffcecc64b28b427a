/*
 * Shows a screen where the user rates an order on three star bars, picks impression tags, writes a
 * comment and chooses anonymity, then submits. The order number comes from the launching bundle,
 * and the tag list arrives through setHotTag. Listeners keep the three scores and the tapped tag
 * codes in fields as the user acts. On the submit click the presenter builds its parameters and
 * sends them, and the getters below expose the scores, tags, comment text and anonymity flag
 * through the contract. When appraiseSuccess is called, a refresh event is posted on EventBus and
 * the screen calls FinishA.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.Common_RatingBar;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_AppraiseActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_Bean_ServiceOrderPayStatueRefresh;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWidt_BusinessModule_Act_AppraiseActivity_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_HotTag_Bean;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperViewHolder;
import org.greenrobot.eventbus.EventBus;

/**
 * Opened through this router path; the router runs the listed interceptor before the activity is
 * started.
 */
@Route(value = {"TeltarexCityWideRoute://TeltarexCityWide/AppraiseActivity"}, interceptors = {"TeltarexCityWideRoute://userInfo"})
public class CityWidt_BusinessModule_Act_AppraiseActivity_View extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_AppraiseActivity_Contract.Presenter, CityWidt_BusinessModule_Act_AppraiseActivity_Presenter> implements CityWide_BusinessModule_Act_AppraiseActivity_Contract.View {

    // Submit control; its click goes to onClick, which starts the submission.
    CardView issueSubmitBut;
    /**
     * 评价的訂單編號
     */
    String orderSn;
    /**
     * 准确率分数
     */
    private String accuracyStr = "3";

    /**
     * 技能分数
     */
    private String skillStr = "3";

    /**
     * 态度分数
     */
    private String mannerStr = "3";
    /**
     * 准确等级分数输入框控件
     */
    private Common_RatingBar accuracyRatingBar;
    /**
     * 技能等级分数输入框控件
     */
    private Common_RatingBar skillRatingBar;
    /**
     * 态度等级分数输入框控件
     */
    private Common_RatingBar mannerRatingBar;

    /**
     * 标签列表
     */
    private RecyclerView tagRecyclerView;

    /**
     * 评价内容输入框
     */
    EditText contentEdit;

    /**
     * 评价内容显示长度文字
     */
    TextView contentLengthTxt;

    // Anonymity switch; getAnonymous reads its checked state when the parameters are built.
    CheckBox checkBox;

    @Override
    protected void initMyView() {

        accuracyRatingBar = (Common_RatingBar) findViewById(R.id.citywideBusinessActAppraise_accuracyRatingBar);
        skillRatingBar = (Common_RatingBar) findViewById(R.id.citywideBusinessActAppraise_skillRatingBar);
        mannerRatingBar = (Common_RatingBar) findViewById(R.id.citywideBusinessActAppraise_mannerRatingBar);
        tagRecyclerView = (RecyclerView) findViewById(R.id.citywideBusinessActAppraise_tagRecyclerView);
        contentEdit = (EditText) findViewById(R.id.citywideBusinessActAppraise_contentEdit);
        contentLengthTxt = (TextView) findViewById(R.id.citywideBusinessActAppraise_contentLengthTxt);
        checkBox = (CheckBox) findViewById(R.id.citywideBusinessActAppraise_check);
        issueSubmitBut = (CardView) findViewById(R.id.citywideBusinessActAppraise_issueSubmitBut);

        // Lays the tags out two per row.
        tagRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_appraise_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        // Read once from the launching bundle under the key orderSn; it stays null if the key is
        // absent, and getOrderSn returns it unchanged.
        orderSn = mBundle.getString("orderSn");
    }

    @Override
    protected void init() {

        mPresenter.initPresenter();
    }

    @Override
    protected void setListeners() {
        // This activity is the click listener, so a press on the submit control reaches onClick
        // below.
        issueSubmitBut.setOnClickListener(this);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only shows a counter: typing 15 characters displays 15/200. The text itself is
                // not trimmed or limited in this listener.
                contentLengthTxt.setText(s.toString().length() + "/200");
            }
        });

        /**
         * 改变准确度分数
         */
        accuracyRatingBar.setOnRatingChangeListener(new Common_RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // String concatenation turns the float into text, so a rating of 4 is stored as
                // 4.0, while an untouched default stays 3 with no decimal part.
                accuracyStr = ratingCount + "";
            }
        });

        /**
         * 改变技能分数
         */
        skillRatingBar.setOnRatingChangeListener(new Common_RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Same float-to-text conversion as for accuracy; getWorkAbility returns this
                // value.
                skillStr = ratingCount + "";
            }
        });

        /**
         * 改变态度分数
         */
        mannerRatingBar.setOnRatingChangeListener(new Common_RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Same conversion again; getWorkingAttitude returns this value.
                mannerStr = ratingCount + "";
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the submit control is handled here; clicks on any other id go to super.onClick.
        if (v.getId() == R.id.citywideBusinessActAppraise_issueSubmitBut) {
            // The presenter builds the parameters at click time, so they reflect the ratings,
            // tapped tags, text and check box as they are at that moment.
            mPresenter.submitAppraiseInfo(mPresenter.getSubmitAppraise_Params());
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城 · 发表评价", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setHotTag(List<CityWide_CommonModule_HotTag_Bean> tags) {
        // A new adapter is built on every call, so the list shown is the one passed last; codes
        // already held in selectTags are not cleared by this method.
        CityWide_CommonModule_BasicAdapter<CityWide_CommonModule_HotTag_Bean> basicAdapter = new CityWide_CommonModule_BasicAdapter<CityWide_CommonModule_HotTag_Bean>(context,tags,R.layout.citywide_commonmodule_item_simple_text_layout) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_CommonModule_HotTag_Bean item) {
                holder.setText(R.id.citywideItemSearchHistory_hotClassifyName,item.getName());

                TextView itemTxt = (TextView) holder.getView(R.id.citywideItemSearchHistory_hotClassifyName);
                // Each bound item is drawn in the neutral gray with a matching outlined
                // background; only the item click below switches an item to the app color.
                itemTxt.setTextColor(getResources().getColor(R.color.citywide_commonmodule_app_text_gray1));
                itemTxt.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x18),
                        (int) context.getResources().getDimension(R.dimen.x1),
                        getResources().getColor(R.color.citywide_commonmodule_app_text_gray1),0));
            }
        };
        basicAdapter.setOnItemClickListener(new OnItemClickListener<CityWide_CommonModule_HotTag_Bean>() {
            @Override
            public void onItemClick(View itemView, int viewType, int position, List<CityWide_CommonModule_HotTag_Bean> mData) {
                TextView itemTxt = (TextView) itemView.findViewById(R.id.citywideItemSearchHistory_hotClassifyName);
                itemTxt.setTextColor(getResources().getColor(R.color.citywide_commonmodule_app_color));
                itemTxt.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x18),
                        (int) context.getResources().getDimension(R.dimen.x1),
                        getResources().getColor(R.color.citywide_commonmodule_app_color),0));
                // Codes are collected in tap order without duplicates. Tapping a tag that is
                // already chosen changes nothing, and no path in this class removes a code.
                if (!selectTags.contains(mData.get(position).getCode()))
                    selectTags.add(mData.get(position).getCode());
            }
        });
        tagRecyclerView.setAdapter(basicAdapter);
    }

    // Codes of the tags the user tapped; getImpression reads them.
    List<String> selectTags = new ArrayList<>();

    @Override
    public String getOrderSn() {
        return orderSn;
    }

    @Override
    public String getWorkAccuracy() {
        return accuracyStr;
    }

    @Override
    public String getWorkAbility() {
        return skillStr;
    }

    @Override
    public String getWorkingAttitude() {
        return mannerStr;
    }

    @Override
    public String getImpression() {
        // Returns null when no tag was tapped. Otherwise it returns the codes, each followed by a
        // comma: codes A and B give A,B, with a trailing comma.
        String s = null;
        if (selectTags != null && selectTags.size()>0){
            StringBuilder stringBuilder = new StringBuilder();
            for (String str:selectTags) {
                stringBuilder.append(str+",");
            }
            s = stringBuilder.toString();
        }
        return s;
    }

    @Override
    public String getEvaluationComment() {
        // Returns the raw text, which may be empty.
        return contentEdit.getText().toString();
    }

    @Override
    public boolean getAnonymous() {
        return checkBox.isChecked();
    }

    @Override
    public void appraiseSuccess() {
        // The refresh event carries an empty string and is posted before FinishA, so any
        // subscriber to this event type is notified before this screen is closed.
        EventBus.getDefault().post(new CityWide_BusinessModule_Bean_ServiceOrderPayStatueRefresh(""));
        FinishA();
    }
}
