/*
 * Screen for composing and publishing a post made of text, an optional skill tag picked from a
 * grid, and up to maxNum pictures. The presenter supplies the skills through setSkills, and it
 * receives the pictures and text when the submit card is tapped. issueResult closes the screen on
 * success. Picture paths enter through onActivityResult into picturePaths and pictureUrl, and
 * leave through the picker's remove callback or the delete event, while showRecyclerView and
 * hideRecyclerView switch between the add button and the picture grid. The back key asks for
 * confirmation before leaving.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_AddDynamic_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DynamicSkill;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWidt_BusinessModule_Act_AddDynamic_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment.CityWide_CommonModule_DialogFragment_BottomBut;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_MediaUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.utlis.lib.L;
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

/**
 * Opened through the router address below; the listed interceptor runs before the screen is shown.
 */
@Route(value = {"TeltarexCityWideRoute://TeltarexCityWide/addDynamicActivity"},interceptors = {"TeltarexCityWideRoute://userInfo"})
public class CityWide_BusinessModule_Act_AddDynamic_View extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_AddDynamic_Contract.Presenter, CityWidt_BusinessModule_Act_AddDynamic_Presenter> implements CityWide_BusinessModule_Act_AddDynamic_Contract.View {

    LinearLayout skillRootLayout, hintTxtLayout;
    ImageView closeHintTxt, questionImg;
    RecyclerView skillsRecyclerView;
    ClearEditText contentEdit;
    TextView contentLengthTxt;

    // Backgrounds for the skill chips, built in init. selectDrawable marks the chip at
    // selectIndexSkill, and defaultDrawable marks every other chip.
    Drawable defaultDrawable, selectDrawable;

    // Stays null until setSkills first runs; getSelectSkills checks for that null.
    CityWide_CommonModule_BasicAdapter basicAdapter;
    // Starts at 0, so the first skill counts as chosen and getSelectSkills returns its id even if
    // the user never taps a chip.
    private int selectIndexSkill = 0;


