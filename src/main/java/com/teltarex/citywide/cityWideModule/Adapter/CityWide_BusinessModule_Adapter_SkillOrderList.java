/*
 * Binds a list of demand-applicant records to the rows of a skill order list, using one row layout
 * for each record. onCreate either inflates the row layout or reuses the holder stored in a
 * recycled view's tag. onBind then fills that holder from the record: avatar, distance, nickname,
 * gender badge, age, a horizontal strip of verification badges, title, publish time and earnest
 * money. The state string, set through setState, picks which action buttons, prompt and expiry
 * texts a row shows, and it is passed to the detail screen when the user area is tapped. Button
 * taps go to the OnItemActionButClick listener given to the constructor.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandApplicantInfo;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_IssueNeeds_Prove;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_IntentUtil;
import com.utlis.lib.DateUtils;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 技能接单
 */
public class CityWide_BusinessModule_Adapter_SkillOrderList extends SuperAdapter<CityWide_BusinessModule_Bean_DemandApplicantInfo> {

    /**
     * Adapter-level context used in three ways: by the inner ViewHolder to build its layout
     * manager, by onBind to load colors, dimensions and drawables, and as the origin when the
     * detail route is opened.
     */
    private Context context;
    /**
     * Receives the row button taps. It may be null, so each click handler checks it before calling
     * through.
     */
    OnItemActionButClick onItemActionButClick;
    /**
     * Tab state. onBind reads it when a row is bound, and the detail click handler reads it again
     * at tap time. A null or empty value skips all button, prompt and expiry setup.
     */
    private String state;

    /**
     * Replaced on every bind whose record has attestations, so it holds only the badge adapter of
     * the last such row bound. Each row's RecyclerView keeps its own adapter.
     */
    CityWide_BusinessModule_Adapter_Issue_ProveList adapter_issue_proveList;

    /**
     * Only stores the value and triggers no rebind. Rows already on screen keep their old buttons
     * until they are bound again, but the detail click picks up the new value at once because its
     * listener reads this field when tapped.
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * Every row uses the single skill-order item layout. The listener is stored as given and may
     * be null.
     */
    public CityWide_BusinessModule_Adapter_SkillOrderList(Context context, List<CityWide_BusinessModule_Bean_DemandApplicantInfo> items, OnItemActionButClick onItemActionButClick) {
        super(context, items, R.layout.citywide_businessmodule_item_skill_order_layout);
        this.context = context;
        this.onItemActionButClick = onItemActionButClick;
    }

