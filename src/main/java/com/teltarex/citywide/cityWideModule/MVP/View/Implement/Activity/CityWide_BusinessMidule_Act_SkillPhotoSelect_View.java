/*
 * Screen for picking up to nine skill photos, showing them in a grid and handing the chosen list
 * back to the screen that opened it. Lists passed in through the bundle seed the grid; new picks
 * arrive in onActivityResult, and removals arrive either from the grid callback or from a delete
 * event posted by the full-screen viewer. Two lists, picturePaths and pictureUrl, are grown
 * together and trimmed by position, so the same index should refer to the same photo in both. The
 * confirm button returns both lists with result code PHOTO_SELECT. The EventBus subscription is
 * added in onResume and dropped in onDestroy.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessMidule_Act_SkillPhotoSelect_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWide_BusinessMidule_Act_SkillPhotoSelect_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_MediaUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.utlis.lib.L;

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
 * description：used to select skill photo
 */

@Route(interceptors = "TeltarexCityWideRoute://userInfo",
        value = "TeltarexCityWideRoute://TeltarexCityWide/SkillPhotoSelectActivity")
public class CityWide_BusinessMidule_Act_SkillPhotoSelect_View
        extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessMidule_Act_SkillPhotoSelect_Contract.Presenter, CityWide_BusinessMidule_Act_SkillPhotoSelect_Presenter>
        implements CityWide_BusinessMidule_Act_SkillPhotoSelect_Contract.View {

    private TextView cozy_hint;
    private CardView confirm_btn;
    private TextView platform_warn;
    private LinearLayout citywideBusinessActAddDynamic_hintTxtLayout;
    private AppCompatImageView citywideBusinessActAddDynamic_closeHintTxt;
    private ImageView add_photo;
    private PickRecyclerView photo_recyclerview;
    private Pickture mPickture;
    /**
     * Scratch buffer reused for each picker result; it is cleared first, so it only ever holds the
     * new, non-duplicate paths from the latest pick.
     */
    ArrayList<String> returnPictureList = new ArrayList<>();
    /**
     * Parallel to picturePaths: addPaths appends the same value to both, and removals drop the
     * entry at the removed position.
     */
    private ArrayList<String> pictureUrl = new ArrayList<>();
    /**
     * Upper bound on the total photo count; openMediaMore asks the picker only for the remaining
     * slots.
     */
    int maxNum = 9;
    int COLUMN = 3;
    ArrayList<String> picturePaths = new ArrayList<String>();
    /**
     * Result code sent back on confirm instead of RESULT_OK, so the calling screen must compare
     * against this value (101).
     */
    public static int PHOTO_SELECT = 101;
    @Override
    protected void initMyView() {
        cozy_hint = (TextView) findViewById(R.id.cozy_hint);
        confirm_btn = (CardView) findViewById(R.id.confirm_btn);
        platform_warn = (TextView) findViewById(R.id.platform_warn);
        citywideBusinessActAddDynamic_hintTxtLayout = (LinearLayout) findViewById(R.id.citywideBusinessActAddDynamic_hintTxtLayout);
        citywideBusinessActAddDynamic_closeHintTxt = (AppCompatImageView) findViewById(R.id.citywideBusinessActAddDynamic_closeHintTxt);
        add_photo = (ImageView) findViewById(R.id.add_photo);
        photo_recyclerview = (PickRecyclerView) findViewById(R.id.photo_recyclerview);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_skill_photo_select_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            // Both lists are replaced by whatever the caller stored under these keys, and confirm
            // sends them back under the same keys.
            picturePaths = mBundle.getStringArrayList("picturePaths");
            pictureUrl = mBundle.getStringArrayList("pictureUrl");
        }
    }

    @Override
    protected void init() {
        platform_warn.setText("请按要求上传图片，照片不符合要求的，审核无法通过");
        mPresenter.requestCozyHint();
        // The grid must be configured and attached before setPicture binds the incoming paths to
        // it.
        initPickRecyclerView();  // pick Photo recyclerView
        // Shows the grid if the caller passed existing photos; otherwise only the add icon is
        // shown.
        setPicture(picturePaths);

    }

    //init the photo pick RecyclerView
    private void initPickRecyclerView() {
        // Grid of 3 columns capped at 9 items with a camera option, pre-filled with the incoming
        // paths.
        mPickture = Pickture.with(context)
                .column(COLUMN)
                .max(maxNum)
                .hasCamera(true)
                .selected(picturePaths)
                .addImg(R.drawable.common_icon_add_image)
                .removeImg(R.drawable.common_icon_clear_pressed);

        mPickture.showOn(photo_recyclerview);
    }

    @Override
    protected void setListeners() {
        citywideBusinessActAddDynamic_closeHintTxt.setOnClickListener(this);
        add_photo.setOnClickListener(this);
        confirm_btn.setOnClickListener(this);
        photo_recyclerview.setOnOperateListener(new OnOperateListener() {
            @Override
            public void onItemClicked(String picPath, int position) {
                // Opens the full-screen viewer at the tapped photo with delete enabled; a deletion
                // made there returns through the deleteImage event, not through onRemoved.
                Bundle b = new Bundle();
                b.putInt(Constant.VIEW_PAGER_POS, position);
                b.putStringArrayList(Constant.VIEW_PAGER_PATH, picturePaths);
                b.putBoolean("isShowDelete", true);

                Intent intent = new Intent();
                intent.putExtras(b);
                intent.setClass(context, ViewPagerActivity.class);
                context.startActivity(intent);
                ((Activity)context).overridePendingTransition(0, 0);
            }

            @Override
            public void onItemLongClicked(String picPath, int position) {
            }

            @Override
            public void onRemoved(String picPath, int pos) {
                // With nothing left, the view falls back to the add icon; a null or empty path is
                // ignored.
                if (picturePaths.size() <= 0) {
                    hideRecyclerView();
                } else {
                    if (picPath == null || picPath.isEmpty()) {
                        return;
                    } else {
                        photo_recyclerview.remove(picPath);
                        // Drops the URL entry at the same index, keeping pictureUrl aligned with
                        // the grid.
                        pictureUrl.remove(pos);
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
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.citywideBusinessActAddDynamic_closeHintTxt) {
            citywideBusinessActAddDynamic_hintTxtLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.add_photo) {//  pick the photo first time

            openMediaMore();
        }
        else if (v.getId() == R.id.confirm_btn) {//  comfirm btn clicked
            // Confirm does nothing until both lists hold at least one entry.
            if (pictureUrl.size() <= 0|| picturePaths.size()<=0){
                return;
            }else {
                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putStringArrayList("pictureUrl", pictureUrl);
                b.putStringArrayList("picturePaths", picturePaths);
                L.e("pictureUrl",pictureUrl.get(0).toString()+picturePaths.get(0));
                intent.putExtras(b);
                // The result bundle uses the same keys that getBundleValues reads, so the caller
                // can pass the result straight back in next time.
                setResult(PHOTO_SELECT, intent);    // send to the front page
                FinishA();
            }
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城 • 技能照片", R.color.white,
                R.color.citywide_commonmodule_app_text_normal_color, true, false);
    }

    @Override
    protected void getData() {
    }

    @Override
    public void setCozyHint(String cozyHint) {
        // Text from the presenter is parsed as HTML, so its markup renders as formatting.
        cozy_hint.setText(Html.fromHtml(cozyHint));
    }

    private void openMediaMore() {
        L.e("picturePaths.size()", "" + picturePaths.size());
        // Requests only the free slots, e.g. with 3 photos already chosen the picker allows 9 - 3
        // = 6 more.
        CityWide_CommonModule_MediaUtils.openMediaMore(context, maxNum - picturePaths.size());//最多9张
    }

    /**
     * show or hide add_photo icon
     */
    private void showRecyclerView() {
        // The add icon and the grid are shown alternately: one is visible while the other is gone,
        // along with the grid's delete controls.
        add_photo.setVisibility(View.GONE);
        photo_recyclerview.setVisibility(View.VISIBLE);
        photo_recyclerview.showDeleteSqrl();
    }

    private void hideRecyclerView() {
        add_photo.setVisibility(View.VISIBLE);
        photo_recyclerview.setVisibility(View.GONE);
        photo_recyclerview.hideDeleteSqrl();
    }

    /**
     * bind data
     */
    private void bindPicData() {
        // Binding always uses the picturePaths field.
        photo_recyclerview.bind(picturePaths);
    }

    public void setPicture(List<String> beans) {
        // The argument is checked only for emptiness; binding still reads the picturePaths field.
        if (beans != null && beans.size() > 0) {
            showRecyclerView();
            bindPicData();
        } else {
            hideRecyclerView();
        }
    }
    private void addPaths(ArrayList<String> saveList) {
        // Each new path goes into both lists in the same order before the grid is refreshed.
        for (int i = 0; i < saveList.size(); i++) {
            picturePaths.add(saveList.get(i));
            pictureUrl.add(saveList.get(i));
        }
        setPicture(picturePaths);
    }
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the image picker, for the select request code, are handled; others are
        // passed to the superclass only.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == CityWide_CommonModule_MediaUtils.REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                if (images != null && images.size() > 0) {
                    returnPictureList.clear();
                    for (ImageItem imageItem : images) {

                        L.e("=======", imageItem.path);
                        // Skips photos already chosen, e.g. with [a, b] held and [b, c] picked,
                        // only c is appended.
                        if (!picturePaths.contains(imageItem.path)) {
                            returnPictureList.add(imageItem.path);
                        }
                    }
                    addPaths(returnPictureList);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so the check stops the activity from
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteImage(Pickture_DeleteImageEventBus eventBus) {
        // The receive flag marks the event as consumed, so it is processed at most once even if
        // several subscribers get it.
        if (!eventBus.isReceive()) {
            eventBus.setReceive(true);

            if (picturePaths.size() <= 0) {
                // 隐藏图片选择区域
                hideRecyclerView();
            } else {
                // Same removal rules as onRemoved, using the path and position carried by the
                // event from the viewer.
                if (eventBus.getPicPath() == null || eventBus.getPicPath().isEmpty()) {
                    return;
                } else {
                    // 从适配器中移除掉已删除的单张图片路径
                    photo_recyclerview.remove(eventBus.getPicPath());
                    pictureUrl.remove(eventBus.getPosition());
                }
            }
        }
    }
}
