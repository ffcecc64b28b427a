/*
 * Shows service pictures as image tiles and, when a tile is tapped, hands a caller-supplied
 * listener the gallery's picture URLs together with the tapped picture's place in that list.
 * Holders are created or recovered through the view tag, as in the service-mode adapter. Only
 * pictures whose type is "1" enter the gallery list, and their URLs are prefixed with the image
 * service path, while the tile itself loads the raw picurl.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtevo.lib.SquareRelativeLayout;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpPath;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_Bean_ServicePicture;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CityWide_BusinessModule_Adapter_ServicePicture extends SuperAdapter<CityWide_CommonModule_Bean_ServicePicture> {
    /**
     * Called on every tile tap without a null check, so the constructor must receive a listener.
     */
    private onPictureClickListener onPictureClickListener;

    /**
     * The same list object given to the superclass, kept so the click handler can scan all items
     * and not just the bound one.
     */
    private List<CityWide_CommonModule_Bean_ServicePicture> items;

    public CityWide_BusinessModule_Adapter_ServicePicture(Context context, List<CityWide_CommonModule_Bean_ServicePicture> items, int layoutResId, CityWide_BusinessModule_Adapter_ServicePicture.onPictureClickListener onPictureClickListener) {
        super(context, items, layoutResId);
        this.onPictureClickListener = onPictureClickListener;
        this.items = items;
    }

    /**
     * Uses the same tag-based holder reuse as the service-mode adapter, inflating and tagging a
     * new ViewHolder only when no view is recycled.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        if (convertView == null) {
            View view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final CityWide_CommonModule_Bean_ServicePicture item) {

        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(item.getPicurl(), viewHolder.pic_img);
            viewHolder.pic_cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Walks every item once. Before the current item is added, position takes the
                    // count of gallery URLs collected so far if this is the tapped item. For types
                    // 2, 1, 1 with the last item tapped, index 1 adds the first URL; then at index
                    // 2 position becomes 1 and the second URL is added.
                    ArrayList<String> picurls = new ArrayList<>();
                    int position = 0;
                    int index = 0;
                    for (CityWide_CommonModule_Bean_ServicePicture servicePicture : items) {
                        if (index++ == layoutPosition)
                            position = picurls.size();
                        if (servicePicture.getType().equals("1"))
                            picurls.add(CityWide_CommonModule_HttpPath.IMG_SERVICE_PATH + servicePicture.getPicurl());
                    }
                    // position is the clicked item's index within the gallery list.
                    onPictureClickListener.onPictureClick(picurls, position);
                }
            });

        }

    }

    /**
     * Looks up the tile's views once per inflated view, so rebinding avoids repeated findViewById
     * calls.
     */
    public class ViewHolder extends SuperViewHolder {
        SquareRelativeLayout pic_parent;
        CardView pic_cardview;
        ImageView pic_img;
        TextView pic_cover;

        public ViewHolder(View itemView) {
            super(itemView);
            pic_cardview = (CardView) itemView.findViewById(R.id.pic_cardview);
            pic_img = (ImageView) itemView.findViewById(R.id.pic_img);
            pic_cover = (TextView) itemView.findViewById(R.id.pic_cover);
            pic_parent = (SquareRelativeLayout) itemView.findViewById(R.id.pic_parent);
        }
    }

    /**
     * Receives the full gallery URLs and the clicked item's index within them.
     */
    public interface onPictureClickListener {
        void onPictureClick(ArrayList<String> picurls, int postion);
    }
}
