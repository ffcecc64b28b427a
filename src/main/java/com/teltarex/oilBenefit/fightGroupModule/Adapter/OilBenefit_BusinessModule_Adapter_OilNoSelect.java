/*
 * Binds a list of platform beans into dropdown option rows, each showing the bean's name in either
 * a highlighted or a plain style. onCreate inflates a row once and stores its ViewHolder in the
 * view's tag, so recycled rows reuse the child views it already looked up. onBind then sets the
 * text and style. The oilNo given at construction is compared with each item's name during
 * binding, and a match sets the item's select flag, which decides the highlight.
 */
package com.teltarex.oilBenefit.fightGroupModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_DdtPlatform;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

//下拉列表适配器
public class OilBenefit_BusinessModule_Adapter_OilNoSelect extends SuperAdapter<PublicProject_CommonModule_Bean_DdtPlatform>{
    /**
     * Name to preselect; if it is null or matches no name, every item's flag stays as the data
     * supplied it.
     */
    String oilNo="";
    public OilBenefit_BusinessModule_Adapter_OilNoSelect(Context context, List<PublicProject_CommonModule_Bean_DdtPlatform> items, int layoutResId, String oilNo) {
        super(context, items, layoutResId);
        this.oilNo=oilNo;
    }


    /**
     * The superclass onCreate is not called, so the row is inflated here to build the custom
     * ViewHolder, and the lint check for a missing super call is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        if (convertView == null) {
            // Uses the per-type layout when a multi-type mapping is set, otherwise the single
            // layout passed to the constructor.
            View view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            // Relies on the tag set when the view was first inflated; a convertView without that
            // tag yields null.
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, PublicProject_CommonModule_Bean_DdtPlatform item) {
      if(holder instanceof ViewHolder){
          ViewHolder viewHolder= (ViewHolder) holder;
          viewHolder.option_text.setText(item.getName());
          // The match writes into the item itself, and nothing here sets the flag back to false,
          // so a matched item stays highlighted on later binds.
          if(oilNo!=null&&oilNo.equals(item.getName())){
              item.setIdSelect(true);
          }
          if(item.isIdSelect()){
              // Selected style: background built from the x3 and x1 dimensions with the #ff4b48
              // accent and a #ffefef fill, matching the red text set below.
              viewHolder.option_bg.setBackgroundDrawable(
                      ViewUtils.getGradientDrawable(
                              (int) getContext().getResources().getDimension(R.dimen.x3),
                              (int) getContext().getResources().getDimension(R.dimen.x1),
                              Color.parseColor("#ff4b48"),
                              Color.parseColor("#ffefef"))
              );
              viewHolder.option_text.setTextColor(Color.parseColor("#ff4b48"));
          }else{
              // Unselected style passes zero for the two middle arguments, giving a flat #f3f3f3
              // background paired with grey #666666 text.
              viewHolder.option_bg.setBackgroundDrawable(
                      ViewUtils.getGradientDrawable(
                              (int) getContext().getResources().getDimension(R.dimen.x3),
                              0,
                              0,
                              Color.parseColor("#f3f3f3")
                      )
              );
              viewHolder.option_text.setTextColor(Color.parseColor("#666666"));
          }
      }
    }

    public class ViewHolder extends SuperViewHolder {
        RelativeLayout option_bg;
        TextView option_text;
        public ViewHolder(View itemView) {
            super(itemView);
            option_bg= (RelativeLayout) itemView.findViewById(R.id.option_bg);
            option_text= (TextView) itemView.findViewById(R.id.option_text);

        }
    }

}
