/*
 * Shows a list of authentication pictures in which each item is a drawable resource id and the
 * caller chooses the row layout; onCreate builds or reuses this class's ViewHolder, and onBind
 * puts the id into its image view.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teltarex.citywide.userinfomodule.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CityWide_UserInfoModule_Adapter_PersonalInfoAuthentication extends SuperAdapter<Integer> {
    /**
     * The caller's layout must contain a view with id authentication_img, because the holder looks
     * it up there.
     */
    public CityWide_UserInfoModule_Adapter_PersonalInfoAuthentication(Context context, List<Integer> items, @LayoutRes int layoutResId){
        super(context, items, layoutResId);
    }

    /**
     * Skips the superclass creation so rows get this class's ViewHolder, inflating a new view or
     * reading the holder back from a recycled view's tag.
     */
    @Override
    public @SuppressLint("MissingSuperCall") SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder ;
        if (convertView == null) {
            View  view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder)convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int viewType, int layoutPosition, Integer item) {
        if(superViewHolder instanceof  ViewHolder){
            ViewHolder holder=(ViewHolder)superViewHolder;
            // The item is unboxed and used as a drawable resource id, so a null entry throws
            // NullPointerException.
            holder.authentication_img.setImageResource(item);
        }
    }

    public class ViewHolder extends SuperViewHolder {
        ImageView authentication_img;
        ViewHolder(View convertView) {
            super(convertView);
            authentication_img = (ImageView)convertView.findViewById(R.id.authentication_img);
        }
    }
}
