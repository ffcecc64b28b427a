/*
 * Grid of post images that loads each picture with Glide and gives each view a transition name
 * built from the list item position and the image index. A lone image is sized from its own
 * width-to-height ratio once it has loaded, while grid cells go through the shared image loader.
 * Taps are forwarded to an external listener along with the item position, which callers set
 * through setItemPosition before images are shown; otherwise it stays 0.
 */
package com.teltarex.citywide.commonmodule.CustomView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obtevo.lib.NineGridLayout;
import com.obtevo.lib.RatioImageView;
import com.teltarex.citywide.commonmodule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.glide_library.GlideApp;

import java.util.List;

import me.stefan.pickturelib.utils.Utils;

public class CityWide_CommonModule_NineGridLayout extends NineGridLayout{

    /**
     * An image taller than three times its width counts as a long image when sizing a lone
     * picture.
     */
    protected static final int MAX_W_H_RATIO = 3;
    /**
     * Position of the list item this grid belongs to; used in transition names and passed to the
     * tap listener.
     */
    private int itemPosition;
    /**
     * Must be set before any image is tapped, since onClickImage calls it without a null check.
     */
    public onClickImageListener mOnClickImageListener;

    public CityWide_CommonModule_NineGridLayout(Context context){
        super(context);
    }

    public CityWide_CommonModule_NineGridLayout(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    /**
     * Loads through the application context rather than the view's and skips the memory cache. The
     * tag and transition name are set straight away, before the load completes.
     */
    @Override
    protected boolean displayOneImage(final RatioImageView imageView, String url, final int parentWidth){
        GlideApp.with(PublicProject_CommonModule_Application.getApplication())
                .load(url)
                .placeholder(R.drawable.publicproject_commonmodule_icon_no_image)
                .error(R.drawable.publicproject_commonmodule_icon_no_image)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)                              //缓存源资源和转换后的资源
                .transition(GenericTransitionOptions.with(R.anim.publicproject_commonmodule_anim_alpha_in))  //淡入动画
                .into(new SimpleTarget<Drawable>(){
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition){
                        int w = resource.getIntrinsicWidth();
                        int h = resource.getIntrinsicHeight();

                        final int newW;
                        final int newH;

                        // 按图片宽高比决定单张图的显示尺寸
                        if(h > w*MAX_W_H_RATIO){
                            newW = parentWidth/2;
                            newH = newW*5/3;
                        }else if(h < w){
                            newW = parentWidth*2/3;
                            newH = newW*2/3;
                        }else{
                            newW = parentWidth/2;
                            newH = newW*h/w;
                        }

                        setOneImageLayoutParams(imageView, newW, newH);
                        imageView.setImageDrawable(resource);
                    }
                });
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Index 0 gives the lone image the same name the grid path gives its first cell.
            imageView.setTag(Utils.getNameByPosition(itemPosition, 0));
            imageView.setTransitionName(Utils.getNameByPosition(itemPosition, 0));
        }
        return false;
    }

    @Override
    protected void displayImage(int position, RatioImageView imageView, String url){
        // Here position is the image's index within the grid, so each cell gets its own transition
        // name.
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(url, imageView);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            imageView.setTag(Utils.getNameByPosition(itemPosition, position));
            imageView.setTransitionName(Utils.getNameByPosition(itemPosition, position));
        }
    }

    @Override
    protected void onClickImage(int imageIndex, String url, List<String> urlList, ImageView imageView){
        // Adds the item position so the listener knows which list row the tap came from.
        mOnClickImageListener.onClickImage(itemPosition, imageIndex, url, urlList, imageView);
    }

    public void setItemPosition(int itemPosition){
        this.itemPosition = itemPosition;
    }

    /**
     * Receives the list row, the image index, the tapped URL, the full URL list and the tapped
     * view.
     */
    public interface onClickImageListener{
        void onClickImage(int itemPosition, int imagePosition, String Url, List<String> urlList, ImageView imageView);
    }
}
