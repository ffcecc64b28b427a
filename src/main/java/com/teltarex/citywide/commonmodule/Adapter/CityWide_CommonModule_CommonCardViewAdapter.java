/*
 * Image-card adapter for menu beans: each item shows the bean's icon in R.id.imageView with a
 * configurable scale type. Its layout is chosen by the multi-item-view-type provider according to
 * the device's API level, not by any item data.
 */
package com.teltarex.citywide.commonmodule.Adapter;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.teltarex.citywide.commonmodule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CommonMenuBean;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 通用的卡片图片展示Adapter
 */
public class CityWide_CommonModule_CommonCardViewAdapter extends SuperAdapter<CityWide_CommonModule_CommonMenuBean> {

    /**
     * FIT_XY is the default when the two-argument constructor is used.
     */
    ImageView.ScaleType scaleTy = ImageView.ScaleType.FIT_XY;

    public CityWide_CommonModule_CommonCardViewAdapter(Context context, List<CityWide_CommonModule_CommonMenuBean> items) {
        // Passing a null layout id means layouts come only from offerMultiItemViewType.
        super(context, items, null);
    }

    public CityWide_CommonModule_CommonCardViewAdapter(Context context, List<CityWide_CommonModule_CommonMenuBean> items,ImageView.ScaleType scaleTy) {
        super(context, items, null);
        this.scaleTy = scaleTy;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_CommonModule_CommonMenuBean bean) {
        // Both card layouts must contain R.id.imageView, because the same lookup runs whatever the
        // view type.
        final ImageView imageView = holder.findViewById(R.id.imageView);
        imageView.setScaleType(scaleTy);
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getIcon(), imageView);
    }

    @Override
    protected IMulItemViewType<CityWide_CommonModule_CommonMenuBean> offerMultiItemViewType() {
        return new IMulItemViewType<CityWide_CommonModule_CommonMenuBean>() {
            @Override
            public int getViewTypeCount() {
                // There are two types: 1 for the v19 card layout and 2 for the v21 one.
                return 2;
            }

            @Override
            public int getItemViewType(int position, CityWide_CommonModule_CommonMenuBean bean) {
                // API 21 以下使用 v19 布局
                if (Build.VERSION.SDK_INT < 21) {
                    // The result depends only on the device, so every position on a given device
                    // gets the same type.
                    return 1;
                } else {
                    return 2;
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                if (viewType == 1) {
                    return R.layout.item_card_view_adapter_v19;
                } else if (viewType == 2) {
                    return R.layout.item_card_view_adapter_v21;
                }
                // -1 is returned for any type other than 1 or 2.
                return -1;
            }
        };
    }
}
