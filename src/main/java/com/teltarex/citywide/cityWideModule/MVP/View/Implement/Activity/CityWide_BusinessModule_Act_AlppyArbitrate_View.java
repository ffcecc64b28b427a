/*
 * Screen where the user writes text and attaches images for an order, then hands both to the
 * presenter. The order number comes from the bundle and is read back by the presenter through
 * getOrderSn. Images arrive from the media picker in onActivityResult and are appended to
 * picturePaths and pictureUrl, which then show and bind the PickRecyclerView. Removals come either
 * from the list's own onRemoved callback or from a Pickture_DeleteImageEventBus posted by the
 * preview pager. On a successful result a refresh event is posted and the screen closes, and the
 * back key asks for confirmation first.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_AlppyArbitrate_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_Bean_ServiceOrderPayStatueRefresh;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWide_BusinessModule_Act_AlppyArbitrate_Presenter;
import com.teltarex.citywide.cityWideModule.R;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 工单申请仲裁的View层
 */
@Route(value = "TeltarexCityWideRoute://TeltarexCityWide/AlppyArbitrateActivity", interceptors = {"TeltarexCityWideRoute://userInfo"})
public class CityWide_BusinessModule_Act_AlppyArbitrate_View extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_AlppyArbitrate_Contract.Presenter, CityWide_BusinessModule_Act_AlppyArbitrate_Presenter> implements CityWide_BusinessModule_Act_AlppyArbitrate_Contract.View, View.OnClickListener {
    private TextView tvalppyarbitrateissue;
    private PickRecyclerView prvalppyarbitrate;
    private ImageView addfileimg;
    private TextView tvalppyarbitratelength;
    private ClearEditText cetalppyarbitrate;
    private Pickture mPickture;
    String orderSn;
    AlertDialog alertDialog;
    // Upper limit on attached images, also used to work out how many more the picker may return.
    int maxNum = 5;
    //展示列数
    int COLUMN = 3;
    //返回已选中的图片
    ArrayList<String> picturePaths = new ArrayList<>();
    // Scratch list reused on each picker result to hold only the paths not already attached.
    ArrayList<String> returnPictureList = new ArrayList<>();
    ArrayList<String> picturePathsWeb = new ArrayList<>();
    // Kept in step with picturePaths: addPaths appends to both, and removals delete by index here.
    private ArrayList<String> pictureUrl = new ArrayList<>();
    @Override
    protected void initMyView() {


    }

