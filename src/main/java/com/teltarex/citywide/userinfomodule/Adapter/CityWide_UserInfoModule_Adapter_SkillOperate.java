/*
 * Binds editable skill rows, each with a name field, a picture picker, and delete and submit
 * buttons, and forwards user actions to three callbacks given at construction. onCreate inflates a
 * row and builds its ViewHolder, whose initView sets up a Pickture picker on the row's recycler.
 * onBind then fills the name and pictures from the bean and wires the listeners. Delete, submit
 * and image add or remove report the row position captured at bind time; delete and submit also
 * pass the bean's order. Changing the list is left to the callback owner.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_SkillOperate;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import me.stefan.pickturelib.Pickture;
import me.stefan.pickturelib.interf.OnOperateListener;
import me.stefan.pickturelib.widget.PickRecyclerView;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Desc  修改擅长 适配器/新增擅长 适配器
 *
 */
public class CityWide_UserInfoModule_Adapter_SkillOperate extends SuperAdapter<CityWide_UserInfoModule_Bean_SkillOperate> {
    /**
     * This one list instance is handed to the picker of every row as its selected paths.
     */
    ArrayList<String> picturePaths = new ArrayList<>();
    private DeleteCallback deleteCallback;
    private SubmitCallback submitCallback;
    private ImageCallBack imageCallBack;
    /**
     * Holds the most recent text typed into any row's name field, whichever row that was.
     */
    private String skillName;

    /**
     * All three callbacks are called from row listeners without null checks, so each must be
     * non-null.
     */
    public CityWide_UserInfoModule_Adapter_SkillOperate(Context context, List<CityWide_UserInfoModule_Bean_SkillOperate> datas, int layoutResId, DeleteCallback deleteCallback, SubmitCallback submitCallback, ImageCallBack imageCallBack) {
        super(context, datas, layoutResId);
        mContext = context;
        this.deleteCallback = deleteCallback;
        this.submitCallback = submitCallback;
        this.imageCallBack = imageCallBack;
    }

    /**
     * 注意：此方法体必须重构才能工作
     *
     * @param convertView 被复用的已生成好的item view
     * @param parent      ViewGroup实例， inflate layout的时候作为参数使用
     * @param viewType    当前item的类型
     * @return 返回一个SuperViewHolder实例
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        Log.e("operate", "onCreate被调用");
        SuperViewHolder superViewHolder;
        // A new view is inflated only when nothing is reused. The holder constructor also builds
        // the picker, so that setup happens once per inflated view, not on every bind.
        if (convertView == null) {
            final int layoutId = mMulItemViewType == null ?
                    mLayoutResId : mMulItemViewType.getLayoutId(viewType);
            final View view = mLayoutInflater.inflate(layoutId, parent, false);
            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    public class ViewHolder extends SuperViewHolder {
        EditText name;
        TextView submit;
        TextView delete;
        Pickture mPickture;
        PickRecyclerView pictureRecyclerview;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (EditText) itemView.findViewById(R.id.citywide_userinfomodule_skilloperate_item_name);
            submit = (TextView) itemView.findViewById(R.id.citywide_userinfomodule_skilloperate_item_submit);
            delete = (TextView) itemView.findViewById(R.id.citywide_userinfomodule_skilloperate_item_delete);
            pictureRecyclerview = (PickRecyclerView) itemView.findViewById(R.id.citywide_userinfomodule_skilloperate_item_imgRV);
            initView();
        }

        public void initView() {
            // Styles the submit button with a gradient drawable built from the module's white and
            // app colours.
            submit.setBackgroundDrawable(ViewUtils.getGradientDrawable(R.dimen.y25, 0, mContext.getResources().getColor(R.color.white), mContext.getResources().getColor(R.color.citywide_commonmodule_app_color)));

            // The picker shows two columns, allows one picture, offers the camera, and draws the
            // given add and remove icons. showOn attaches it to this row's recycler.
            mPickture = Pickture.with(mContext).column(2).max(1).hasCamera(true)
                    .selected(picturePaths)
                    .addImg(R.drawable.nim_team_member_add_normal)
                    .removeImg(R.drawable.common_icon_clear_pressed);
            mPickture.showOn(pictureRecyclerview);
        }

    }

    /**
     * 此方法会被多次调用
     * 因此holder，bean对象都可能产生复用的问题，请谨慎使用局部变量
     *
     * @param holder     SuperViewHolder实例
     * @param viewType   当前item的viewtype, 用户区分不同的Item布局
     * @param layoutPosition 当前item的位置
     * @param item       当前的bean对象
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserInfoModule_Bean_SkillOperate item) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            Log.e("operate", "onBind被调用" + item);
            // The name field is overwritten from the bean on every bind, so a recycled row does
            // not keep another row's text.
            viewHolder.name.setText(item.getAuthName());
            ArrayList<String> paths = item.getPaths();
            // Paths are bound when present. With null or empty paths, the recycler is bound to an
            // empty list.
            if (paths != null && paths.size() > 0) {
                viewHolder.pictureRecyclerview.bind(paths);
                viewHolder.pictureRecyclerview.showDeleteSqrl();
            } else {
                viewHolder.pictureRecyclerview.bind(new ArrayList<String>());
            }
            // The bean is stored as the name field's tag.
            viewHolder.name.setTag(item);
            // The latest typed text goes into the adapter-wide skillName, which every row shares,
            // so 提交 reads this row's own name field instead.
            viewHolder.name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    skillName = charSequence.toString();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // Delete reports the bind-time position and the bean's order. Removing the row is left
            // to the callback.
            viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteCallback.clickDelete(view, layoutPosition, item.getOrder());
                }
            });
            viewHolder.submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The name slot is always empty. The desc slot carries this row's name field
                    // when it is non-empty, otherwise the saved auth name.
                    String rowName = viewHolder.name.getText().toString();
                    submitCallback.clickSubmit(view, layoutPosition, "", Textutils.checkStringNoNull(rowName) ? rowName : item.getAuthName(), item.getOrder());
                }
            });
            // Only removals and the add tile reach the image callback; item clicks and long clicks
            // do nothing but log or nothing at all.
            viewHolder.pictureRecyclerview.setOnOperateListener(new OnOperateListener() {
                @Override
                public void onItemClicked(String path, int index) {
                    Log.e("pictureRecyclerview", "itemclick");
                }


                @Override
                public void onItemLongClicked(String path, int index) {

                }

                @Override
                public void onRemoved(String path, int index) {
                    Log.e("pictureRecyclerview", "onRemoved");
                    // Only the row position is sent, not the removed path or index, so the
                    // callback owner must work out which picture it was.
                    imageCallBack.removeImg(layoutPosition);
                }

                @Override
                public void onClickAdd() {
                    Log.e("pictureRecyclerview", "onClickAdd");
                    // The add tile passes only the row position to clickImage.
                    imageCallBack.clickImage(layoutPosition);

                }
            });
        }
    }

    /**
     * The submit button above always passes an empty string as name.
     */
    public interface SubmitCallback {
        void clickSubmit(View view, int position, String name, String desc, String order);
    }

    public interface DeleteCallback {
        void clickDelete(View view, int position, String order);
    }

    /**
     * Both methods receive only the row position.
     */
    public interface ImageCallBack {
        void clickImage(int position);

        void removeImg(int position);
    }

}
