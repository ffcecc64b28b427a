/*
 * Shows the user's fuel cards either as a picker, where which is 1 and a confirm bar is shown, or
 * as a management list, where which is 2. Resume, pull-to-refresh, a filter pick, a set-default
 * success and a delete all ask the presenter for the list with the current filter type and
 * isChange. The list then arrives in setListViewData, which builds or refreshes the adapter and
 * registers a CheckManager listener that records the chosen card in bean. Confirm hands that card
 * on: through the change dialog, to the order detail route when orderSn is set, or back to the
 * caller as a result.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_ChooseFuelCard;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_ChooseFuelCard_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_ChooseFuelCard_Presenter;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Dialog.CityWide_CommonModule_DialogFra_OilChange;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_RequestCode;
import com.pop.spinner.PopCommon;
import com.pop.spinner.PopModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.CheckManager;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import java.util.List;

@Route(value = "TeltarexCityWideRoute://userInfo/ChooseFuelCardActivity",interceptors = {"TeltarexCityWideRoute://userInfo"})
public class CityWide_UserInfoModule_Act_ChooseFuelCard_View extends CityWide_UserInfoModule_BaseActivity<
        CityWide_UserInfoModule_Act_ChooseFuelCard_Contract.Presenter, CityWide_UserInfoModule_Act_ChooseFuelCard_Presenter> implements CityWide_UserInfoModule_Act_ChooseFuelCard_Contract.View {
    // Created only on the first list delivery, so it stays null until data arrives; the confirm
    // handler and the filter popup both check for that.
    CityWide_UserInfoModule_Adapter_ChooseFuelCard adapter;
    // Card currently chosen; it is reset to null on every list delivery and set again by the
    // CheckManager listener or by the confirm handler's scan of checked items.
    PublicProject_UserInfoModule_Bean_ChooseFuelCard bean;
    private CardView iv_add;
    private RecyclerView recyclerView;
    String orderSn;
    private SmartRefreshLayout refreshLayout;
    // 1 selects picker mode and 2 list mode, and the bundle default is also 2; other values leave
    // the confirm bar as it is and set no action bar title.
    int which = 2;
    private RelativeLayout rl_confirm;
    private TextView tv_confirm;
    // True when the screen swaps the card on an existing order; confirm then opens the change
    // dialog, and the list pre-checks the card matching cardText.
    private boolean isChange;
    // Compared by the text after its first dash, e.g. "X-123" gives split[1] = "123", which is
    // matched against each card's getFuelCard().
    private String cardText;
    // Index of the filter item picked in the popup; 0 is the unfiltered view, the only one in
    // which the add button can appear.
    int type = 0;
    // Receives getLocationOnScreen output; only index 1, the vertical position, is read when
    // placing the filter popup.
    int[] location = new int[3];
    // Set after an empty list has sent the user to the add screen once, so that redirect does not
    // repeat and a single card can then be picked automatically.
    boolean isNoDate = false;
    // Id of the card already bound, compared case-insensitively with the chosen card's id to stop
    // binding the same card again.
    private String formerSelectOilId = "";

    @Override
    protected void initMyView() {
        recyclerView = findViewById(R.id.rv_choose_card);
        iv_add = findViewById(R.id.iv_choose_card_add);
        refreshLayout = findViewById(R.id.sr_choose_fuel);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        rl_confirm = findViewById(R.id.rl_choose_card_confirm);
        tv_confirm = findViewById(R.id.tv_choose_card_confirm);
        // Two colors for a left-to-right gradient used as the confirm button background.
        int[] arr = {Color.parseColor("#FD6653"), Color.parseColor("#FF4E4A")};
        GradientDrawable drawable2 = ViewUtils.getGradientDrawable(40, 0, 0, GradientDrawable.Orientation.LEFT_RIGHT, arr);
        tv_confirm.setBackgroundDrawable(drawable2);
        // The list is loaded in one request, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        if (which == 1) {
            rl_confirm.setVisibility(View.VISIBLE);
        } else if (which == 2) {
            rl_confirm.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_choose_fuelcard_layout);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so changes made on the add or edit screens show up, keeping the
        // active filter.
        mPresenter.requestListData(type, isChange);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            orderSn = mBundle.getString("orderSn", "");
            which = mBundle.getInt("which", 2);
            isChange = mBundle.getBoolean("isChange");
            cardText = mBundle.getString("cardText");
            formerSelectOilId = mBundle.getString("formerSelectOilId");
        }
    }

    @Override
    protected void setListeners() {
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any list has arrived there is nothing to choose, so the screen closes
                // with result code 0, the value of RESULT_CANCELED.
                if (adapter == null) {
                    setResult(0);
                    finish();
                } else {
                    // bean is cleared on each list delivery, so when no check change has happened
                    // since, the first item whose check flag is set is taken, such as the card
                    // pre-checked from cardText.
                    if (bean == null) {
                        List<PublicProject_UserInfoModule_Bean_ChooseFuelCard> chooseFuelCardList = adapter.getData();
                        for (int i = 0; i < chooseFuelCardList.size(); i++) {
                            if (chooseFuelCardList.get(i).isCheck()) {
                                bean = chooseFuelCardList.get(i);
                                break;
                            }
                        }
                    }
                    if (bean == null) {
                        ToastUtils.ErrorImageToast(context, "请选择一张加油卡");
                    } else {
                        if (isChange) {

                            if (Textutils.checkStringNoNull(formerSelectOilId)
                                    && formerSelectOilId.equalsIgnoreCase("" + bean.getId())) {
                                ToastUtils.WarnImageToast(context, "不能重复绑定同一张油卡");
                            } else {
                                CityWide_CommonModule_DialogFra_OilChange.getInstance("change", orderSn, bean)
                                        .show(getSupportFragmentManager(), "oilChangeDialog");
                            }

                        } else {
                            // With an order number the card goes to that order's detail screen;
                            // without one it is returned to the caller as "oilCardInfo".
                            if (CheckUtils.checkStringNoNull(orderSn)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("orderSn", orderSn);
                                bundle.putParcelable("oilCardInfo", bean);
                                L.e("aaaa","aaaaa"+bean.getFuelCard());
                                getIntentTool().intent_RouterTo(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/OrderDetailActivity", bundle);
                                finish();
                            } else {
                                setResult(RESULT_OK, new Intent().putExtra("oilCardInfo", bean));
                                finish();
                            }
                        }
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.requestListData(type, isChange);
            }
        });
        tvRightTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens just below the title's right view: y is that view's top on
                // screen plus its height, and x is a fixed dimension.
                tvRightTitleRight.getLocationOnScreen(location);
                int x = (int) getResources().getDimension(R.dimen.x40);
                int y = location[1] + tvRightTitleRight.getHeight();
                final List<PopModel> mPopModels = mPresenter.getFilterData();
                final PopCommon mPopCommon = new PopCommon((Activity) context
                , mPopModels, new PopCommon.OnPopCommonListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The clicked position becomes the filter type; each item whose
                        // description equals the clicked one is marked selected and every other
                        // item unselected.
                        type = position;
                        for (PopModel popModel : mPopModels) {
                            popModel.setSelect(mPopModels.get(position).getItemDesc().equals(popModel.getItemDesc()));
                        }
                        Log.d("request_bean", "type " + type);
                        mPresenter.requestListData(type, isChange);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // Adding a card is offered only in the unfiltered view.
                        if (type != 0) {
                            iv_add.setVisibility(View.GONE);
                        } else {
                            iv_add.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
                mPopCommon.showPop(tvRightTitleRight, x, y);
            }
        });
        // The activity's own onClick handles the add button.
        iv_add.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        if (which == 1) {
            setActionbarBar("选择加油卡", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
        } else if (which == 2) {
            setActionbarBar("我的加油卡", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
        }
        settvTitleStr(tvRightTitleRight, "筛选", R.color.citywide_commonmodule_app_text_normal_color);
        Drawable drawable1 = ViewUtils.changeSVGColor(context, R.drawable.citywide_commonmodule_drawable_svg_icon_down, R.color.citywide_commonmodule_app_grey_bg3);
        tvRightTitleRight.setCompoundDrawables(null, null, drawable1, null);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setListViewData(final List<PublicProject_UserInfoModule_Bean_ChooseFuelCard> list) {
        closeRefresh();
        // In the unfiltered view the add button hides once more than two cards exist: 3 cards hide
        // it, while 2 keep it visible.
        if (type == 0) {
            if (list.size() > 2) {
                iv_add.setVisibility(View.GONE);
            } else {
                iv_add.setVisibility(View.VISIBLE);
            }
        } else {
            iv_add.setVisibility(View.GONE);
        }
        // On return from the automatic add-screen redirect, exactly one card in picker mode
        // without isChange is taken as the choice and the screen exits the same way confirm does.
        if (isNoDate && list != null && list.size() == 1 && which == 1) {
            Log.d("isChange", "setListViewData: " + isChange);
            if (!isChange) {
                bean = list.get(0);
                if (CheckUtils.checkStringNoNull(orderSn)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderSn", orderSn);
                    bundle.putParcelable("oilCardInfo", bean);
                    L.e("aaaa","aaaaa"+bean.getFuelCard());
                    getIntentTool().intent_RouterTo(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/OrderDetailActivity", bundle);
                    finish();
                } else {
                    setResult(RESULT_OK, new Intent().putExtra("oilCardInfo", bean));
                    finish();
                }
            }
        }
        // The first empty unfiltered list opens the add screen without a request code, so
        // onActivityResult is not used; the reload comes from onResume.
        if (!isNoDate && (list == null || list.size() <= 0) && type == 0) {
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/FuelCardAddActivity");
            isNoDate = true;
        } else {
            if (isChange) {
                L.e("ccccc", "ccccc" + cardText);
                if (cardText != null && Textutils.checkStringNoNull(cardText)) {
                    String[] split = cardText.split("-");
                    for (int i = 0; i < list.size(); i++) {
                        Log.d("aaaaaaa", "aaaaaaaaaa: " + split[1] + "bbbbb" + list.get(i).getFuelCard());
                        if (list.get(i).getFuelCard().equals(split[1])) {
                            list.get(i).setCheck(true);
                        } else {
                            list.get(i).setCheck(false);
                        }
                    }
                }
            }
            // The adapter and its three item callbacks are set up once; later deliveries only
            // replace its data.
            if (adapter == null) {
                adapter = new CityWide_UserInfoModule_Adapter_ChooseFuelCard(this, this, list, which);
                adapter.setOnItemDeleteCardInfoClick(new CityWide_UserInfoModule_Adapter_ChooseFuelCard.OnItemDeleteCardInfoClick() {
                    @Override
                    public void onItemDeleteCardInfoClick(int layoutPosition, String id) {
                        // The delete is followed at once by a reload; isChange is cleared first,
                        // so that reload skips the cardText pre-check and confirm no longer opens
                        // the change dialog.
                        mPresenter.deleteCardInfo(layoutPosition, id);
                        isChange = false;
                        mPresenter.requestListData(type, isChange);
                    }
                });
                adapter.setOnItemEditCardInfoClick(new CityWide_UserInfoModule_Adapter_ChooseFuelCard.OnItemEditCardInfoClick() {
                    @Override
                    public void onItemEditCardInfoClick(String itemId, String type) {
                        // Editing reuses the add screen, passing the card id and type as query
                        // parameters, and it is started with the request code that
                        // onActivityResult checks.
                        getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/FuelCardAddActivity" + "?oilCardId=" + itemId + "&oilCardType=" + type, PublicProject_CommonModule_RequestCode.REQUEST_CODE_SELECT_OILCARD_ADDCARD);
                    }
                });
                adapter.setOnItemSetDefaultCardInfoClick(new CityWide_UserInfoModule_Adapter_ChooseFuelCard.OnItemSetDefaultCardInfoClick() {
                    @Override
                    public void onItemSetDefaultCardInfoClick(String oilCardId) {
                        mPresenter.requestSetDefault(oilCardId);
                    }
                });
                recyclerView.setAdapter(adapter);
            } else {
                adapter.replaceAll(list);
            }
            // The selection is cleared because the list may have changed; confirm finds it again
            // from the check flags.
            bean = null;
            // CheckManager is a shared instance holding this list and a listener; on a check
            // change both reported rows are redrawn and the new object becomes bean.
            CheckManager.getInstance().setList(list);
            CheckManager.getInstance().setListeners(new CheckManager.CheckChangedListener() {
                @Override
                public void ItemChanged(int position, int index, Object obj) {
                    adapter.notifyItemChanged(position);
                    adapter.notifyItemChanged(index);
                    if (obj instanceof PublicProject_UserInfoModule_Bean_ChooseFuelCard) {
                        bean = (PublicProject_UserInfoModule_Bean_ChooseFuelCard) obj;
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_choose_card_add) {
            getIntentTool().intent_RouterTo(this, "TeltarexCityWideRoute://userInfo/FuelCardAddActivity", PublicProject_CommonModule_RequestCode.REQUEST_CODE_SELECT_OILCARD_ADDCARD);
        } else {
            super.onClick(v);
        }
    }

    public void closeRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void deleteItemSucceed(int index) {
        // The bounds check ignores an index that no longer fits the current data.
        if (adapter != null && adapter.getData().size() > index) {
            adapter.remove(index);
        }
    }

    @Override
    public void setDefaultSuccess() {
        // Reloads so the list reflects the new default card.
        mPresenter.requestListData(type, isChange);
    }

    @Override
    protected void onDestroy() {
        // Clears the shared listener, because the anonymous listener keeps a reference to this
        // activity and its adapter.
        CheckManager.getInstance().setListeners(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful add or edit triggers autoRefresh, which fires the refresh listener and so
        // reloads the list.
        if (requestCode == PublicProject_CommonModule_RequestCode.REQUEST_CODE_SELECT_OILCARD_ADDCARD && resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }

}