    @SuppressLint("NewApi")
    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_alppy_arbitrate_layout);
        tvalppyarbitrateissue = (TextView)findViewById(R.id.tv_alppy_arbitrate_issue);
        prvalppyarbitrate = (PickRecyclerView) findViewById(R.id.prv_alppy_arbitrate);
        addfileimg = (ImageView) findViewById(R.id.add_file_img);
        tvalppyarbitratelength = (TextView)findViewById(R.id.tv_alppy_arbitrate_length);
        cetalppyarbitrate = (ClearEditText)findViewById(R.id.cet_alppy_arbitrate);


        // The two colours are blended left to right into the rounded background of the submit
        // button.
        int[] arr = new int[]{Color.parseColor("#FD6653"), Color.parseColor("#FF4E4A")};
        GradientDrawable drawable = ViewUtils.getGradientDrawable(40.0f, 0, 0, GradientDrawable.Orientation.LEFT_RIGHT, arr);
        tvalppyarbitrateissue.setBackground(drawable);

    }

    @Override
    protected void init() {
        initPickRecyclerView();

    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        // The order number is read once from the launching bundle; if the key is absent,
        // getOrderSn returns null.
        orderSn = mBundle.getString("orderSn");
    }

    @Override
    protected void setListeners() {
        tvalppyarbitrateissue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the live picturePaths list and the current text to the presenter, which
                // reports back through issueResult.
                mPresenter.imgsUpload(getSelectImgs(),cetalppyarbitrate.getText().toString());
            }
        });
        addfileimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("AlppyArbitrate", "onClick: ");
                String[] menus = {"请选择图片"};
                CityWide_CommonModule_DialogFragment_BottomBut myDialogFramgment = CityWide_CommonModule_DialogFragment_BottomBut.newInstance(menus);
                myDialogFramgment.setOnButtonButDialogFragItemClickListener(new CityWide_CommonModule_DialogFragment_BottomBut.OnButtonButDialogFragItemClickListener() {
                    @Override
                    public void onButtonButDialogFragItemClickListener(int pos) {
                        // The menu has a single entry, so only position 0 opens the picker.
                        if(pos == 0){
                            openMediaMore();
                            return;
                        }

                    }
                });
                myDialogFramgment.show(getSupportFragmentManager(), "bottomButDialog");
            }
        });

        cetalppyarbitrate.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Shows the current length against a fixed 400, e.g. 37 characters gives "37/400";
                // the text itself is not cut here.
                tvalppyarbitratelength.setText(arg0.length() + "/" + "400");
            }
        });
        prvalppyarbitrate.setOnOperateListener(new OnOperateListener() {
            @Override
            public void onItemClicked(String picPath, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.VIEW_PAGER_POS, position);
                //预览普通只要把picturePaths赋值给该参数即可，如需删除也返回一个删除的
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

            @Override
            public void onRemoved(String picPath, int pos) {
                // With nothing attached there is nothing to remove, so the add icon is simply
                // restored.
                if (picturePaths.size() <= 0) {
                    hideRecyclerView();
                } else {
                    if (picPath != null && !picPath.isEmpty()) {
                        prvalppyarbitrate.remove(picPath);
                        // The int overload of remove is used, so this drops the entry at index
                        // pos, not a matching string.
                        pictureUrl.remove(pos);
                    }
                    // Checked again after the removal so that taking out the last image brings
                    // back the add icon.
                    if (picturePaths.size() <= 0) {
                        hideRecyclerView();
                    }
                }
            }

            @Override
            public void onClickAdd() {
                openMediaMore();
            }
        });
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城·申请仲裁", R.color.white, R.color.black, true, true);

    }

    @Override
    protected void getData() {

    }

    @Override
    public void issueResult(boolean issucceed) {
        if(issucceed){
            // Posted before closing so other screens listening for this event can reload the order
            // state.
            EventBus.getDefault().post(new CityWide_BusinessModule_Bean_ServiceOrderPayStatueRefresh(""));
            FinishA();
        }
    }


    @Override
    public String getOrderSn() {
        return orderSn;
    }

    @Override
    public List<String> getSelectImgs() {
        return picturePaths;
    }
    //初始化图片选择控件
    private void initPickRecyclerView() {
        // The widget shows three columns, has a camera entry and starts from picturePaths as its
        // selection.
        mPickture = Pickture.with(context)
                .column(COLUMN)
                .max(maxNum)
                .hasCamera(true)
                .selected(picturePaths)
                .addImg(R.drawable.common_icon_add_image)
                .removeImg(R.drawable.common_icon_clear_pressed);
        mPickture.showOn(prvalppyarbitrate);
    }

    private void openMediaMore() {

        L.e("picturePaths.size()",picturePaths.size()+"");
        // Asks only for the remaining room: with maxNum 5 and 2 attached, the picker may return at
        // most 3.
        CityWide_CommonModule_MediaUtils.openMediaMore(context, maxNum - picturePaths.size());
    }

    private void showRecyclerView() {
        addfileimg.setVisibility(View.GONE);
        prvalppyarbitrate.setVisibility(View.VISIBLE);
        // The list is only visible while at least one image exists; the standalone add icon is
        // hidden meanwhile.
        prvalppyarbitrate.showDeleteSqrl();
    }

    private void hideRecyclerView() {
        addfileimg.setVisibility(View.VISIBLE);
        prvalppyarbitrate.setVisibility(View.GONE);
        prvalppyarbitrate.hideDeleteSqrl();
    }

    private void bindPicData() {
        prvalppyarbitrate.bind(picturePaths);
    }

    public void setPicture(List<String> beans) {
        // An empty or null list hides the grid; otherwise the grid is shown and rebound to
        // picturePaths.
        if (beans == null || beans.size() <= 0) {
            hideRecyclerView();
        } else {
            showRecyclerView();
            bindPicData();
        }
    }

    private void addPaths(ArrayList<String> saveList) {
        for (int i = 0; i < saveList.size(); i++) {
            picturePaths.add(saveList.get(i));
            pictureUrl.add(saveList.get(i));
        }
        // Passes picturePaths, not saveList, so the grid is rebound with every attached image.
        setPicture(picturePaths);
    }
    //判断requestCode,resultCode
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying ImagePicker's item code and data are handled, and only for the
        // request code used by openMediaMore.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            if (requestCode == CityWide_CommonModule_MediaUtils.REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    returnPictureList.clear();
                    for (ImageItem item : images) {
                        L.e("=======",item.path);
                        // Skips paths already attached: with [a, b] attached and [b, c] returned,
                        // only c is added.
                        if (!picturePaths.contains(item.path)) {
                            returnPictureList.add(item.path);
                        }
                    }
                    addPaths(returnPictureList);
                }
            }

        }
    }

    // Runs on the main thread because it changes view visibility and the grid contents.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteImage(Pickture_DeleteImageEventBus eventBus) {
        //防止因为重复注册导致一次广播多个接受者接受
        if (!eventBus.isReceive()) {
            // The flag is set on the shared event object before any work, so a second subscriber
            // getting the same instance skips it.
            eventBus.setReceive(true);
            if (picturePaths.size() <= 0) {
                hideRecyclerView();
            } else {
                if (eventBus.getPicPath() != null && !eventBus.getPicPath().isEmpty()) {
                    prvalppyarbitrate.remove(eventBus.getPicPath());
                    // The event's position indexes into pictureUrl, matching how onRemoved removes
                    // by index.
                    pictureUrl.remove(eventBus.getPosition());
                }
                if (picturePaths.size() <= 0) {
                    hideRecyclerView();
                }
            }
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
//接受即到返回键关闭页面时
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Returning true consumes the back press, so the screen stays until the user confirms
            // in the dialog.
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //弹出dialog提示
    private void showExitDialog() {
        // The dialog is built on the first back press and reused afterwards; cancel only dismisses
        // it.
        if (alertDialog == null)
            alertDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("退出此次编辑？").setPositiveButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int which) {
                    FinishA();
                }
            }).setNegativeButton("取消", null).create();
        alertDialog.show();
    }



}
