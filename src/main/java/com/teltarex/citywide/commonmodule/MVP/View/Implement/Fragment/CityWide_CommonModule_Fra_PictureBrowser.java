/*
 * A single page of an image browser. The url arrives through the fragment arguments, is handed to
 * the shared image loader, and a tap on the image dismisses the parent DialogFragment if there is
 * one.
 */
package com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teltarex.citywide.commonmodule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;

/**
 * 图片浏览的一页：显示一张图片，点击图片关闭所在的浏览对话框
 */
public class CityWide_CommonModule_Fra_PictureBrowser extends Fragment {
    private static final String KEY_URL = "url";

    /**
     * This is an instance method, so it is called on an existing fragment. It builds a fresh
     * fragment carrying the url under KEY_URL.
     */
    public CityWide_CommonModule_Fra_PictureBrowser newInstance(String url) {
        CityWide_CommonModule_Fra_PictureBrowser fragment = new CityWide_CommonModule_Fra_PictureBrowser();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.citywide_commonmodule_fra_picture_browser, container, false);
        ImageView imgPicture = (ImageView) view.findViewById(R.id.citywide_commonmodule_img_picture);
        // If the arguments or the url are missing or empty, no load is started and the page shows
        // an empty ImageView.
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        if (url != null && !url.isEmpty()) {
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(url, imgPicture);
        }
        imgPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only works when the fragment is a child of a DialogFragment. Otherwise a
                // tap does nothing.
                if (getParentFragment() instanceof DialogFragment) {
                    ((DialogFragment) getParentFragment()).dismiss();
                }
            }
        });
        return view;
    }
}
