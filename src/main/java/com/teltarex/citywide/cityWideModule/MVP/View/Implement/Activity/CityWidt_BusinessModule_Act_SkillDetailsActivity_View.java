/*
 * Activity that shows one skill's full details, identified by a "skillId" string taken from the
 * launch bundle, and lets its owner delete, close or edit it or open related sub-screens. The base
 * activity's hooks set the layout, bind every view and its layout manager in initMyView, read the
 * id in getBundleValues and hand it to the presenter in init. Loaded data comes back through
 * setSkillDetailsData and setSkillEvaluateInfos, which fill the bound views, so those views must
 * already be bound when either is called. skillDetailsBean is the shared state: it stays null
 * until the detail data arrives, and most click branches do nothing until then.
 * modificationSkillSucceed ends the screen with RESULT_OK.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.Common_RatingBar;
import com.obtevo.lib.Common_RecyclerViewDecoration;
import com.obtevo.lib.CustomBarCharts;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillDetailsActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandQuestion;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_ServiceModeType;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillIntegralInfo;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWidt_BusinessModule_Act_SkillDetailsActivity_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_SkillEvaluateInfo;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_SkillImpressionInfo;
import com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment.CityWide_CommonModule_DialogFragment_Img;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_EvaluateList;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_PersonalInfoDynamic;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_Application_Utils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * Registers the activity with the router under this route string and names an interceptor route
 * that the router applies when this route is opened; the class implements the contract's View so
 * the presenter can push data back.
 */
@Route(value = {"TeltarexCityWideRoute://TeltarexCityWide/skillDetailsActivity"},interceptors = {"TeltarexCityWideRoute://userInfo"})
public class CityWidt_BusinessModule_Act_SkillDetailsActivity_View extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_SkillDetailsActivity_Contract.Presenter, CityWidt_BusinessModule_Act_SkillDetailsActivity_Presenter> implements CityWide_BusinessModule_Act_SkillDetailsActivity_Contract.View {


    // View references bound in initMyView; they are null before that hook runs, so nothing may
    // touch them earlier.
    ImageView skillIcon;
    TextView skillName;
    TextView skillGrade;
    ImageView skillGradeIcon;
    TextView skillAddTime;
    ImageView skillStateIcon;
    TextView skillState;
    TextView skillIntegrity;
    TextView skillVideoState;
    TextView skillEducationState;
    TextView skillJobState;
    TextView skillHonorState;
    TextView skillHelpState;
    TextView skillMajor;
    TextView skillIntroduced;
    RecyclerView skillSkillsAlbumList;
    RecyclerView skillServiceModeList;
    RecyclerView skillPriceModeList;
    TextView skillAcceptFlag;
    // Empty container in the layout; initBarChart1 adds a bar chart view into it at runtime.
    LinearLayout custombarcharts_layout;
    TextView custombarcharts_integral;
    TextView workspeed;
    Common_RatingBar workspeed_ratingbar;
    TextView workquality;
    Common_RatingBar wordquality_ratingbar;
    TextView workattribute;
    Common_RatingBar wordattribute_ratingbar;
    RecyclerView skillEmployerEvaluateList;
    RecyclerView evaluateRecyclerview;
    CardView skillDeleteBut;//删除按钮
    CardView skillEditBut;//编辑按钮

    // Id read from the launch bundle and passed unchanged to the presenter; it stays null if the
    // bundle has no "skillId" key.
    private String skillId;
    // Holds the last bean given to setSkillDetailsData; the click branches check it for null so
    // taps made before loading finishes are ignored.
    CityWide_BusinessModule_Bean_Skill skillDetailsBean;
    // Created lazily on the first detail callback and reused afterwards, so later callbacks
    // replace its items instead of attaching a new adapter.
    private CityWide_UserInfoModule_Adapter_PersonalInfoDynamic personalInfoDynamicAdapter;
    // Same lazy pattern as the album adapter, for the evaluation list filled in
    // setSkillEvaluateInfos.
    private CityWide_UserInfoModule_Adapter_EvaluateList cityWide_userInfoModule_adapter_evaluateList;
    // Wrapper around the album grid; it is both a click target and the view hidden when the skill
    // has no pictures.
    LinearLayout skillSkillsAlbumListLayout;

