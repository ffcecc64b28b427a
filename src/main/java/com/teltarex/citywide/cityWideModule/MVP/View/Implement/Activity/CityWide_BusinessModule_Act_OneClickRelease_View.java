/*
 * Shows a one-click screen where the user picks up to five skills from a grid that the presenter
 * loads, then submits the chosen skill ids. The int role, read from the "role" bundle string, sets
 * the texts and decides whether the ids go to submitService (1) or submitSkill (anything else).
 * The flow runs getBundleValues, then init, which asks the presenter for data, then the
 * presenter's setSkillData, which builds the grid. Taps flip isSelect on the shared skill beans,
 * and tvBtnInto collects the flipped ones. After a role 1 submission, submitSuccess switches the
 * screen to role 0 and reloads. After a role 0 submission it leaves the screen.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessMidule_Act_OneClickRelease_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_OneClickSkill;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWide_BusinessModule_Act_OneClickRelease_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.utlis.lib.L;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Description：一键体验
 * <br/>
 * <p/>
 * <br/>
 */
@Route(
        //TeltarexCityWideRoute表示路由协议头部   本业务后面紧跟着的就是路由地址：这里是 TeltarexCityWide 表示 “同城”
        value = {"TeltarexCityWideRoute://TeltarexCityWide/OneClickReleaseActivity"})
