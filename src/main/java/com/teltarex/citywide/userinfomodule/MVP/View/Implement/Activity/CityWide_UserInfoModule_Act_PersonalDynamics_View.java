/*
 * Shows one user's feed of personal dynamics in a paged, pull-to-refresh list, with a header for
 * avatar and nickname and a row of action buttons. init builds the helpers and the list, registers
 * the shared-element callback, styles the buttons and issues the first request through
 * requestHttpMethod. The presenter keeps the page number and answers through setUserInfo,
 * setSkillList, setPersonalDynamicsData and closeRefresh. Tapping a picture opens
 * ViewPagerActivity with a scene transition. On return, onActivityReenter stores the viewer's
 * extras so the exit callback can map the animation back to the image that was last shown.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.CircleImageView;
import com.obtevo.lib.Common_WrapContentLinearLayoutManager;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpPath;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment.CityWide_CommonModule_DialogFragment_Img;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_PersonalDynamics;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_PersonalDynamics_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_PersonalDynamics;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_SkillDetails;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_PersonalDynamics_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.stefan.pickturelib.ViewPagerActivity;
import me.stefan.pickturelib.constant.Constant;
import me.stefan.pickturelib.utils.Utils;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 个人动态
 */

@Route(
        value = "TeltarexCityWideRoute://userInfo/PersonalDynamicsActivity",
        interceptors = "TeltarexCityWideRoute://userInfo"
)
public class CityWide_UserInfoModule_Act_PersonalDynamics_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_PersonalDynamics_Contract.PresenterCityWide, CityWide_UserInfoModule_Act_PersonalDynamics_Presenter> implements CityWide_UserInfoModule_Act_PersonalDynamics_Contract.ViewCityWide {


    /**
     * The refresh and load-more listeners set in setListeners change the presenter's page number
     * before each request; closeRefresh ends whichever animation is running.
     */
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Container that initRecyclerView adds the inflated empty-list view to.
     */
    RelativeLayout lyPullRecy;

    private EmptyRecyclerView mEmptyRecyclerView;
    /**
     * Created lazily on the first data delivery and null until then, which is why closeRefresh
     * checks it.
     */
    private CityWide_UserInfoModule_Adapter_PersonalDynamics mCityWideUserInfoModuleAdapterPersonalDynamics;

    /**
     * Passed to the presenter's initData before every request; nothing in this class changes it
     * from 1.
     */
    private int countHttpMethod = 1;
    /**
     * Defaults to "1" when the bundle lacks "userId"; sent with the dynamics request, the
     * online-notice request and as "mid" when booking a skill.
     */
    String userId = "1";

    CircleImageView civUserIcon;
    TextView tvNickname;

    private LinearLayout remind_btn;
    private ImageView remind_img;
    private TextView remind_text;
    private LinearLayout diamonds_btn;
    private LinearLayout cashback_btn;
    private LinearLayout appointment_btn;

    /**
     * Read from the bundle. It picks the remind button style through onlineNotice and gates
     * requestOnlineNotice in the remind dialog, and onlineNoticeSuccess sets it back to false.
     */
    private boolean isOnlineSuccess;
    /**
     * Read from the bundle and used only to choose the title text.
     */
    private boolean isOneself;

    /**
     * Filled by setSkillList and stays null until the presenter calls it; the appointment popup
     * lists these entries.
     */
    private List<CityWide_UserInfoModule_Bean_SkillDetails> skillDetailsList;

    /**
     * Used in the remind dialog to check login status before the notice request is sent.
     */
    private CityWide_CommonModule_ProjectUtil_Interface commonProjectUtilInterface;