    /**
     * Does not call super.onCreate and builds this adapter's own ViewHolder instead. onBind only
     * fills holders of that type, because of its instanceof check.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder = null;
        // A fresh view gets a new holder, which is saved in the view's tag. A recycled view
        // returns the holder saved there, so the findViewById lookups run only once per inflated
        // row.
        if (convertView == null) {
            // Uses the multi-type layout for viewType when one is configured, otherwise the layout
            // given to the constructor.
            convertView = mLayoutInflater.inflate(mMulItemViewType == null ?
                            mLayoutResId : mMulItemViewType.getLayoutId(viewType),
                    parent, false);
            // Building the holder here runs its constructor, which also sets the horizontal layout
            // manager on the badge list.
            superViewHolder = new ViewHolder(convertView);
            convertView.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    /**
     * Sets each part of the row from item on every call, because a holder is reused for other
     * records and still shows whatever the previous record set.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final CityWide_BusinessModule_Bean_DemandApplicantInfo item) {
        // Holders of any other type are left as they are.
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            //用户头像
            String imageUrl = "" + item.getHeadPhoto();
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(imageUrl, viewHolder.mItemSkillOrderUserIcon);
            //用户距离
            viewHolder.mItemSkillOrderUserLocation.setText(item.getDistance() + "km");
            //用户昵称
            viewHolder.mItemSkillOrderUserNickname.setText(item.getNickName() + "");
            //用户性别
            if (item.getGender() != null) {
                // The match ignores case, so Female or FEMALE take this branch and get the
                // app-color border and the female icon. Any other non-null value gets the
                // light-blue border and the male icon.
                if (item.getGender().equalsIgnoreCase("Female")) {
                    viewHolder.mItemSkillOrderUserAgeSexLayout.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) mContext.getResources().getDimension(R.dimen.x5), (int) mContext.getResources().getDimension(R.dimen.x1), Color.parseColor("#ffffff"), mContext.getResources().getColor(R.color.citywide_commonmodule_app_color)));
                    //女
                    viewHolder.mItemSkillOrderUserSex.setBackgroundDrawable(ViewUtils.getDrawableSvg(context, R.drawable.citywide_commonmodule_drawable_svg_icon_female));
                } else {
                    viewHolder.mItemSkillOrderUserAgeSexLayout.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) mContext.getResources().getDimension(R.dimen.x5), (int) mContext.getResources().getDimension(R.dimen.x1), Color.parseColor("#ffffff"), Color.parseColor("#9fcaff")));
                    //男
                    viewHolder.mItemSkillOrderUserSex.setBackgroundDrawable(ViewUtils.getDrawableSvg(context, R.drawable.citywide_commonmodule_drawable_svg_icon_man));
                }
                // The icon is shown again here, because a recycled holder may have hidden it for a
                // record with no gender.
                viewHolder.mItemSkillOrderUserSex.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mItemSkillOrderUserSex.setVisibility(View.GONE);
            }
            //用户年龄
            viewHolder.mItemSkillOrderUserAge.setText(item.getAge() + "");

            //认证列表
            Map<String, String> attes = item.getAttestation();
            // A null or empty map skips building the badge list, and this row's adapter is
            // cleared.
            if (attes != null && attes.size() > 0) {
                // Only entries whose value equals Y, ignoring case, become badges. For example,
                // {mobile=Y, qqBind=N, wxBind=y} yields two badges, the mobile one and the wxBind
                // one, in the map's iteration order.
                List<CityWide_BusinessModule_Bean_IssueNeeds_Prove> attestAtions = new ArrayList<>();
                for (Map.Entry<String, String> entry : attes.entrySet()) {
                    if (entry.getValue().equalsIgnoreCase("Y")) {
                        CityWide_BusinessModule_Bean_IssueNeeds_Prove proveBean = new CityWide_BusinessModule_Bean_IssueNeeds_Prove();
                        // Every badge gets the same id, so badges differ only by their image.
                        proveBean.setProveId("1");
                        // Keys are matched ignoring case, and each key selects the drawable for
                        // that kind of verification.
                        if (entry.getKey().equalsIgnoreCase("mobile")) {
                            proveBean.setProveImg(R.drawable.citywide_commonmodule_icon_auth_phone);
                        } else if (entry.getKey().equalsIgnoreCase("qqBind")) {
                            proveBean.setProveImg(R.drawable.citywide_commonmodule_icon_auth_qq);
                        } else if (entry.getKey().equalsIgnoreCase("wbBind")) {
                            proveBean.setProveImg(R.drawable.citywide_commonmodule_icon_auth_wb);
                        } else if (entry.getKey().equalsIgnoreCase("wxBind")) {
                            proveBean.setProveImg(R.drawable.citywide_commonmodule_icon_auth_wx);
                        } else if (entry.getKey().equalsIgnoreCase("memberVerity")) {
                            proveBean.setProveImg(R.drawable.citywide_commonmodule_icon_auth_name);
                        }
                        attestAtions.add(proveBean);
                    }
                }
                // A new badge adapter is built on each bind rather than updated, so the strip
                // always reflects this record's map.
                adapter_issue_proveList = new CityWide_BusinessModule_Adapter_Issue_ProveList(context, attestAtions, R.layout.citywide_businessmodule_adapter_issue_provelist_layout);
                viewHolder.authRecyclerView.setAdapter(adapter_issue_proveList);
            } else {
                // Clearing the adapter removes the badges left in this recycled holder by a
                // previous record.
                viewHolder.authRecyclerView.setAdapter(null);
            }


            //标题
            viewHolder.mItemSkillOrderTitle.setText(item.getSkillSubCategoryStr() + "");
            //发布时间
            viewHolder.mItemSkillOrderPublishTime.setText("发布时间：" + DateUtils.getTime(item.getPublishTime()));
            // 保证金
            if (item.getEarnestMoney() != null) {
                // A null amount shows empty text instead of the word null that string
                // concatenation would produce.
                viewHolder.mItemSkillOrderEarnestMoney.setText(item.getEarnestMoney() + "");
            } else {
                viewHolder.mItemSkillOrderEarnestMoney.setText("");
            }


            //跳转详情
            viewHolder.mItemSkillOrderUserInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bundle passes the record's requireId under skillOrderId, together with
                    // the state field as it is when tapped.
                    Bundle bundle = new Bundle();
                    bundle.putString("skillOrderId", item.getRequireId());
                    bundle.putString("state", state);
                    CityWide_CommonModule_IntentUtil intentUtil = new CityWide_CommonModule_IntentUtil();
                    // Opens the skill order detail screen through the router path, using the
                    // adapter's context as the origin.
                    intentUtil.intent_destruction_other_activity_RouterTo(CityWide_BusinessModule_Adapter_SkillOrderList.this.context, "TeltarexCityWideRoute://TeltarexCityWide/skillOrderDetailActivity", bundle);
                }
            });

            // Backgrounds for the action buttons, rebuilt from resource colors on each bind. They
            // are a plain one with app-color values, a left-to-right pink two-color gradient and a
            // left-to-right grey two-color gradient, all with the same corner dimension.
            Drawable drawable_white_bg = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x56), 1, context.getResources().getColor(R.color.citywide_commonmodule_app_color), context.getResources().getColor(R.color.white));
            Drawable drawable_appcolor_bg = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x56), 1, context.getResources().getColor(R.color.white), GradientDrawable.Orientation.LEFT_RIGHT, new int[]{context.getResources().getColor(R.color.citywide_commonmodule_app_pink_bg1), context.getResources().getColor(R.color.citywide_commonmodule_app_pink_bg2)});
            Drawable drawable_grey_bg = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x56), 1, context.getResources().getColor(R.color.white), GradientDrawable.Orientation.LEFT_RIGHT, new int[]{context.getResources().getColor(R.color.citywide_commonmodule_app_grey_bg1), context.getResources().getColor(R.color.citywide_commonmodule_app_grey_bg2)});
            // Button setup runs only for a non-empty state. States other than 0 to 3 match no
            // branch and change nothing below.
            if (state != null && !state.equals("")) {
                // State 0 shows a single invite button, whose tap passes the row's record to
                // onInvitedBntClick. The second and third buttons get their text and backgrounds
                // but are hidden.
                if (state.equals("0")) {
                    //预设条目
                    viewHolder.mItemSkillOrderBnt1.setText("立即应邀");
                    viewHolder.mItemSkillOrderBnt1.setVisibility(View.VISIBLE);
                    viewHolder.mItemSkillOrderBnt1.setBackgroundDrawable(drawable_appcolor_bg);
                    viewHolder.mItemSkillOrderBnt1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemActionButClick != null) {
                                onItemActionButClick.onInvitedBntClick(item);
                            }
                        }
                    });

                    viewHolder.mItemSkillOrderBnt2.setText("分享赚钱");
                    viewHolder.mItemSkillOrderBnt2.setVisibility(View.GONE);
                    // The second button uses the plain background, and its text takes the app
                    // color so it contrasts with the gradient buttons.
                    viewHolder.mItemSkillOrderBnt2.setBackgroundDrawable(drawable_white_bg);
                    viewHolder.mItemSkillOrderBnt2.setTextColor(context.getResources().getColor(R.color.citywide_commonmodule_app_color));
                    viewHolder.mItemSkillOrderBnt2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemActionButClick != null) {
                            }
                        }
                    });

                    viewHolder.mItemSkillOrderBnt3.setText("支付保证金");
                    viewHolder.mItemSkillOrderBnt3.setVisibility(View.GONE);
                    viewHolder.mItemSkillOrderBnt3.setBackgroundDrawable(drawable_appcolor_bg);
                    viewHolder.mItemSkillOrderBnt3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemActionButClick != null) {
                            }
                        }
                    });

                    //全部提示
                    viewHolder.mItemSkillOrderPrompt.setVisibility(View.GONE);
                    // Each branch sets the visibility of the prompt, has-deadline label, expiry
                    // text, total money and divider. This keeps a recycled holder from showing
                    // views left over from its previous state.
                    viewHolder.mItemSkillOrderHasDeadline.setVisibility(View.GONE);
                    // Appends the expiry wording to the item's overdue value; for example, 3 gives
                    // 3天后过期.
                    viewHolder.mItemSkillOrderDeadline.setText(item.getOverdueTime() + "天后过期");
                    viewHolder.mItemSkillOrderDeadline.setVisibility(View.VISIBLE);
                    viewHolder.mItemSkillOrderEarnestAllMoney.setVisibility(View.GONE);
                    viewHolder.mItemSkillOrderDividerView.setVisibility(View.VISIBLE);

                } else if (state.equals("1")) {
                    //进行中
                    //预设条目
                    viewHolder.mItemSkillOrderBnt1.setText("发消息");
                    // State 1 shows the message button, whose tap passes the record to
                    // sendMessageBntClick, and a prompt about paying the deposit through the
                    // platform before meeting.
                    viewHolder.mItemSkillOrderBnt1.setVisibility(View.VISIBLE);
                    viewHolder.mItemSkillOrderBnt1.setBackgroundDrawable(drawable_appcolor_bg);
                    viewHolder.mItemSkillOrderBnt1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemActionButClick != null) {
                                onItemActionButClick.sendMessageBntClick(item);
                            }
                        }
                    });

                    viewHolder.mItemSkillOrderBnt2.setText("免费电话");
                    viewHolder.mItemSkillOrderBnt2.setVisibility(View.GONE);
                    // The second button uses the grey gradient in this state but stays hidden.
                    viewHolder.mItemSkillOrderBnt2.setBackgroundDrawable(drawable_grey_bg);
                    viewHolder.mItemSkillOrderBnt2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemActionButClick != null) {
                            }
                        }
                    });

                    // Hidden here because state 0 may have set up this button in the same recycled
                    // holder.
                    viewHolder.mItemSkillOrderBnt3.setVisibility(View.GONE);

                    //全部提示
                    viewHolder.mItemSkillOrderPrompt.setText("为保证您的权益，对方将定金支付到平台后再去见面");
                    viewHolder.mItemSkillOrderPrompt.setVisibility(View.VISIBLE);
                    viewHolder.mItemSkillOrderHasDeadline.setVisibility(View.GONE);
                    viewHolder.mItemSkillOrderDeadline.setText(item.getOverdueTime() + "天后过期");
                    viewHolder.mItemSkillOrderDeadline.setVisibility(View.VISIBLE);
                    viewHolder.mItemSkillOrderEarnestAllMoney.setVisibility(View.GONE);
                    viewHolder.mItemSkillOrderDividerView.setVisibility(View.VISIBLE);

                } else if (state.equals("2")) {
                    //已拒单
                    //预设条目
                    viewHolder.mItemSkillOrderBnt1.setText("发消息");
                    // State 2 matches state 1 except that the prompt stays hidden and the second
                    // button is only hidden, not set up.
                    viewHolder.mItemSkillOrderBnt1.setVisibility(View.VISIBLE);
                    viewHolder.mItemSkillOrderBnt1.setBackgroundDrawable(drawable_appcolor_bg);
                    viewHolder.mItemSkillOrderBnt1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemActionButClick != null) {
                                onItemActionButClick.sendMessageBntClick(item);
                            }
                        }
                    });

                    viewHolder.mItemSkillOrderBnt2.setVisibility(View.GONE);
                    viewHolder.mItemSkillOrderBnt3.setVisibility(View.GONE);

                    //全部提示
                    viewHolder.mItemSkillOrderPrompt.setVisibility(View.GONE);
                    viewHolder.mItemSkillOrderHasDeadline.setVisibility(View.GONE);
                    viewHolder.mItemSkillOrderDeadline.setText(item.getOverdueTime() + "天后过期");
                    viewHolder.mItemSkillOrderDeadline.setVisibility(View.VISIBLE);
                    viewHolder.mItemSkillOrderEarnestAllMoney.setVisibility(View.GONE);
                    viewHolder.mItemSkillOrderDividerView.setVisibility(View.VISIBLE);

                } else if (state.equals("3")) {
                    //已过期
                    viewHolder.mItemSkillOrderBnt1.setVisibility(View.GONE);
                    viewHolder.mItemSkillOrderBnt2.setVisibility(View.GONE);
                    viewHolder.mItemSkillOrderBnt3.setVisibility(View.GONE);

                    //全部提示
                    viewHolder.mItemSkillOrderPrompt.setVisibility(View.GONE);
                    viewHolder.mItemSkillOrderHasDeadline.setVisibility(View.VISIBLE);
                    viewHolder.mItemSkillOrderDeadline.setVisibility(View.GONE);
                    viewHolder.mItemSkillOrderEarnestAllMoney.setVisibility(View.GONE);
                    viewHolder.mItemSkillOrderDividerView.setVisibility(View.GONE);
                }
            }
        }

    }


    /**
     * Holds the row's views, which are looked up once when the holder is created. As an inner
     * class it uses the enclosing adapter's context for the badge layout manager.
     */
    public class ViewHolder extends SuperViewHolder {
        private LinearLayout mItemSkillOrderUserInfoLayout;
        private ImageView mItemSkillOrderUserIcon;
        private TextView mItemSkillOrderUserLocation;
        private TextView mItemSkillOrderUserNickname;
        private TextView mItemSkillOrderUserAge;
        private LinearLayout mItemSkillOrderUserAgeSexLayout;
        private ImageView mItemSkillOrderUserSex;
        private RecyclerView authRecyclerView;
        private TextView mItemSkillOrderTitle;
        private TextView mItemSkillOrderDeadline;
        private TextView mItemSkillOrderPublishTime;
        private TextView mItemSkillOrderEarnestMoney;
        private TextView mItemSkillOrderPrompt;
        private TextView mItemSkillOrderBnt1;
        private TextView mItemSkillOrderBnt2;
        private TextView mItemSkillOrderBnt3;
        private TextView mItemSkillOrderHasDeadline;
        private TextView mItemSkillOrderEarnestAllMoney;
        private View mItemSkillOrderDividerView;


