/*
 * A feedback form fragment: the user picks one category chip from a grid, types text with a
 * running "/400" counter, optionally gives contact details, and attaches up to maxNum images. init
 * sets up the Pickture picture grid and the category adapter, and setListeners wires the submit
 * and add-image clicks, the counter and the picture grid callbacks. Images chosen in the picker
 * come back through onActivityResult. addPaths appends them to both picturePaths and pictureUrl
 * and then shows them. Removals arrive through onRemoved or the deleteImage event, which drop the
 * path from the grid and the entry from pictureUrl by position. Submitting hands type, text,
 * pictureUrl and contact to the presenter, and its completion closes the hosting activity.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseFragment;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment.CityWide_BusinessModule_Fra_Feedback_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Fragment.CityWide_BusinessModule_Fra_Feedback_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_MediaUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import me.stefan.pickturelib.Pickture;
import me.stefan.pickturelib.ViewPagerActivity;
import me.stefan.pickturelib.constant.Constant;
import me.stefan.pickturelib.eventBus.Pickture_DeleteImageEventBus;
import me.stefan.pickturelib.interf.OnOperateListener;
import me.stefan.pickturelib.widget.PickRecyclerView;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperViewHolder;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityWide_BusinessModule_Fra_Feedback_View extends CityWide_BusinessModule_BaseFragment<CityWide_BusinessModule_Fra_Feedback_Contract.Presenter, CityWide_BusinessModule_Fra_Feedback_Presenter> implements CityWide_BusinessModule_Fra_Feedback_Contract.View {

    RecyclerView skillsRecyclerView;
    CityWide_CommonModule_BasicAdapter basicAdapter;
    /**
     * Position of the highlighted category chip, read by onBind to pick the background and changed
     * on item click; it and type are always updated together there.
     */
    private int selectIndexSkill = 0;
    TextView contentLengthTxt;
    private ClearEditText contact;
    ClearEditText contentEdit;
    CardView issueSubmitBut;
    Drawable defaultDrawable;
    Drawable selectDrawable;
    /**
     * Image limit, given to Pickture as its max and used by openMediaMore to ask only for the
     * slots that are still free.
     */
    int maxNum = 2;
    int COLUMN = 5;
    /**
     * Local paths shown in the picture grid, given to Pickture as its initial selection, bound
     * into the grid, passed to the full-screen viewer and counted by openMediaMore.
     */
    ArrayList<String> picturePaths = new ArrayList<>();
    /**
     * Scratch list that onActivityResult clears and refills with only the newly picked paths
     * before handing them to addPaths.
     */
    ArrayList<String> returnPictureList = new ArrayList<>();
    ArrayList<String> picturePathsWeb = new ArrayList<>();
    /**
     * Images sent on submit; addPaths adds to it in the same order as picturePaths, and deletions
     * remove from it by position.
     */
    private ArrayList<String> pictureUrl = new ArrayList<>();
    private ImageView add_file_img;
    private PickRecyclerView pictureRecyclerview;
    private Pickture mPickture;
    private String type;
    private String mTitle;

    /**
     * Creates the fragment and stores the given title in mTitle before it is attached.
     */
    public static CityWide_BusinessModule_Fra_Feedback_View getInstance(String title) {
        CityWide_BusinessModule_Fra_Feedback_View sf = new CityWide_BusinessModule_Fra_Feedback_View();
        sf.mTitle = title;
        return sf;
    }

    @Override
    protected void initMyView() {
        skillsRecyclerView = (RecyclerView) public_view.findViewById(R.id.citywideBusinessFraFeedback_skillsRecyclerView);
        contentEdit = (ClearEditText) public_view.findViewById(R.id.citywideBusinessFraFeedback_contentEdit);
        contentLengthTxt = (TextView) public_view.findViewById(R.id.citywideBusinessFraFeedback_contentLengthTxt);
        add_file_img = (ImageView) public_view.findViewById(R.id.add_file_img);
        pictureRecyclerview = (PickRecyclerView) public_view.findViewById(R.id.citywideBusinessFraFeedback_imgsRecyclerView);
        issueSubmitBut = (CardView) public_view.findViewById(R.id.citywideBusinessFraFeedback_issueSubmitBut);
        contact = (ClearEditText) public_view.findViewById(R.id.citywideBusinessFraFeedback_contact);
        // Category chips are laid out four per row, picture thumbnails three per row.
        skillsRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        //图片
        pictureRecyclerview.setLayoutManager(new GridLayoutManager(context, 3));
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.citywide_businessmodule_fra_feedback_layout, null);
    }


    @Override
    protected void init() {
        initPickRecyclerView();

        defaultDrawable = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x25), 1, context.getResources().getColor(R.color.citywide_commonmodule_divid_color), Color.parseColor("#ffffff"));
        selectDrawable = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x25), 1, Color.parseColor("#ff504a"), Color.parseColor("#ffffff"));

        // Labels in grid order; the position in this list is what selectIndexSkill indexes and the
        // label at it is what gets submitted as type.
        List<String> types = new ArrayList<>();
        types.add("功能建议");
        types.add("系统故障");

        types.add("订单问题");
        types.add("商品配送");
        types.add("商品质量");

        types.add("系统故障");
        types.add("功能建议");
        types.add("其他");

        type = types.get(selectIndexSkill);
        setTypes(types);
    }

    @Override
    protected void setListeners() {
        issueSubmitBut.setOnClickListener(this);
        add_file_img.setOnClickListener(this);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0,
                                          int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Runs after every edit, so 37 characters shows "37/400".
                contentLengthTxt.setText(arg0.length() + "/400");
            }
        });
        pictureRecyclerview.setOnOperateListener(new OnOperateListener() {

            @Override
            public void onItemClicked(String picPath, int position) {

                // Opens the full-screen viewer at the tapped position over the whole picturePaths
                // list, with its delete button shown.
                Bundle bundle = new Bundle();
                //当前位置
                bundle.putInt(Constant.VIEW_PAGER_POS, position);
                //添加的列表
                bundle.putStringArrayList(Constant.VIEW_PAGER_PATH, picturePaths);
                //是否显示删除按钮
                bundle.putBoolean("isShowDelete", true);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(context, ViewPagerActivity.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(0, 0);
            }

            @Override
            public void onItemLongClicked(String picPath, int position) {
            }

            //删除图片
            @Override
            public void onRemoved(String picPath, int pos) {
                // With nothing attached, only the standalone add button is restored. Otherwise the
                // path leaves the grid and the entry leaves pictureUrl. The size is checked again
                // after the removal so the grid hides once the last image is gone.
                if (picturePaths.size() <= 0) {
                    hideRecyclerView();
                } else {
                    if (picPath != null && !picPath.isEmpty()) {
                        pictureRecyclerview.remove(picPath);
                        // pos indexes pictureUrl, which only matches the grid because addPaths
                        // fills both lists in the same order.
                        pictureUrl.remove(pos);
                    }
                    if (picturePaths.size() <= 0) {
                        hideRecyclerView();
                    }
                }
            }

            /**
             * 点击add
             */
            @Override
            public void onClickAdd() {
                openMediaMore();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // "tc" is passed through unchanged. Content must be non-blank, the contact may be empty,
        // and the pictures sent are those in pictureUrl.
        if (v.getId() == R.id.citywideBusinessFraFeedback_issueSubmitBut) {
            String mobileOrQQ = contact.getText().toString();
            String content = contentEdit.getText().toString();
            // Blank content shows a toast and nothing is sent.
            if (!Textutils.checkStringNoNull(content)) {
                ToastUtils.TextToast(context, "请输入意见", 0);
            } else
                mPresenter.submitFeedback("tc", type, content, pictureUrl, mobileOrQQ);
        } else if (v.getId() == R.id.add_file_img) {
            // The standalone add button opens the same picker as the grid's add cell.
            openMediaMore();
        } else
            super.onClick(v);
    }

    @Override
    protected void setTitleBar() {

    }

    public void setTypes(List<String> types) {


        // The adapter is built only on the first call. Later calls reuse it with its first list
        // and only reattach it.
        if (basicAdapter == null) {
            basicAdapter = new CityWide_CommonModule_BasicAdapter<String>(context, types, R.layout.citywide_businessmodule_item_dynamic_skill_layout) {
                @Override
                public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
                    holder.setText(R.id.citywideItemSearchHistory_hotClassifyName, item);
                    // Only the chip at selectIndexSkill gets the red-outlined background. It
                    // starts at 0, and type starts at that chip's label.
                    if (layoutPosition == selectIndexSkill) {
                        holder.getView(R.id.citywideItemSearchHistory_hotClassifyName).setBackgroundDrawable(selectDrawable);
                    } else {
                        holder.getView(R.id.citywideItemSearchHistory_hotClassifyName).setBackgroundDrawable(defaultDrawable);
                    }
                }
            };
            basicAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List mData) {
                    // Stores the position and label together, then redraws every chip so the
                    // previously selected one loses its red outline.
                    selectIndexSkill = position;
                    type = (String) mData.get(position);
                    L.e("点击了" + type);
                    basicAdapter.notifyDataSetChanged();
                }
            });
        }
        skillsRecyclerView.setAdapter(basicAdapter);
    }


    private void initPickRecyclerView() {
        // Configures a five-column picker with a camera entry, at most maxNum images and
        // picturePaths as the initial selection, then attaches it to pictureRecyclerview.
        mPickture = Pickture.with(context)
                .column(COLUMN)//列表的列数
                .max(maxNum)//最多添加的图片数量
                .hasCamera(true)//列表中是否显示相机
                .selected(picturePaths)//初始化要显示的图片路径列表
                .addImg(R.drawable.common_icon_add_image)//添加按钮的图片
                .removeImg(R.drawable.common_icon_clear_pressed);//删除按钮的图片
        mPickture.showOn(pictureRecyclerview);
    }


    private void openMediaMore() {
        L.e("picturePaths.size()", "" + picturePaths.size());
        // Requests only the remaining slots: with maxNum 2 and one image attached, the picker is
        // opened for 1.
        CityWide_CommonModule_MediaUtils.openMediaMore(this, maxNum - picturePaths.size());
    }

    /**
     * 显示RecyclerView
     */
    private void showRecyclerView() {
        // The standalone add button and the picture grid are shown one at a time; once images
        // exist, the grid replaces the button.
        add_file_img.setVisibility(View.GONE);
        pictureRecyclerview.setVisibility(View.VISIBLE);
        pictureRecyclerview.showDeleteSqrl();
    }

    /**
     * 隐藏RecyclerView
     */
    private void hideRecyclerView() {
        add_file_img.setVisibility(View.VISIBLE);
        pictureRecyclerview.setVisibility(View.GONE);
        pictureRecyclerview.hideDeleteSqrl();
    }

    /**
     * 绑定图片数据
     */
    private void bindPicData() {
        pictureRecyclerview.bind(picturePaths);
    }

    /**
     * beans only decides which view is shown; bindPicData always binds picturePaths.
     */
    public void setPicture(List<String> beans) {
        if (beans != null && beans.size() > 0) {
            showRecyclerView();
            bindPicData();
        } else {
            hideRecyclerView();
        }
    }

    /**
     * 添加选中的图片路径
     *
     * @param saveList
     */
    private void addPaths(ArrayList<String> saveList) {
        // Each path goes into both lists at the same index, which keeps the position-based
        // removals in onRemoved and deleteImage aligned.
        for (int i = 0; i < saveList.size(); i++) {
            picturePaths.add(saveList.get(i));
            pictureUrl.add(saveList.get(i));
        }
        setPicture(picturePaths);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that carry items for the select request code are handled; any other
        // result is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == CityWide_CommonModule_MediaUtils.REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {

                    // Paths already attached are skipped: with [a] attached and [a, b] picked,
                    // only b is appended.
                    returnPictureList.clear();
                    for (ImageItem item : images
                            ) {
                        L.e("=======", item.path);
                        if (!picturePaths.contains(item.path)) {
                            returnPictureList.add(item.path);
                        }
                    }
                    addPaths(returnPictureList);
                }
            }
        }
    }


    /**
     * 当Pickture删除图片时通知删除
     *
     * @param eventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteImage(Pickture_DeleteImageEventBus eventBus) {
        // The receive flag marks the shared event object as handled, so a second delivery of the
        // same event removes nothing.
        if (!eventBus.isReceive()) {
            eventBus.setReceive(true);
            if (picturePaths.size() <= 0) {
                hideRecyclerView();
            } else {
                if (eventBus.getPicPath() != null && !eventBus.getPicPath().isEmpty()) {
                    pictureRecyclerview.remove(eventBus.getPicPath());
                    // getPosition indexes pictureUrl, the same way pos does in onRemoved.
                    pictureUrl.remove(eventBus.getPosition());
                }
                if (picturePaths.size() <= 0) {
                    hideRecyclerView();
                }
            }
        }
    }

    @Override
    public void onSubmitComplete(String msg) {
        // msg is not shown. A fixed success toast appears, then the hosting activity finishes.
        ToastUtils.TextToast(getActivity(),"反馈成功！",0);
        getActivity().finish();
    }
}
