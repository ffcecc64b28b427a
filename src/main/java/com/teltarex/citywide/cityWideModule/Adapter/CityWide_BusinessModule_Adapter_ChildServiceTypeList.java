/*
 * Renders parent service types as rows, each showing the parent name above a non-scrolling grid of
 * its child types, built with the child grid adapter. Tapping a child cell puts that child in a
 * Bundle and opens a publishing screen through the intent helper. The pageType set via setPageType
 * picks which of two routes is used. onCreate is overridden so rows get this class's ViewHolder,
 * and every bind builds a fresh grid adapter and click listener for the row's item.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_ChildServiceType;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_ParentServiceType;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;
import com.homemenuviewpager.NoScrollGridView;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.L;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 描述 : 子服务类型列表
 */

public class CityWide_BusinessModule_Adapter_ChildServiceTypeList extends SuperAdapter<CityWide_BusinessModule_Bean_ParentServiceType> {

    Context mContext;
    List<CityWide_BusinessModule_Bean_ParentServiceType> list;
    /**
     * Navigation helper; every child tap that passes the id checks goes through its router method
     * with this adapter's context.
     */
    PublicProject_CommonModule_IntentUtil intentTool;

    //页面类型
    String pageType;

    public CityWide_BusinessModule_Adapter_ChildServiceTypeList(Context context, List<CityWide_BusinessModule_Bean_ParentServiceType> items, PublicProject_CommonModule_IntentUtil intentTool) {
        super(context, items, R.layout.citywide_businessmodule_listview_item_service_child_type_layout);
        this.mContext = context;
        this.list = items;
        this.intentTool = intentTool;
    }

    /**
     * pageType is read when a tap happens, not at bind time, so a call after rows are bound still
     * affects later taps. "publishDemand" selects the demand screen, any other non-empty value the
     * skill screen, and null or empty falls back to the demand screen.
     */
    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder viewHolder = null;
        if (convertView == null) {
            View view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType
                    .getLayoutId(viewType), parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (SuperViewHolder) convertView.getTag();
        }
        return viewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, final int viewType, int layoutPosition, final CityWide_BusinessModule_Bean_ParentServiceType item) {
        // Only holders created by onCreate above are bound; any other holder type is left
        // untouched.
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.item_service_child_type_parent_name.setText(item.getParentServiceTypeName());

            List<CityWide_BusinessModule_Bean_ChildServiceType> childServiceTypeList = item.getList();
            // A new grid adapter is made on every bind, so a recycled row shows the current item's
            // children, not those of the row it last held.
            CityWide_BusinessModule_Adapter_ChildServiceGridView gridViewAdapter = new CityWide_BusinessModule_Adapter_ChildServiceGridView(mContext,childServiceTypeList);
            viewHolder.item_service_child_type_gridview.setAdapter(gridViewAdapter);
            gridViewAdapter.notifyDataSetChanged();

            // The listener is replaced on each bind and captures the final item, so a tap resolves
            // against the parent currently shown in that row.
            viewHolder.item_service_child_type_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String parentTypeId=item.getParentServiceTypeId();
                    // The grid position indexes item.getList() directly because the grid adapter
                    // was built on that same list, one cell per entry.
                    String childTypeId=item.getList().get(position).getChildTypeId();
                    L.e("tag","点击position="+position+"  pageType=="+pageType+"  parentTypeId=="+parentTypeId+"  childTypeId=="+childTypeId);
                    // Navigation needs both ids non-empty by CheckUtils; otherwise the tap is only
                    // logged.
                    if(CheckUtils.checkStringNoNull(parentTypeId)&&CheckUtils.checkStringNoNull(childTypeId)){
                        //如果二级服务类id和 一级服务类id 都存在，携带数据跳转页面
                        Bundle b=new Bundle();
                        // The child goes under the key "childServiceType"; the cast requires the
                        // bean to implement Parcelable.
                        b.putParcelable("childServiceType",(Parcelable) item.getList().get(position));
                        //判断跳转到 发布约/技能
                        if(CheckUtils.checkStringNoNull(pageType)){
                            //需要区分 跳转到哪里
                            if(pageType.equals("publishDemand")){
                                intentTool.intent_destruction_other_activity_RouterTo(mContext, "TeltarexCityWideRoute://TeltarexCityWide/publishDemandActivity",b);
                            }else{
                                intentTool.intent_destruction_other_activity_RouterTo(mContext, "TeltarexCityWideRoute://TeltarexCityWide/publishSkillActivity",b);
                            }
                        }else{
                            intentTool.intent_destruction_other_activity_RouterTo(mContext, "TeltarexCityWideRoute://TeltarexCityWide/publishDemandActivity",b);
                        }
                    }
                }
            });

        }
    }


    /**
     * Looks up the parent name and child grid once per inflated row.
     */
    public class ViewHolder extends SuperViewHolder {
        TextView item_service_child_type_parent_name;
        NoScrollGridView item_service_child_type_gridview;

        public ViewHolder(View itemView) {
            super(itemView);
            item_service_child_type_parent_name = (TextView) itemView.findViewById(R.id.item_service_child_type_parent_name);
            item_service_child_type_gridview = (NoScrollGridView) itemView.findViewById(R.id.item_service_child_type_gridview);
        }
    }
}