        public ViewHolder(View itemView) {
            super(itemView);

            mItemSkillOrderUserInfoLayout = (LinearLayout) findViewById(R.id.item_skill_order_user_info_layout);
            mItemSkillOrderUserIcon = (ImageView) findViewById(R.id.item_skill_order_user_icon);
            mItemSkillOrderUserLocation = (TextView) findViewById(R.id.item_skill_order_user_location);
            mItemSkillOrderUserNickname = (TextView) findViewById(R.id.item_skill_order_user_nickname);
            mItemSkillOrderUserAge = (TextView) findViewById(R.id.item_skill_order_user_age);
            mItemSkillOrderUserAgeSexLayout = (LinearLayout) findViewById(R.id.item_skill_order_user_age_sex_layout);
            mItemSkillOrderUserSex = (ImageView) findViewById(R.id.item_skill_order_user_sex);

            // The badge strip inside the user info area. onBind swaps its adapter for each record.
            authRecyclerView = (RecyclerView) findViewById(R.id.item_skill_order_user_identify_authRecyclerView);
            mItemSkillOrderTitle = (TextView) findViewById(R.id.item_skill_order_title);
            mItemSkillOrderDeadline = (TextView) findViewById(R.id.item_skill_order_deadline);
            mItemSkillOrderPublishTime = (TextView) findViewById(R.id.item_skill_order_publish_time);
            mItemSkillOrderEarnestMoney = (TextView) findViewById(R.id.item_skill_order_earnest_money);
            mItemSkillOrderPrompt = (TextView) findViewById(R.id.item_skill_order_prompt);
            mItemSkillOrderBnt1 = (TextView) findViewById(R.id.item_skill_order_bnt1);
            mItemSkillOrderBnt2 = (TextView) findViewById(R.id.item_skill_order_bnt2);
            mItemSkillOrderBnt3 = (TextView) findViewById(R.id.item_skill_order_bnt3);
            mItemSkillOrderHasDeadline = (TextView) findViewById(R.id.item_skill_order_has_deadline);
            mItemSkillOrderEarnestAllMoney = (TextView) findViewById(R.id.item_skill_order_earnest_all_money);
            mItemSkillOrderDividerView = findViewById(R.id.item_skill_order_divider_view);

            // Lays the badges out horizontally, left to right. This is set once per holder here,
            // because onBind only replaces the adapter.
            authRecyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));

        }
    }


    /**
     * Callbacks for the row buttons. onBind calls onInvitedBntClick in state 0 and
     * sendMessageBntClick in states 1 and 2, each with the row's record.
     */
    public interface OnItemActionButClick {
        void onInvitedBntClick(CityWide_BusinessModule_Bean_DemandApplicantInfo item);

        void shareMakeMoneyBntClick(CityWide_BusinessModule_Bean_DemandApplicantInfo item);

        void payBondBntClick();

        void callFreeBntClick(CityWide_BusinessModule_Bean_DemandApplicantInfo item);

        void sendMessageBntClick(CityWide_BusinessModule_Bean_DemandApplicantInfo item);
    }

}