    @Override
    public void onClick(View view) {
        // super runs first so the base class can handle its own views. The remind and diamonds
        // buttons land in the empty branch, cashback routes to the recharge screen, and
        // appointment opens the skill popup.
        super.onClick(view);
        if (view.getId() == R.id.remind_btn || view.getId() == R.id.diamonds_btn) {
            // 上线提醒和钻石按钮暂无操作
        } else if (view.getId() == R.id.cashback_btn) {
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/RechargeActivity");
        } else if (view.getId() == R.id.appointment_btn) {
            showAppointmentPop(skillDetailsList, appointment_btn);
        }
    }


    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_personal_dynamics_layout);
    }


    @Override
    protected void init() {
        // The list is set up before the first request, so setPersonalDynamicsData finds the layout
        // manager and empty view ready. The transition callback is registered before any image can
        // be opened.
        commonProjectUtilInterface = new CityWide_CommonModule_ProjectUtil_Implement();
        initRecyclerView();
        initShareElement();
        initUiStyle();
        requestHttpMethod();
    }

    /**
     * Applies the remind style for the current isOnlineSuccess value, then builds the other
     * buttons' backgrounds from dimension x32, 1 and two colours. Diamonds and cashback share the
     * same arguments, while appointment passes its first colour twice.
     */
    private void initUiStyle(){
        if (isOnlineSuccess){
            onlineNotice(isOnlineSuccess);
        }else {
            onlineNotice(isOnlineSuccess);
        }
        diamonds_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x32),1,Color.parseColor("#ff4b48"),Color.parseColor("#ffffff")));
        cashback_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x32),1,Color.parseColor("#ff4b48"),Color.parseColor("#ffffff")));
        appointment_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x32),1,Color.parseColor("#ff4b48"),Color.parseColor("#ff4b48")));
    }

    @Override
    protected void initMyView() {
        // Every view field used by init, setListeners and the callbacks is assigned here, so those
        // depend on this having run first.
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        lyPullRecy = (RelativeLayout) findViewById(R.id.lyPullRecy);
        mEmptyRecyclerView = (EmptyRecyclerView) findViewById(R.id.emptyRecycle);

        civUserIcon = (CircleImageView) findViewById(R.id.civUserIcon);
        tvNickname = (TextView) findViewById(R.id.tvNickname);

        remind_btn = (LinearLayout) findViewById(R.id.remind_btn);
        remind_img = (ImageView) findViewById(R.id.remind_img);
        remind_text = (TextView) findViewById(R.id.remind_text);
        diamonds_btn = (LinearLayout) findViewById(R.id.diamonds_btn);
        cashback_btn = (LinearLayout) findViewById(R.id.cashback_btn);
        appointment_btn = (LinearLayout) findViewById(R.id.appointment_btn);
    }

    @Override
    protected void setListeners() {
        // Pull-to-refresh resets the page to 1 before requesting. setPersonalDynamicsData then
        // replaces the list instead of appending, and closeRefresh ends the refresh animation.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.setPageNum(1);
                requestHttpMethod();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Reads the current page, increments it and stores it back (page 2 becomes 3), so
                // the following response is appended to the list.
                int classGoods_page = mPresenter.getPageNum();
                mPresenter.setPageNum(++classGoods_page);
                requestHttpMethod();
            }
        });
        remind_btn.setOnClickListener(this);
        cashback_btn.setOnClickListener(this);
        diamonds_btn.setOnClickListener(this);
        appointment_btn.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        // isOneself only chooses between the "my dynamics" and "personal dynamics" titles; the
        // other arguments are the same.
        if (isOneself){
            setActionbarBar("同城•我的动态", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, false);
        }else {
            setActionbarBar("同城•个人动态", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, false);
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // With a null bundle the defaults stay as they are ("1", false, false). A missing boolean
        // key also reads as false.
        if (mBundle != null) {
            userId = mBundle.getString("userId", "1");
            isOnlineSuccess = mBundle.getBoolean("isOnlineSuccess");
            isOneself = mBundle.getBoolean("isOneself");
        }
    }

    public void initRecyclerView() {
        // The layout is inflated with no parent, so explicit match-parent params are set before it
        // is added to lyPullRecy. EmptyRecyclerView then gets it as its empty view.
        View view = LayoutInflater.from(context).inflate(R.layout.citywide_commonmodule_include_emptylist, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lyPullRecy.addView(view);
        //设置空布局视图
        mEmptyRecyclerView.setEmptyView(view);
        //纵向线性布局管理器
        mEmptyRecyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }


    @Override
    public void setUserInfo(String icon, String nikeName) {
        // The header is filled only while the nickname view is empty, so the first non-empty
        // nickname sticks and later page loads cannot overwrite it. An empty icon or nickname
        // leaves that view unchanged.
        if (TextUtils.isEmpty(Textutils.getEditText(tvNickname))) {
            if (!TextUtils.isEmpty(icon)) {
                CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(icon, civUserIcon);
            }
            if (!TextUtils.isEmpty(nikeName)) {
                tvNickname.setText(Textutils.checkText(nikeName));
            }
        }
    }

    @Override
    public void setSkillList(List<CityWide_UserInfoModule_Bean_SkillDetails> mData) {
        // The list reference is kept as given and read later when the appointment popup is built.
        this.skillDetailsList = mData;
    }

    @Override
    public void setPersonalDynamicsData(List<CityWide_UserInfoModule_Bean_PersonalDynamics> mData) {
        // The first delivery creates the adapter with this activity as its callback and attaches
        // it. Later deliveries replace the data on page 1 and append on any other page, then
        // notify the list.
        if (mCityWideUserInfoModuleAdapterPersonalDynamics == null) {
            //设置适配器
            mCityWideUserInfoModuleAdapterPersonalDynamics = new CityWide_UserInfoModule_Adapter_PersonalDynamics(context, mData, this);
            mEmptyRecyclerView.setAdapter(mCityWideUserInfoModuleAdapterPersonalDynamics);
        } else {
            if (mPresenter.getPageNum() == 1) {
                mCityWideUserInfoModuleAdapterPersonalDynamics.setData(mData);
            } else {
                mCityWideUserInfoModuleAdapterPersonalDynamics.addAll(mData);
            }
            //通知刷新
            mCityWideUserInfoModuleAdapterPersonalDynamics.notifyDataSetChanged();
        }
    }

    @Override
    public void closeRefresh() {
        // Page 1 finishes the refresh and clears the no-more-data flag, so load-more works again
        // after an earlier end of list.
        if (mPresenter.getPageNum() == 1) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setNoMoreData(false);
        } else {
            if (mCityWideUserInfoModuleAdapterPersonalDynamics != null) {
                // A total that is not a multiple of PAGING_SIZE means the last page came back
                // short. For example, with a page size of 10, 25 items leave 5, so the list is
                // marked finished. 30 items leave 0, so loading stays enabled and the next request
                // decides.
                if (mCityWideUserInfoModuleAdapterPersonalDynamics.getCount() % CityWide_CommonModule_PublicMsg.PAGING_SIZE > 0) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                }
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }

    private void requestHttpMethod() {
        // Refresh and load-more both route through here after setting the page. initData is always
        // called before the dynamics request for userId.
        mPresenter.initData(countHttpMethod);
        mPresenter.requestPersonalDynamicsData(userId);
    }


    @Override
    public void intentViewPagerActivity(int itemPostion, int index, View view, String content, List<String> mPicurl) {
        // Saved so the exit callback can rebuild the transition name for this list row when the
        // user returns.
        itemPosition = itemPostion;
        Bundle bundle = new Bundle();
        List<String> pathList = new ArrayList<>();
        // Relative paths are made absolute. A url containing "http" is kept as is, while "a/b.jpg"
        // becomes IMG_SERVICE_PATH followed by "a/b.jpg".
        for (String url : mPicurl){
            if (url.contains("http") || url.contains("https")){
                pathList.add(url);
            }else {
                pathList.add(CityWide_CommonModule_HttpPath.IMG_SERVICE_PATH + url);
            }
        }
        // The cast holds because pathList was created as an ArrayList just above.
        bundle.putStringArrayList(Constant.VIEW_PAGER_PATH, (ArrayList<String>) pathList);
        bundle.putInt(Constant.VIEW_PAGER_POS, index);
        bundle.putInt(Constant.START_ITEM_POSITION, itemPostion);
        bundle.putBoolean("isShowDelete", false);
        Intent intent = new Intent(context,
                ViewPagerActivity.class);
        intent.putExtras(bundle);
        //判断当前版本
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            //使用场景转换api
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    (Activity) context, view, view.getTransitionName());
            // The tapped view and its own transition name are passed as the shared element, so the
            // viewer can animate from that thumbnail.
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }

    /**
     * Registered as the exit callback only on Lollipop and later, where the scene transition is
     * used.
     */
    private SharedElementCallback mCallback;
    /**
     * List row of the last tapped image; combined with the viewer's current index to find the
     * matching thumbnail.
     */
    private int itemPosition;
    /**
     * Extras returned by the viewer. They are set in onActivityReenter, read once in
     * onMapSharedElements and then cleared.
     */
    private Bundle mReenterState;

    /**
     * 初始化共享元素过渡
     */
    private void initShareElement() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mCallback = new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    if (mReenterState != null) {
                        // Compares the index the viewer started at with the one it ended on. If
                        // the user opened image 0 and swiped to image 2, the name is rebuilt from
                        // itemPosition and 2.
                        int startingPosition = mReenterState.getInt(Constant.VIEW_PAGER_POS);
                        int currentPosition = mReenterState.getInt(Constant.CURRENT_IAMGE_POSITION);
                        if (startingPosition != currentPosition) {
                            // 如果位置发生变化，重新映射
                            String newTransitionName = Utils.getNameByPosition(itemPosition, currentPosition);
                            L.e("====newTransitionName======", newTransitionName);
                            //这里要重新根据recyclerView获取共享元素，不然为空不会产生共享滑动效果。
                            View newSharedElement = mEmptyRecyclerView.findViewWithTag(newTransitionName);
                            if (newSharedElement != null) {
                                names.clear();
                                names.add(newTransitionName);
                                sharedElements.clear();
                                sharedElements.put(newTransitionName, newSharedElement);
                            }
                        }
                        // Cleared so that a later exit, such as opening another image, is not
                        // remapped from stale extras.
                        mReenterState = null;
                    }
                }
            };
            setExitSharedElementCallback(mCallback);
        }
    }

    /**
     * 保存从图片浏览页返回时的状态
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityReenter(int requestCode, Intent data) {
        super.onActivityReenter(requestCode, data);
        // The extras are copied so they remain readable when the return transition maps its shared
        // elements.
        mReenterState = new Bundle(data.getExtras());
    }


    /**
     * 上线提醒弹窗
     */
    private void showOnlineRemindDialog(String money) {
        // The money value is placed inside the prompt, so "20" gives "…（20元/月）". The two trailing
        // buttons are cancel and enable.
        CityWide_CommonModule_DialogFragment_Img dialogFragment_img = CityWide_CommonModule_DialogFragment_Img.getInstance(R.drawable.citywide_commonmodule_dialog_remind, "开启TA的上线提醒，随时掌控TA的最新动态（" + money + "元/月）", "", "", "取消", "开启", true);
        dialogFragment_img.setOnCancelListener(new CityWide_CommonModule_DialogFragment_Img.OnCancelListener() {
            @Override
            public void OnCance(View view) {
                dialogFragment_img.dismiss();
            }
        });
        dialogFragment_img.setOnConfirmListener(new CityWide_CommonModule_DialogFragment_Img.OnConfirmListener() {
            @Override
            public void OnConfirm(View view) {
                // A user who is not logged in is routed to the login screen and the dialog stays
                // open. For a logged-in user, the request is sent only while isOnlineSuccess is
                // true, and the dialog closes either way.
                if (!commonProjectUtilInterface.logingStatus()){
                    getIntentTool().intent_RouterTo(context,"TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
                }else {
                    if (isOnlineSuccess) {
                        mPresenter.requestOnlineNotice(userId);
                    }
                    dialogFragment_img.dismiss();
                }

            }
        });
        dialogFragment_img.show(getSupportFragmentManager(), "CityWide_CommonModule_DialogFragment_Img");
    }

    /**
     * 弹出约绊弹窗的方法
     *
     * @param skillDetailsList
     */
    private void showAppointmentPop(List<CityWide_UserInfoModule_Bean_SkillDetails> skillDetailsList, View view) {
        View popview = LayoutInflater.from(context).inflate(R.layout.citywide_userinfo_pop_list, null);
        // The popup wraps its content and is focusable. Together with the background drawable set
        // below, this lets an outside touch or back press dismiss it.
        final PopupWindow popupWindow=new PopupWindow(popview, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,true);
        //设置PopupWindow的背景颜色
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x88000000);
        popupWindow.setBackgroundDrawable(dw);
        RecyclerView recyclerview = (RecyclerView) popview.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        CityWide_CommonModule_BasicAdapter<CityWide_UserInfoModule_Bean_SkillDetails> adapter = new CityWide_CommonModule_BasicAdapter<CityWide_UserInfoModule_Bean_SkillDetails>(context, skillDetailsList, R.layout.citywide_userinfo_item_pop_skill_select) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserInfoModule_Bean_SkillDetails item) {
                // Each row shows only the skill's name; the id is read when the row is clicked.
                holder.setText(R.id.skill_name, item.getSkillName());
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener<CityWide_UserInfoModule_Bean_SkillDetails>() {
            @Override
            public void onItemClick(View itemView, int viewType, int position, List<CityWide_UserInfoModule_Bean_SkillDetails> mData) {
                // Passes the viewed user's id as "mid" and the chosen skill's id to the issue
                // screen, then closes the popup.
                Bundle bundle = new Bundle();
                bundle.putString("mid", userId);
                bundle.putString("skillId", mData.get(position).getSkillId());
                L.e("aaa", "aaa" + mData.get(position).getSkillId());
                getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/IssueActivity", bundle);
                popupWindow.dismiss();
            }
        });
        recyclerview.setAdapter(adapter);
        // The anchor only supplies the window. The popup sits at that window's bottom-right
        // corner, offset by 60 and 180 pixels.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT,60,180);
    }

    @Override
    public void onlineNoticeSuccess() {
        // After the success toast, the flag goes to false and the button is restyled, so the
        // remind dialog will not send the request again.
        ToastUtils.ErrorImageToast(context, "上线提醒设置成功");
        isOnlineSuccess = false;
        onlineNotice(isOnlineSuccess);
    }

    /**
     * The presenter's money value is received here but not used.
     */
    @Override
    public void setOnlineNoticeMoney(String money) {
    }

    /**
     * 上线提醒状态改变
     * @param isOnlineNotice
     */
    private void onlineNotice(boolean isOnlineNotice){
        // Both branches rebuild the button background, the text colour and an icon sized x32 by
        // x32. The icon is tinted with the same colour as the text, and the true branch uses a
        // different icon resource and colour. The cast expects getDrawableSvg to return a
        // VectorDrawableCompat.
        if (isOnlineNotice){
            remind_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x32),1,Color.parseColor("#ff4b48"),Color.parseColor("#ffffff")));
            remind_text.setTextColor(Color.parseColor("#ff4b48"));
            VectorDrawableCompat vectorDrawableCompat = (VectorDrawableCompat) ViewUtils.getDrawableSvg(context, R.drawable.citywide_commonmodule_drawable_svg_icon_remind_red, (int)getResources().getDimension(R.dimen.x32), (int) getResources().getDimension(R.dimen.x32));
            vectorDrawableCompat.setTint(Color.parseColor("#ff4b48"));
            remind_img.setImageDrawable(vectorDrawableCompat);
        }else {
            remind_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x32),1,Color.parseColor("#666666"),Color.parseColor("#ffffff")));
            remind_text.setTextColor(Color.parseColor("#666666"));
            VectorDrawableCompat vectorDrawableCompat = (VectorDrawableCompat) ViewUtils.getDrawableSvg(context, R.drawable.citywide_commonmodule_drawable_svg_icon_remind, (int)getResources().getDimension(R.dimen.x32), (int) getResources().getDimension(R.dimen.x32));
            vectorDrawableCompat.setTint(Color.parseColor("#666666"));
            remind_img.setImageDrawable(vectorDrawableCompat);
        }
    }
}
