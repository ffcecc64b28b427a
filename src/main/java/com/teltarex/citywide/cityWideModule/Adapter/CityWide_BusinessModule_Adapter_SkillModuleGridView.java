/*
 * Fills the cells of a skill-module grid, each with a title, an image and an optional flag icon.
 * onCreate inflates a cell and caches its holder in the view's tag, or reuses a recycled cell's
 * holder. onBind chooses the image source: a non-empty URL goes to the shared image loader,
 * otherwise the bean's drawable resource id is used. The flag appears only when the bean's tag
 * equals "1".
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillModuleData;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Describe: 技能模块GridView的适配器
 */
public class CityWide_BusinessModule_Adapter_SkillModuleGridView extends SuperAdapter<CityWide_BusinessModule_Bean_SkillModuleData> {

    public CityWide_BusinessModule_Adapter_SkillModuleGridView(Context context, List<CityWide_BusinessModule_Bean_SkillModuleData> lableItems) {
        // The layout is fixed here, so onCreate inflates it unless a multi-type selector is set.
        super(context, lableItems,R.layout.citywide_businessmodule_gridview_item_skill_module_layout);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public SuperViewHolder onCreate(@android.support.annotation.Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder = null;
        if (convertView == null) {
            View itemView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId
                    : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(itemView);
            itemView.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
                       final CityWide_BusinessModule_Bean_SkillModuleData item) {

        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            //设置Title
            viewHolder.item_skill_module_title.setText(item.getSkillModuleTitle());
            //设置图片
            if(item.getSkillModuleImageUlr()!=null&&!item.getSkillModuleImageUlr().equals("")){
                // Only a non-null, non-empty URL reaches the loader. Null and empty both fall back
                // to the resource id below.
                CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(item.getSkillModuleImageUlr(),viewHolder.item_skill_module_image);
            }else{
                viewHolder.item_skill_module_image.setImageResource(item.getSkillModuleImageSrc());
            }
            //Tag设置
            if(item.getSkillModuleTag()!=null&&!item.getSkillModuleTag().equals("")){
                // Visibility is set on every path, so a recycled cell never keeps an earlier
                // item's flag. A tag of "1" shows the icon; "2", empty or null gives GONE.
                if(item.getSkillModuleTag().equals("1")){
                    viewHolder.item_skill_module_image_flag.setVisibility(View.VISIBLE);
                    viewHolder.item_skill_module_image_flag.setImageResource(R.drawable.citywide_commonmodule_icon_song);
                }else{
                    viewHolder.item_skill_module_image_flag.setVisibility(View.GONE);
                }
            }else{
                viewHolder.item_skill_module_image_flag.setVisibility(View.GONE);
            }
            
        }
    }

    /**
     * Resolves the cell's three views once when the cell is inflated.
     */
    class ViewHolder extends SuperViewHolder {

        ImageView item_skill_module_image;
        TextView item_skill_module_title;
        ImageView item_skill_module_image_flag;
        public ViewHolder(View itemView) {
            super(itemView);
            item_skill_module_image = (ImageView) findViewById(R.id.item_skill_module_image);
            item_skill_module_title = (TextView) findViewById(R.id.item_skill_module_title);
            item_skill_module_image_flag = (ImageView) findViewById(R.id.item_skill_module_image_flag);
        }
    }

}