    // Looks up every view in the layout inflated by setContentView, so it relies on that layout
    // being set first; findViewById would return null otherwise and the casts and calls below
    // would fail.
    @Override
    protected void initMyView() {

        skillIcon = (ImageView) findViewById(R.id.cityWideBusinessActSkillDetails_skillIcon);
        skillName = (TextView) findViewById(R.id.cityWideBusinessActSkillDetails_skillName);
        skillGrade = (TextView) findViewById(R.id.cityWideBusinessActSkillDetails_skillGrade);
        skillGradeIcon = (ImageView) findViewById(R.id.cityWideBusinessActSkillDetails_skillGradeIcon);
        skillAddTime = (TextView) findViewById(R.id.cityWideBusinessActSkillDetails_skillAddTime);
        skillStateIcon = (ImageView) findViewById(R.id.cityWideBusinessActSkillDetails_skillStateIcon);
        skillState = (TextView) findViewById(R.id.cityWideBusinessActSkillDetails_skillState);
        skillIntegrity = (TextView) findViewById(R.id.cityWideBusinessActSkillDetails_skillIntegrity);
        skillVideoState = (TextView) findViewById(R.id.cityWideBusinessActSkillDetails_skillVideoState);
        skillEducationState = (TextView) findViewById(R.id.cityWideBusinessActSkillDetails_skillEducationState);
        skillJobState = (TextView) findViewById(R.id.cityWideBusinessActSkillDetails_skillJobState);
        skillHonorState = (TextView) findViewById(R.id.cityWideBusinessActSkillDetails_skillHonorState);
        skillHelpState = (TextView) findViewById(R.id.cityWideBusinessActSkillDetails_skillHelpState);
        skillMajor = (TextView) findViewById(R.id.cityWideBusinessActSkillDetails_skillMajor);
        skillIntroduced = (TextView) findViewById(R.id.cityWideBusinessActSkillDetails_skillIntroduced);
        skillSkillsAlbumListLayout = (LinearLayout) findViewById(R.id.cityWideBusinessActSkillDetails_skillSkillsAlbumListLayout);
        skillSkillsAlbumList = (RecyclerView) findViewById(R.id.cityWideBusinessActSkillDetails_skillSkillsAlbumList);
        skillServiceModeList = (RecyclerView) findViewById(R.id.cityWideBusinessActSkillDetails_skillServiceModeList);
        skillPriceModeList = (RecyclerView) findViewById(R.id.cityWideBusinessActSkillDetails_skillPriceModeList);
        skillAcceptFlag = (TextView) findViewById(R.id.cityWideBusinessActSkillDetails_skillAcceptFlag);
        custombarcharts_layout = (LinearLayout) findViewById(R.id.cityWideBusinessActSkillDetails_custombarcharts_layout);
        custombarcharts_integral = (TextView) findViewById(R.id.cityWideBusinessActSkillDetails_custombarcharts_integral);
        workspeed = (TextView) findViewById(R.id.cityWideBusinessActSkillDetails_workspeed);
        workspeed_ratingbar = (Common_RatingBar) findViewById(R.id.cityWideBusinessActSkillDetails_workspeed_ratingbar);
        workquality = (TextView) findViewById(R.id.cityWideBusinessActSkillDetails_workquality);
        wordquality_ratingbar = (Common_RatingBar) findViewById(R.id.cityWideBusinessActSkillDetails_wordquality_ratingbar);
        workattribute = (TextView) findViewById(R.id.cityWideBusinessActSkillDetails_workattribute);
        wordattribute_ratingbar = (Common_RatingBar) findViewById(R.id.cityWideBusinessActSkillDetails_wordattribute_ratingbar);
        skillEmployerEvaluateList = (RecyclerView) findViewById(R.id.cityWideBusinessActSkillDetails_skillEmployerEvaluateList);
        evaluateRecyclerview = (RecyclerView) findViewById(R.id.cityWideBusinessActSkillDetails_evaluateRecyclerview);
        skillDeleteBut = (CardView) findViewById(R.id.cityWideBusinessActSkillDetails_skillDeleteBut);
        skillEditBut = (CardView) findViewById(R.id.cityWideBusinessActSkillDetails_skillEditBut);

        // Album pictures sit in a three-column grid; service modes and prices each use two
        // columns.
        skillSkillsAlbumList.setLayoutManager(new GridLayoutManager(context, 3));
        skillServiceModeList.setLayoutManager(new GridLayoutManager(context, 2));
        skillPriceModeList.setLayoutManager(new GridLayoutManager(context, 2));

        // Impression tags use three columns; the evaluation list is a single vertical column.
        skillEmployerEvaluateList.setLayoutManager(new GridLayoutManager(context, 3));
        evaluateRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        // Turning off nested scrolling means this list does not handle nested scroll events
        // itself, leaving scrolling to any scrolling parent.
        evaluateRecyclerview.setNestedScrollingEnabled(false);
        evaluateRecyclerview.addItemDecoration(new Common_RecyclerViewDecoration(context, 1));
        // Gives the delete button a drawn background built from two dimension resources, cast to
        // whole pixels, and two parsed colours; the edit button keeps its layout background.
        skillDeleteBut.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x45),
                (int) context.getResources().getDimension(R.dimen.x1),
                Color.parseColor("#BFBFBF"), Color.parseColor("#ffffff")));
    }

    @Override
    protected void setContentView() {
        // The layout set here is the one initMyView searches for its view ids.
        setContentView(R.layout.citywide_businessmodule_act_skilldetais_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        // Bundle.getString returns null when the key is missing, which then reaches the presenter
        // as a null id.
        skillId = mBundle.getString("skillId");
    }

    @Override
    protected void init() {
        // Starts loading through the presenter with the id read in getBundleValues; results arrive
        // through the View methods further down.
        mPresenter.initPresenter(skillId);
    }

    @Override
    protected void setListeners() {
        // The activity itself is the listener for all eight views, and onClick dispatches on the
        // clicked view's id.
        skillVideoState.setOnClickListener(this);
        skillEducationState.setOnClickListener(this);
        skillJobState.setOnClickListener(this);
        skillHonorState.setOnClickListener(this);
        skillHelpState.setOnClickListener(this);
        skillDeleteBut.setOnClickListener(this);
        skillEditBut.setOnClickListener(this);
        skillSkillsAlbumListLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One fresh bundle per click; only the branch that matches fills it, and the delete branch
        // never uses it.
        Bundle bundle = new Bundle();
        // Delete opens a two-action dialog; the cancel listener sends "requestSkillDelete" to the
        // presenter's requestToken and the confirm listener sends "requestCloseSkill", so the two
        // action names are swapped if the listeners are rewired.
        if (v.getId() == R.id.cityWideBusinessActSkillDetails_skillDeleteBut) {
            if (skillDetailsBean != null) {
                // Declared final so the anonymous listeners below can capture it and dismiss the
                // dialog after sending their request.
                final CityWide_CommonModule_DialogFragment_Img dialogFragment_img =
                        CityWide_CommonModule_DialogFragment_Img.getInstance(R.drawable.citywide_commonmodule_dialog_remind ,
                                "确定删除" + skillDetailsBean.getSkillName() + "技能？",
                                "如果您只是目前无法应邀或者不想应邀\n可以选择关闭技能", "", "删除技能", "关闭技能", true);
                dialogFragment_img.setOnCancelListener(new CityWide_CommonModule_DialogFragment_Img.OnCancelListener() {
                    @Override
                    public void OnCance(View view) {
                        mPresenter.requestToken("requestSkillDelete");
                        dialogFragment_img.dismiss();
                    }
                });
                dialogFragment_img.setOnConfirmListener(new CityWide_CommonModule_DialogFragment_Img.OnConfirmListener() {
                    @Override
                    public void OnConfirm(View view) {
                        mPresenter.requestToken("requestCloseSkill");
                        dialogFragment_img.dismiss();
                    }
                });
                // Shown through the support fragment manager under a fixed tag string.
                dialogFragment_img.show(getSupportFragmentManager(), "CityWide_CommonModule_DialogFragment_Img");
            }
        } else if (v.getId() == R.id.cityWideBusinessActSkillDetails_skillEditBut) {
            if (skillDetailsBean != null) {
                // Appending "" turns the id getter's result into a string whatever its declared
                // type, matching the string key read by getBundleValues here.
                bundle.putString("skillId", skillDetailsBean.getSkillId() + "");
                getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/skillEditActivity", bundle);
            }
        } else if (v.getId() == R.id.cityWideBusinessActSkillDetails_skillVideoState) {
            if (skillDetailsBean != null) {
                // The sub-screens get the whole loaded bean as a Parcelable rather than just the
                // id; video, education, work and honor use
                // intent_destruction_other_activity_RouterTo, while help and edit use
                // intent_RouterTo.
                bundle.putParcelable("skillBean", skillDetailsBean);
                getIntentTool().intent_destruction_other_activity_RouterTo(context,
                        "TeltarexCityWideRoute://TeltarexCityWide/skillVideoIntroduceActivity",
                        bundle);
            }
        } else if (v.getId() == R.id.cityWideBusinessActSkillDetails_skillEducationState) {
            if (skillDetailsBean != null) {
                bundle.putParcelable("skillBean", skillDetailsBean);
                getIntentTool().intent_destruction_other_activity_RouterTo(context,
                        "TeltarexCityWideRoute://TeltarexCityWide/skillEducationExperienceIntroduceActivity",
                        bundle);
            }
        } else if (v.getId() == R.id.cityWideBusinessActSkillDetails_skillJobState) {
            if (skillDetailsBean != null) {
                bundle.putParcelable("skillBean", skillDetailsBean);
                getIntentTool().intent_destruction_other_activity_RouterTo(context,
                        "TeltarexCityWideRoute://TeltarexCityWide/skillWorkExperienceIntroduceActivity",
                        bundle);
            }
        } else if (v.getId() == R.id.cityWideBusinessActSkillDetails_skillHonorState) {
            if (skillDetailsBean != null) {
                bundle.putParcelable("skillBean", skillDetailsBean);
                getIntentTool().intent_destruction_other_activity_RouterTo(context,
                        "TeltarexCityWideRoute://TeltarexCityWide/SkillHonorInfoAddActivity",
                        bundle);
            }
        } else if (v.getId() == R.id.cityWideBusinessActSkillDetails_skillHelpState) {
            if (skillDetailsBean != null) {
                bundle.putParcelable("skillBean", skillDetailsBean);
                getIntentTool().intent_RouterTo(context,
                        "TeltarexCityWideRoute://TeltarexCityWide/SkillAnswersActivity",
                        bundle);
            }
        } else if (v.getId() == R.id.cityWideBusinessActSkillDetails_skillSkillsAlbumListLayout) {
            // The album area opens dynamics for the logged-in user's id from the application
            // object, not for anything in the skill bean, so it needs no null check on
            // skillDetailsBean.
            bundle.putString("userId", CityWide_UserInfoModule_Application_Utils.getApplication().getUseInfoVo().getUserId());
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/PersonalDynamicsActivity", bundle);
        } else {
            // Any id not handled above goes to the base activity's own click handling.
            super.onClick(v);
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城 · 技能详情", R.color.white, R.color.black, true, true);
    }

    @Override
    protected void getData() {

    }

    // Stores the bean first so the click branches become active, then fills the header,
    // attributes, introduction, album, service modes, prices, accept flag and the integral chart
    // in that order.
    @Override
    public void setSkillDetailsData(CityWide_BusinessModule_Bean_Skill skillDetailsData) {
        skillDetailsBean = skillDetailsData;
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillDetailsData.getCategoryImg(), skillIcon);
        skillName.setText(skillDetailsData.getSkillName());
        skillGrade.setText(skillDetailsData.getIntegralGrade());
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillDetailsData.getLevelImg(), skillGradeIcon);
        // Date text is followed by a fixed suffix; integrity is framed by a prefix and "%", so an
        // integrity of 80 shows as the prefix then "80%".
        skillAddTime.setText(skillDetailsData.getAddDate() + "创建");
        skillState.setText(skillDetailsData.getAuthenticationState());
        skillIntegrity.setText("完整度" + skillDetailsData.getIntegrity() + "%");

        // Each attribute becomes one line of title, colon and space-separated option names; a
        // title "Size" with options "S" and "M" yields "Size:S M " plus a newline, and a null or
        // empty list shows a placeholder instead.
        List<CityWide_BusinessModule_Bean_DemandQuestion> attrList = skillDetailsData.getAttrList();
        if (attrList != null && attrList.size() > 0) {
            StringBuilder attrSb = new StringBuilder();
            for (int i = 0; i < attrList.size(); i++) {
                CityWide_BusinessModule_Bean_DemandQuestion sttrBean = attrList.get(i);
                attrSb.append(sttrBean.getQuestionTitle() + ":");
                for (int j = 0; j < sttrBean.getDemandOptionList().size(); j++) {
                    attrSb.append(sttrBean.getDemandOptionList().get(j).getOptionName() + " ");
                }
                attrSb.append("\n");
            }
            skillMajor.setText(attrSb.toString());
        } else {
            skillMajor.setText("暂无");
        }
        // Falls back to a fixed placeholder text when the introduction fails
        // Textutils.checkStringNoNull.
        if (Textutils.checkStringNoNull(skillDetailsData.getServiceIntroduced())) {
            skillIntroduced.setText(skillDetailsData.getServiceIntroduced());
        } else {
            skillIntroduced.setText("暂无详细介绍");
        }
        // The album section is shown only when the image string passes the check; otherwise the
        // whole wrapper is hidden.
        if (Textutils.checkStringNoNull(skillDetailsData.getSkillImg())) {
            skillSkillsAlbumListLayout.setVisibility(View.VISIBLE);
            // Image paths are stored as one comma-separated string; "a.jpg,b.jpg" splits into two
            // entries.
            String[] imgs = skillDetailsData.getSkillImg().split(",");
            List<String> servicePictureList = Arrays.asList(imgs);
            // On the first call only the first three pictures are kept, so five pictures show as
            // the first three; later calls reuse the adapter and replace its items with the full
            // split list.
            if (personalInfoDynamicAdapter == null) {
                List<String> picList = new ArrayList<>();
                List<String> pictureList = servicePictureList;
                if (pictureList.size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        picList.add(pictureList.get(i));
                    }
                } else {
                    // With three or fewer pictures the fixed-size list from Arrays.asList is
                    // handed to the adapter directly.
                    picList = pictureList;
                }
                personalInfoDynamicAdapter = new CityWide_UserInfoModule_Adapter_PersonalInfoDynamic(
                        context,
                        picList,
                        R.layout.citywide_userinfo_item_personalinfo_dynamic_layout);
                skillSkillsAlbumList.setAdapter(personalInfoDynamicAdapter);
            } else {
                personalInfoDynamicAdapter.replaceAll(servicePictureList);
            }
        } else {
            skillSkillsAlbumListLayout.setVisibility(View.GONE);
        }
        // A new adapter is attached on every call, bound to the bean's service-mode strings.
        skillServiceModeList.setAdapter(new CityWide_CommonModule_BasicAdapter<String>(context, skillDetailsData.getServiceModeStrs(),
                R.layout.citywide_businessmodule_item_demand_service_option_layout) {

            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
                holder.setText(R.id.option_text, item);
                // Each option gets a drawn background from two dimension resources, cast to whole
                // pixels, and two parsed colours.
                holder.findViewById(R.id.option_bg).setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x10),
                        (int) getContext().getResources().getDimension(R.dimen.x1),
                        Color.parseColor("#ff504a"), Color.parseColor("#ffffff")));
                // Labels are compared ignoring case; four known labels map to the online, offline,
                // video and telephone icons, and any other label leaves the image view as the
                // layout or recycled holder left it.
                if (item.equalsIgnoreCase("线上服务")) {
                    holder.setImageResource(R.id.option_img, R.drawable.citywide_commonmodule_icon_online);
                } else if (item.equalsIgnoreCase("线下服务")) {
                    holder.setImageResource(R.id.option_img, R.drawable.citywide_commonmodule_icon_underline);
                } else if (item.equalsIgnoreCase("视频咨询")) {
                    holder.setImageResource(R.id.option_img, R.drawable.citywide_commonmodule_icon_video);
                } else if (item.equalsIgnoreCase("电话咨询")) {
                    holder.setImageResource(R.id.option_img, R.drawable.citywide_commonmodule_icon_telephone);
                }
            }
        });
        // Each price row reads type, colon, price, a currency-per marker and unit, so type
        // "Repair", price 50 and unit "hour" give "Repair:50元/hour", aligned left.
        skillPriceModeList.setAdapter(new CityWide_CommonModule_BasicAdapter<CityWide_BusinessModule_Bean_ServiceModeType>(context, skillDetailsData.getServicePriceList(),
                R.layout.citywide_businessmodule_item_dynamic_skill_layout) {

            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_BusinessModule_Bean_ServiceModeType item) {
                holder.setText(R.id.citywideItemSearchHistory_hotClassifyName, item.getServiceType() + ":" + item.getPrice() + "元/" + item.getUnit());
                ((TextView) holder.getView(R.id.citywideItemSearchHistory_hotClassifyName)).setGravity(Gravity.LEFT);
            }
        });

        // "Y" in any case selects the accepted message; every other value selects the not-accepted
        // message.
        if (skillDetailsData.getAcceptFlag().equalsIgnoreCase("Y")) {
            skillAcceptFlag.setText("已接受同城为您指派订单");
        } else {
            skillAcceptFlag.setText("尚未接受同城为您指派订单");
        }
        // The integral info is a JSON string parsed with fastjson; its "skill" key holds an array,
        // and only the first element drives the chart, so {"skill":[A,B]} charts A alone.
        if (Textutils.checkStringNoNull(skillDetailsData.getIntegralInfo())) {
            JSONObject jsonObject = JSONObject.parseObject(skillDetailsData.getIntegralInfo());
            List<CityWide_BusinessModule_Bean_SkillIntegralInfo> skillIntegralInfoList = JSONArray.parseArray(jsonObject.getString("skill"), CityWide_BusinessModule_Bean_SkillIntegralInfo.class);
            if (skillIntegralInfoList != null && skillIntegralInfoList.size() > 0) {
                initBarChart1(skillIntegralInfoList.get(0));
            }
        }
    }

    // Shows three averages, each as number text on a tinted rounded background and as stars, then
    // the impression tags and the evaluation list.
    @Override
    public void setSkillEvaluateInfos(CityWide_CommonModule_SkillEvaluateInfo skillEvaluateInfo) {
        workspeed.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(com.teltarex.citywide.userinfomodule.R.dimen.x50), 0, 0, Color.parseColor("#d3efd0")));
        workspeed.setText(skillEvaluateInfo.getWorkAccuracyAvg() + "");
        workspeed_ratingbar.setStar(skillEvaluateInfo.getWorkAccuracyAvg());
        // Each rating bar has clickability turned off, as these bars only show averages.
        workspeed_ratingbar.setClickable(false);
        // The radius dimension comes from the user-info module's resources; this call passes it
        // without the int cast used on the two sibling lines.
        workquality.setBackgroundDrawable(ViewUtils.getGradientDrawable(getResources().getDimension(com.teltarex.citywide.userinfomodule.R.dimen.x50), 0, 0, Color.parseColor("#d3efd0")));
        workquality.setText(skillEvaluateInfo.getWorkAbilityAvg() + "");
        wordquality_ratingbar.setStar(skillEvaluateInfo.getWorkAbilityAvg());
        wordquality_ratingbar.setClickable(false);
        workattribute.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(com.teltarex.citywide.userinfomodule.R.dimen.x50), 0, 0, Color.parseColor("#d3efd0")));
        workattribute.setText(skillEvaluateInfo.getWorkAttitudeAvg() + "");
        wordattribute_ratingbar.setStar(skillEvaluateInfo.getWorkAttitudeAvg());
        wordattribute_ratingbar.setClickable(false);
        // A new impression adapter is attached on each call; each tag shows its text and count, so
        // "Punctual" with count 3 reads "Punctual 3".
        skillEmployerEvaluateList.setAdapter(new CityWide_CommonModule_BasicAdapter<CityWide_CommonModule_SkillImpressionInfo>(context, skillEvaluateInfo.getImpressionList(),
                R.layout.citywide_commonmodule_item_simple_text_layout) {

            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_CommonModule_SkillImpressionInfo item) {
                holder.setText(R.id.citywideItemSearchHistory_hotClassifyName, item.getImpression() + " " + item.getCount());
                TextView itemTxt = ((TextView) holder.getView(R.id.citywideItemSearchHistory_hotClassifyName));
                // Tags with a count above zero use the app colour for text and border; a count of
                // zero or less uses gray, both on a transparent fill.
                if (item.getCount() > 0) {
                    itemTxt.setTextColor(getResources().getColor(R.color.citywide_commonmodule_app_color));
                    itemTxt.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x18),
                            (int) context.getResources().getDimension(R.dimen.x1),
                            getResources().getColor(R.color.citywide_commonmodule_app_color), Color.TRANSPARENT));
                } else {
                    itemTxt.setTextColor(getResources().getColor(R.color.citywide_commonmodule_app_text_gray3));
                    itemTxt.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x18),
                            (int) context.getResources().getDimension(R.dimen.x1),
                            getResources().getColor(R.color.citywide_commonmodule_app_text_gray3), Color.TRANSPARENT));
                }
            }
        });
        // The first call creates and attaches the evaluation adapter; later calls replace its
        // items with the new list.
        if (cityWide_userInfoModule_adapter_evaluateList == null) {
            cityWide_userInfoModule_adapter_evaluateList = new CityWide_UserInfoModule_Adapter_EvaluateList(
                    context,
                    skillEvaluateInfo.getList(),
                    R.layout.citywide_userinfo_item_evaluate_list_layout);
            evaluateRecyclerview.setAdapter(cityWide_userInfoModule_adapter_evaluateList);
        } else {
            cityWide_userInfoModule_adapter_evaluateList.replaceAll(skillEvaluateInfo.getList());
        }
    }

    // Builds two index-aligned arrays from the statistics list, labels from names and values from
    // scores, so entries ("A",3) and ("B",5) give labels {A,B} and data {3,5}; an empty or null
    // list leaves the chart and integral text untouched.
    private void initBarChart1(CityWide_BusinessModule_Bean_SkillIntegralInfo skillIntegralInfo) {
        List<CityWide_BusinessModule_Bean_SkillIntegralInfo.SintegralInfo> sintegralInfoList = skillIntegralInfo.getStatisticsList();
        if (sintegralInfoList != null && sintegralInfoList.size() > 0) {
            custombarcharts_integral.setText(skillIntegralInfo.getIntegral());
            String[] xLabel = new String[sintegralInfoList.size()];
            int[] data1 = new int[sintegralInfoList.size()];

            for (int i = 0; i < sintegralInfoList.size(); i++) {
                xLabel[i] = sintegralInfoList.get(i).getStatisticsName();
                data1[i] = sintegralInfoList.get(i).getSintegral();
            }
            // A new chart view is appended to the container each time this runs.
            custombarcharts_layout.addView(new CustomBarCharts(context, xLabel, data1));
        }
    }

    @Override
    public void modificationSkillSucceed() {
        setResult(RESULT_OK);
        FinishA();
    }
}
