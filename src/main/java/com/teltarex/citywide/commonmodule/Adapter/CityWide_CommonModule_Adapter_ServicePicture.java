/*
 * Grid adapter for service pictures. Each cell loads its picture by its raw URL. Tapping a cell
 * hands a listener the full-path URLs of all pictures of type "1" in the adapter's list, along
 * with the position of the tapped picture in that filtered list. onCreate supplies the adapter's
 * own ViewHolder so that onBind can reach typed view references.
 */
package com.teltarex.citywide.commonmodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtevo.lib.SquareRelativeLayout;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpPath;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_Bean_ServicePicture;
import com.teltarex.citywide.commonmodule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CityWide_CommonModule_Adapter_ServicePicture extends SuperAdapter<CityWide_CommonModule_Bean_ServicePicture> {

    private onPictureClickListener onPictureClickListener;
    /**
     * Holds the same list object passed to super, so the click handler walks whatever that list
     * contains at the moment of the tap.
     */
    private List<CityWide_CommonModule_Bean_ServicePicture> items;
    @Override
    @SuppressLint("MissingSuperCall")
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        if (convertView == null) {
            // The layout comes from the multi-item-type provider when one is set, or from the
            // single layout id otherwise.
            View view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType),
                    parent, false);
            superViewHolder = new ViewHolder(view);
            // The holder is kept as the view's tag, so a recycled convertView gets its existing
            // holder back instead of new findViewById lookups.
            view.setTag(superViewHolder);
        }else{
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }

        return superViewHolder;
    }

    public interface onPictureClickListener{
        void onPictureClick(ArrayList<String> imageurls,int id);
    }

    public CityWide_CommonModule_Adapter_ServicePicture(Context context, List<CityWide_CommonModule_Bean_ServicePicture> items, int layoutResId, onPictureClickListener onPictureClickListener) {
        super(context, items, layoutResId);
        this.onPictureClickListener = onPictureClickListener;
        this.items = items;
    }


    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final CityWide_CommonModule_Bean_ServicePicture item) {
        // Holders that are not this adapter's ViewHolder are left unbound.
        if(holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) holder;
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(item.getPicurl(),viewHolder.pic_img);
            viewHolder.pic_cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> imageurls = new ArrayList<String>();
                    // index is set to the number of type "1" URLs collected before the tapped
                    // item. For example, with types ["1","2","1"] and a tap on the third item, the
                    // URL list has two entries and index is 1. Items are matched by reference
                    // (==), not by equals.
                    int index = 0;
                    for (CityWide_CommonModule_Bean_ServicePicture picture:items){
                        if(picture == item){
                            index = imageurls.size();
                        }
                        if(picture.getType().equals("1")){
                            // Viewer URLs get the service image path prefix, while the cell itself
                            // at onBind displays the unprefixed picurl.
                            imageurls.add(CityWide_CommonModule_HttpPath.IMG_SERVICE_PATH+picture.getPicurl());
                        }

                    }
                    // The position passed is the index of the clicked item in the filtered URL list.
                    onPictureClickListener.onPictureClick(imageurls,index);
                }
            });

        }

    }

    public class ViewHolder extends SuperViewHolder{
        CardView pic_cardview;
        ImageView pic_img;
        TextView pic_cover;
        SquareRelativeLayout pic_parent;

        /**
         * Views are looked up once per inflated cell and reused on every bind.
         */
        public ViewHolder(View view) {
            super(view);
            pic_cardview = (CardView) view.findViewById(R.id.pic_cardview);
            pic_img = (ImageView) view.findViewById(R.id.pic_img);
            pic_cover = (TextView) view.findViewById(R.id.pic_cover);
            pic_parent = (SquareRelativeLayout) view.findViewById(R.id.pic_parent);
        }
    }
}