public class CityWide_BusinessModule_Act_OneClickRelease_View extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessMidule_Act_OneClickRelease_Contract.Presenter,
        CityWide_BusinessModule_Act_OneClickRelease_Presenter>
        implements CityWide_BusinessMidule_Act_OneClickRelease_Contract.View {

    LinearLayout lyParent;

    RecyclerView recViewSkill;
    TextView tvBtnInto;
    TextView tvTitle1;
    TextView tvTitle2;
    TextView tvSkillDescription;
    TextView tvBtnOther;
    TextView tvBtnMore;

    /**
     * 身份标示：0为技能接单，1为找人服务
     */
    int role;

    // Number of beans currently flagged selected. The cell click listener keeps it in step with
    // isSelect and uses it to enforce the limit of five.
    int selectSkillCount;

    // Comma-joined selected skill ids with a trailing comma, for example "3,7,". It is only used
    // while building a submission.
    String skillIds = "";

    CityWide_CommonModule_BasicAdapter mCityWideCommonModuleBasicAdapter;

    // Full list as delivered by the presenter. The grid may show only its first 20 entries, but
    // selection flags live on these same bean objects.
    List<CityWide_BusinessModule_Bean_OneClickSkill>  skillData;

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.tvBtnInto) {

            // Rebuilt from the current selection on every tap, so ids from an earlier attempt
            // never carry over. Before a list has arrived (skillData is null) nothing is selected.
            skillIds = "";
            if (skillData != null) {
                for (CityWide_BusinessModule_Bean_OneClickSkill bean : skillData) {
                    if (bean.isSelect()) {
                        skillIds += bean.getSkillId() + ",";
                    }
                }
            }

            // An empty string here means no bean was selected. Otherwise the string ends in a
            // comma, so it has at least one character and the substring below is safe. For
            // example, "3,7," is trimmed to "3,7".
            if (TextUtils.isEmpty(skillIds)) {
                ToastUtils.WarnImageToast(context, "至少选择一个技能");
            }
            else {
                L.e("=====skillIds=====", skillIds);
                // Role 1 submits the ids as wanted services. Any other role, including the default
                // 0, submits them as offered skills.
                if (role == 1) {
                    mPresenter.submitService(skillIds.substring(0, skillIds.length() - 1));
                }
                else {
                    mPresenter.submitSkill(skillIds.substring(0, skillIds.length() - 1));
                }
            }

        }
        else if (v.getId() == R.id.tvBtnMore) {
            // Once the grid exists, passing the stored full list makes setSkillData take its
            // adapter-reuse branch, which has no 20-item cap. With 30 skills, the grid grows from
            // 20 cells to 30. If no list has arrived yet, the call does nothing but the button
            // stays hidden.
            tvBtnMore.setVisibility(View.GONE);

            setSkillData(skillData);

        }
        else if (v.getId() == R.id.tvBtnOther) {
            // The target depends on the second entry of the shared platform name array. If that
            // entry contains none of the three keywords, the tap does nothing. With one or no
            // entries, the fallback route is used.
            if (PublicProject_CommonModule_Application.menuPlatformNames.length > 1) {
                if (PublicProject_CommonModule_Application.menuPlatformNames[1].contains("同城")) {
                    getIntentTool().intent_destruction_other_activity_RouterToNoAnim(context, "TeltarexCityWideRoute://TeltarexCityWide/mainActivity?tab=同城");
                }
                else if (PublicProject_CommonModule_Application.menuPlatformNames[1].contains("油惠")) {
                    getIntentTool().intent_destruction_other_activity_RouterToNoAnim(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/mainActivity?tab=首页");
                }
                else if (PublicProject_CommonModule_Application.menuPlatformNames[1].contains("拼团")) {
                    getIntentTool().intent_destruction_other_activity_RouterToNoAnim(context, "TeltarexFightGroupRoute://TeltarexFightGroup/mainActivity?tab=首页");
                }
            }
            else {
                getIntentTool().intent_destruction_other_activity_RouterToNoAnim(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/mainActivity?tab=首页");
            }
        }

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_oneclick_release_layout);
    }

    @Override
    protected void initMyView() {
        lyParent = (LinearLayout) findViewById(R.id.lyParent);

        recViewSkill = (RecyclerView) findViewById(R.id.recViewSkill);
        tvBtnInto = (TextView) findViewById(R.id.tvBtnInto);
        tvTitle1 = (TextView) findViewById(R.id.tvTitle1);
        tvTitle2 = (TextView) findViewById(R.id.tvTitle2);
        tvSkillDescription = (TextView) findViewById(R.id.tvSkillDescription);
        tvBtnOther = (TextView) findViewById(R.id.tvBtnOther);
        tvBtnMore = (TextView) findViewById(R.id.tvBtnMore);

    }

    @Override
    protected void init() {

        // The role must already be set by getBundleValues, because it picks the texts shown here
        // and the list requested below.
        initUiData(role);

        setConfirmBtn();

        mPresenter.requestSkillData(role);


        // The reset runs after the request is issued. setSkillData only builds a new grid while
        // the adapter field is null, so clearing it here makes the next response rebuild the grid
        // instead of reusing a grid made for the previous role. A response that arrives before
        // this line would be overwritten.
        selectSkillCount = 0;
        mCityWideCommonModuleBasicAdapter = null;
        skillData = null;

    }

    private void initUiData(int role) {
        if (role == 0) {
            tvTitle1.setText("一键体验技能赚钱");
            tvTitle2.setText("可选5个你擅长的技能\n抢先体验接单在同城赚钱吧");
            tvSkillDescription.setText("热门技能");
        }
        else {
            tvTitle1.setText("一键体验找人服务");
            tvTitle2.setText("可选5个你感兴趣的技能\n同城将为您推荐最合适的服务者");
            tvSkillDescription.setText("猜你喜欢");
        }
        // The "more" button is shown again on every call, so a role switch restores it even after
        // an earlier tap hid it.
        tvBtnMore.setVisibility(View.VISIBLE);
        Drawable drawableFemale = ViewUtils.changeSVGColor(context, com.teltarex.citywide.userinfomodule.R.drawable.citywide_commonmodule_drawable_svg_icon_down, Color.parseColor("#bbbbbb"));
        tvBtnMore.setCompoundDrawables(drawableFemale, null, null, null);
    }

    @Override
    protected void setListeners() {
        tvBtnInto.setOnClickListener(this);
        tvBtnMore.setOnClickListener(this);
        tvBtnOther.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarGone();

        //状态栏沉浸 跟标题栏适配
        int StatusHeight = WindowUtils.getStatusHeight((Activity) context);
        // The top margin equals the status bar height, which pushes the content below the status
        // bar because the action bar is hidden. The params object is changed in place.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lyParent.getLayoutParams();
        layoutParams.setMargins(0, StatusHeight, 0, 0);
    }

    private void setConfirmBtn() {

        // The normal state uses a rounded, outlined, left-to-right three-colour gradient. The
        // pressed state uses a flat fill. newSelector combines them, so the button darkens while
        // held.
        Drawable idNormal = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x50),
                (int) context.getResources().getDimension(R.dimen.x1),
                Color.parseColor("#fe6a56"),
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor("#fd6a55"), Color.parseColor("#fe5d50"), Color.parseColor("#ff4b48")});
        Drawable idPressed = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x50),
                (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#fd6a55"), Color.parseColor("#fd6a55"));

        tvBtnInto.setPadding(0, (int) getResources().getDimension(R.dimen.x18), 0, (int) getResources().getDimension(R.dimen.x18));
        tvBtnInto.setBackgroundDrawable(ViewUtils.newSelector(idNormal, idPressed));

        tvBtnOther.setPadding(0, (int) getResources().getDimension(R.dimen.x18), 0, (int) getResources().getDimension(R.dimen.x18));
        tvBtnOther.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x50),
                (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#fd6a55"), Color.parseColor("#ffffff")));

    }

    @Override
    public void onResume() {

        // This is set before super.onResume(), so any use of the field during that call already
        // sees this colour.
        systemBarTintManagerColor = R.color.citywide_commonmodule_app_color;

        super.onResume();
    }

    @Override
    protected void getData() {

    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);

        if (mBundle != null) {
            // The role arrives as a string, and a missing key reads as "0". A non-numeric value
            // makes Integer.parseInt throw NumberFormatException. With no bundle at all, role
            // keeps its previous value.
            role = Integer.parseInt(mBundle.getString("role", "0"));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //在新意图到来时更新现有意图
        setIntent(intent);
        if (intent.getExtras() != null) {
            // If the new intent carries no extras, the old role is kept. init below still runs and
            // reloads the screen for it.
            mBundle = intent.getExtras();
            getBundleValues(mBundle);
        }
        init();
    }

    @Override
    public void setSkillData(final List<CityWide_BusinessModule_Bean_OneClickSkill> skillData) {

        // A null or empty list is ignored, leaving any existing grid unchanged.
        if (skillData != null && skillData.size() > 0) {

            if (mCityWideCommonModuleBasicAdapter != null) {
                // This reuse branch does not update this.skillData. Tapping "more" relies on that
                // field still holding the list stored when the grid was first built.
                mCityWideCommonModuleBasicAdapter.setData(skillData);
                mCityWideCommonModuleBasicAdapter.notifyDataSetChanged();
            }
            else {
                this.skillData = skillData;
                recViewSkill.setLayoutManager(new GridLayoutManager(context, 4));
                // The grid uses four columns and at first shows at most the first 20 skills.
                // subList is a view of the same list, so the shown beans are the same objects that
                // the submit loop scans.
                mCityWideCommonModuleBasicAdapter = new CityWide_CommonModule_BasicAdapter<CityWide_BusinessModule_Bean_OneClickSkill>(context, (skillData.size() > 20 ? skillData.subList(0, 20) : skillData),
                        R.layout.citywide_commonmodule_item_simple_text_layout) {
                    @Override
                    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final CityWide_BusinessModule_Bean_OneClickSkill item) {
                        final TextView name = (TextView) holder.findViewById(R.id.citywideItemSearchHistory_hotClassifyName);
                        name.setText(item.getSkillName());

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) name.getLayoutParams();
                        layoutParams.setMargins((int) getResources().getDimension(R.dimen.x18), 0, 0, (int) getResources().getDimension(R.dimen.x25));
                        name.setLayoutParams(layoutParams);

                        name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x26));
                        name.setPadding(0, (int) getResources().getDimension(R.dimen.x15), 0, (int) getResources().getDimension(R.dimen.x15));

                        // The cell style follows the bean's isSelect flag: grey with dark text
                        // when unselected, the gradient with white text when selected. Every
                        // rebind therefore redraws the current state.
                        if (!item.isSelect()) {
                            Drawable drawable = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x50),
                                    (int) context.getResources().getDimension(R.dimen.x1),
                                    Color.parseColor("#f5f5f5"),
                                    Color.parseColor("#f5f5f5"));
                            name.setBackgroundDrawable(drawable);
                            name.setTextColor(Color.parseColor("#666666"));
                        }
                        else {
                            Drawable drawable = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x50),
                                    (int) context.getResources().getDimension(R.dimen.x1),
                                    Color.parseColor("#fe6a56"),
                                    GradientDrawable.Orientation.LEFT_RIGHT,
                                    new int[]{Color.parseColor("#fd6a55"), Color.parseColor("#fe5d50"), Color.parseColor("#ff4b48")});
                            name.setBackgroundDrawable(drawable);
                            name.setTextColor(Color.parseColor("#ffffff"));
                        }

                        name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 最多只能选中5个技能
                                if (item.isSelect()) {
                                    selectSkillCount--;
                                }
                                else {
                                    // With five already selected, tapping a sixth shows a warning
                                    // and returns before the flag is flipped. Deselecting is
                                    // always allowed and frees a slot.
                                    if (selectSkillCount + 1 > 5) {
                                        ToastUtils.WarnImageToast(context, "最多能选5个技能");
                                        return;
                                    }
                                    selectSkillCount++;
                                }

                                item.setSelect(!item.isSelect());
                                // Rebinding just this position repaints the cell with its new
                                // style.
                                notifyItemChanged(layoutPosition);
                            }
                        });
                    }
                };

                mCityWideCommonModuleBasicAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List mData) {

                    }
                });

                recViewSkill.setAdapter(mCityWideCommonModuleBasicAdapter);
            }

        }
    }

    @Override
    public void submitSuccess(String msg) {
        ToastUtils.RightImageToast(context, msg);
        // After a successful role 1 submission the screen switches to skill mode. It resets its
        // state the same way init does and requests the role 0 list.
        if (role == 1) {
            role = 0;
            initUiData(role);

            mPresenter.requestSkillData(role);


            selectSkillCount = 0;
            mCityWideCommonModuleBasicAdapter = null;
            skillData = null;
        }
        else {
            //去 设置登录密码页
            if (mVentureCapital2ApplicationInterface.getUseInfoVo() != null && !mVentureCapital2ApplicationInterface.getUseInfoVo().isPassword()) {
                getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/SetLogingPasswordActivity");
                finish();
            }
            else { //跳转到 同城首页 同城
                getIntentTool().intent_destruction_other_activity_RouterToNoAnim(context, "TeltarexCityWideRoute://TeltarexCityWide/mainActivity?tab=同城");
                finish();
            }

        }
    }

    //禁用返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //监控拦截物理back键
        return keyCode != KeyEvent.KEYCODE_BACK ? super.onKeyDown(keyCode, event) : false;
    }


}