    @Override
    protected void initMyView() {
        skillRootLayout = (LinearLayout) findViewById(R.id.citywideBusinessActAddDynamic_skillRootLayout);
        hintTxtLayout = (LinearLayout) findViewById(R.id.citywideBusinessActAddDynamic_hintTxtLayout);
        closeHintTxt = (ImageView) findViewById(R.id.citywideBusinessActAddDynamic_closeHintTxt);
        questionImg = (ImageView) findViewById(R.id.citywideBusinessActAddDynamic_questionImg);
        skillsRecyclerView = (RecyclerView) findViewById(R.id.citywideBusinessActAddDynamic_skillsRecyclerView);
        contentEdit = (ClearEditText) findViewById(R.id.citywideBusinessActAddDynamic_contentEdit);
        contentLengthTxt = (TextView) findViewById(R.id.citywideBusinessActAddDynamic_contentLengthTxt);
        add_file_img = (ImageView) findViewById(R.id.add_file_img);
        pictureRecyclerview = (PickRecyclerView) findViewById(R.id.citywideBusinessActAddDynamic_imgsRecyclerView);
        issueSubmitBut = (CardView) findViewById(R.id.citywideBusinessActAddDynamic_issueSubmitBut);
        // Skills are laid out four per row and pictures COLUMN (3) per row, the same column count
        // that initPickRecyclerView gives the picker.
        skillsRecyclerView.setLayoutManager(new GridLayoutManager(this,4));
        pictureRecyclerview.setLayoutManager(new GridLayoutManager(CityWide_BusinessModule_Act_AddDynamic_View.this, COLUMN));

    }


    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_adddynamic_layout);
    }

    // 发布按钮
    CardView issueSubmitBut;
    private ImageView add_file_img;
    private PickRecyclerView pictureRecyclerview;

    // Configures the picker with the same COLUMN and maxNum values and hands it picturePaths as
    // the current selection, then attaches it to pictureRecyclerview. initMyView must therefore
    // have found that view first.
    private void initPickRecyclerView() {
        mPickture = Pickture.with(context)
                // 设置列数
                .column(COLUMN)
                // 设置最多可选图片数
                .max(maxNum)
                // 设置是否有照相机
                .hasCamera(true)
                // 设置已选择图片路径
                .selected(picturePaths)
                .addImg(R.drawable.common_icon_add_image)
                .removeImg(R.drawable.common_icon_clear_pressed);
        mPickture.showOn(pictureRecyclerview);
    }

    @Override
    protected void init() {
        // The chip backgrounds are created before mPresenter.initPresenter(), so they already
        // exist if the presenter delivers skills from there.
        initPickRecyclerView();
        // Both backgrounds get the same radius and width arguments; only the third argument
        // differs, the divider colour for unselected chips and red for the selected one.
        defaultDrawable = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x25), 1, context.getResources().getColor(R.color.citywide_commonmodule_divid_color), Color.parseColor("#ffffff"));
        selectDrawable = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x25), 1, Color.parseColor("#ff504a"), Color.parseColor("#ffffff"));
        mPresenter.initPresenter();
    }

    @Override
    protected void setListeners() {
        closeHintTxt.setOnClickListener(this);
        questionImg.setOnClickListener(this);
        issueSubmitBut.setOnClickListener(this);
        add_file_img.setOnClickListener(this);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // Shows the current length against 150. For example, 12 typed characters give
            // "12/150". The watcher only displays the count and does not cut the text.
            @Override
            public void afterTextChanged(Editable s) {
                // 这里的s表示编辑框内容
                contentLengthTxt.setText(s.length() + "/150");
            }
        });

        pictureRecyclerview.setOnOperateListener(new OnOperateListener() {

            // Opens the full-screen pager at the tapped position over the whole picturePaths list,
            // with the delete control enabled. The zero transition removes the opening animation.
            @Override
            public void onItemClicked(String picPath, int position) {
                // item点击操作，浏览大图
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.VIEW_PAGER_POS, position);
                bundle.putStringArrayList(Constant.VIEW_PAGER_PATH, picturePaths);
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

            // An empty list just brings back the add button. Otherwise a blank path is ignored,
            // the path is removed from the picker, and pictureUrl drops the entry at pos by index,
            // so pictureUrl must stay in the same order as the picker's list. The size check
            // repeats after removal so that deleting the last picture hides the grid.
            @Override
            public void onRemoved(String picPath, int pos) {
                // 删除操作
                if (picturePaths.size() <= 0) {
                    hideRecyclerView();
                } else {
                    if (picPath == null || picPath.isEmpty()) return;
                    pictureRecyclerview.remove(picPath);
                    pictureUrl.remove(pos);
                    if (picturePaths.size() <= 0) {
                        hideRecyclerView();
                    }
                }

            }

            // The grid's own add tile opens the same picker as the menu's first entry.
            @Override
            public void onClickAdd() {
                // 添加按钮操作
                openMediaMore();
            }
        });
    }

    // Handles taps on the views registered in setListeners; any other id goes to the base class.
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.citywideBusinessActAddDynamic_questionImg) {


        } else if (v.getId() == R.id.citywideBusinessActAddDynamic_issueSubmitBut) {
            // Sends the live picturePaths list and the raw text to the presenter. The screen stays
            // open until issueResult reports success.
            mPresenter.imgsUpload(getSelectImgs(),contentEdit.getText().toString());

        } else if (v.getId() == R.id.add_file_img) {
            String[] menus = new String[]{};
            // Offers three entries only while no picture is chosen, and only the first entry once
            // some are. The listener acts on index 0 alone, which opens the multi-image picker.
            if(picturePaths.size() == 0){
                menus=new String[]{"拍照或图库选择","视频拍摄","选择视频"};
            }else{
                menus=new String[]{"拍照或图库选择"};
            }
            CityWide_CommonModule_DialogFragment_BottomBut myDialogFramgment = CityWide_CommonModule_DialogFragment_BottomBut.newInstance(menus);
            myDialogFramgment.setMenus(menus);
            myDialogFramgment.setOnButtonButDialogFragItemClickListener(new CityWide_CommonModule_DialogFragment_BottomBut.OnButtonButDialogFragItemClickListener() {
                @Override
                public void onButtonButDialogFragItemClickListener(int index) {
                    if (index == 0) {
                        openMediaMore();
                    }
                }
            });
            myDialogFramgment.show(getSupportFragmentManager(), "bottomButDialog");
        } else if (v.getId() == R.id.cashback_btn) {

        } else if (v.getId() == R.id.citywideBusinessActAddDynamic_closeHintTxt) {
            hintTxtLayout.setVisibility(View.GONE);
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城·发布动态", R.color.white, R.color.black, true, true);
    }

    @Override
    protected void getData() {
    }

    // Shows the skill section only for a non-empty list. The adapter is built from the first list
    // received, reused on later calls, and reattached each time. onBind compares each row's
    // position with selectIndexSkill to pick its background.
    @Override
    public void setSkills(List<CityWide_BusinessModule_Bean_DynamicSkill> skills) {

        if (skills != null && skills.size() > 0) {
            skillRootLayout.setVisibility(View.VISIBLE);
        } else {
            skillRootLayout.setVisibility(View.GONE);
        }

        if (basicAdapter == null) {
            basicAdapter = new CityWide_CommonModule_BasicAdapter<CityWide_BusinessModule_Bean_DynamicSkill>(CityWide_BusinessModule_Act_AddDynamic_View.this, skills, R.layout.citywide_businessmodule_item_dynamic_skill_layout) {

                @Override
                public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, CityWide_BusinessModule_Bean_DynamicSkill item) {
                    holder.setText(R.id.citywideItemSearchHistory_hotClassifyName, item.getSkillText());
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
                    // Moves the selection and redraws every row, so the old chip loses its
                    // highlight and the new one gains it.
                    selectIndexSkill = position;
                    basicAdapter.notifyDataSetChanged();
                }
            });

        }

        skillsRecyclerView.setAdapter(basicAdapter);
    }

    // A failed publish leaves the screen open with its content in place.
    @Override
    public void issueResult(boolean isSucceed) {
        if(isSucceed){
            FinishA();
        }
    }

    // Returns the field itself, so the caller sees later additions and removals.
    @Override
    public List<String> getSelectImgs() {
        return picturePaths;
    }

    @Override
    public String getSelectSkills() {
        // Returns an empty string until setSkills has created the adapter, or while the member has
        // no skill. After that it returns the id of the skill at selectIndexSkill.
        return basicAdapter == null || basicAdapter.getData().isEmpty() ? "" : ((List<CityWide_BusinessModule_Bean_DynamicSkill>)basicAdapter.getData()).get(selectIndexSkill).getId();
    }


    // COLUMN feeds both the grid layout and the picker. maxNum caps the total picture count and
    // sets how many free slots are passed to the media picker.
    int COLUMN = 3;
    int maxNum = 9;

    // The picture selection shared by the picker, the pager and submit; returnPictureList is
    // scratch space that onActivityResult clears and refills.
    ArrayList<String> picturePaths = new ArrayList<>();
    ArrayList<String> returnPictureList = new ArrayList<>();

    ArrayList<String> picturePathsWeb = new ArrayList<>();
    private Pickture mPickture;

    // Asks only for the free slots. With maxNum 9 and 4 pictures chosen, the picker may return up
    // to 5.
    private void openMediaMore() {
        L.e("picturePaths.size()", "" + picturePaths.size());
        CityWide_CommonModule_MediaUtils.openMediaMore(context, maxNum - picturePaths.size());
    }


    // Swaps the add button for the picture grid and turns on its delete marks; hideRecyclerView
    // does the reverse.
    private void showRecyclerView() {
        add_file_img.setVisibility(View.GONE);
        pictureRecyclerview.setVisibility(View.VISIBLE);
        pictureRecyclerview.showDeleteSqrl();
    }

    private void hideRecyclerView() {
        add_file_img.setVisibility(View.VISIBLE);
        pictureRecyclerview.setVisibility(View.GONE);
        pictureRecyclerview.hideDeleteSqrl();
    }

    // Parallel copy of the added paths. addPaths appends to it, and deletions remove from it by
    // position.
    private ArrayList<String> pictureUrl = new ArrayList<>();

    private void bindPicData() {
        pictureRecyclerview.bind(picturePaths);
    }

    // Null or empty input hides the grid and brings back the add button. Otherwise the grid is
    // shown and rebound to picturePaths, not to beans itself.
    public void setPicture(List<String> beans) {
        if (beans == null || beans.size() <= 0) {
            hideRecyclerView();
        } else {
            showRecyclerView();
            bindPicData();
        }
    }


    // Appends each new path to both lists in the same order, keeping them aligned by index, then
    // refreshes the grid from the whole list.
    private void addPaths(ArrayList<String> saveList) {
        for (int i = 0; i < saveList.size(); i++) {
            picturePaths.add(saveList.get(i));
            pictureUrl.add(saveList.get(i));
        }
        setPicture(picturePaths);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 图片选择器返回的结果
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Only picker results carrying the select request code are read. returnPictureList is
            // cleared first so earlier picks are not added again. Paths already in picturePaths
            // are skipped: with a and b chosen, a return of b and c adds only c.
            if (data != null && requestCode == CityWide_CommonModule_MediaUtils.REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    returnPictureList.clear();
                    for (ImageItem imageItem : images) {
                        L.e("=======", imageItem.path);
                        if (!picturePaths.contains(imageItem.path)) {
                            returnPictureList.add(imageItem.path);
                        }
                    }
                    addPaths(returnPictureList);
                }
            }
        }
    }

    // Handles delete requests posted as an event. The receive flag marks the event as handled on
    // its first delivery, so any later subscriber given the same object returns at once. The
    // remaining steps match onRemoved, using the event's path and position.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteImage(Pickture_DeleteImageEventBus eventBus) {
        if (eventBus.isReceive()) return;
        eventBus.setReceive(true);

        if (picturePaths.size() <= 0) {
            hideRecyclerView();
        } else {
            if (eventBus.getPicPath() == null || eventBus.getPicPath().isEmpty()) return;

            pictureRecyclerview.remove(eventBus.getPicPath());
            pictureUrl.remove(eventBus.getPosition());
            if (picturePaths.size() <= 0) {
                hideRecyclerView();
            }
        }
    }

    AlertDialog alertDialog;

    // A back press is consumed and replaced by the exit prompt; other keys keep the default
    // behaviour.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            showExitDialog();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;

    }

    // The dialog is built once and reused. Only the positive button closes the screen; the
    // negative one just dismisses the dialog.
    private void showExitDialog() {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("退出此次编辑？")
                    .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //退出
                            FinishA();
                        }
                    }).setNegativeButton("取消", null).create();
        }

        alertDialog.show();
    }

}
