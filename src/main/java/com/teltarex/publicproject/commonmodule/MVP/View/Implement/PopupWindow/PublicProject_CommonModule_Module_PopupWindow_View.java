/*
 * Builds three bottom-anchored, full-screen popups: a WebView page, a share menu and a QR-code
 * image carousel. All three get their window settings from setPopupWindow and keep the live window
 * in a field, which their dismiss listeners read when tapped. The share menu's "二维码" entry opens
 * the carousel. The carousel popup is shown at once and filled later, when a POST request returns
 * a JSON array of image paths. Those paths then drive prev/next paging, saving to the gallery, and
 * sharing the on-screen image through UmengShare.
 */
package com.teltarex.publicproject.commonmodule.MVP.View.Implement.PopupWindow;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.teltarex.publicproject.commonmodule.Adapter.PublicProject_CommonModule_Adapter_ShareMenu;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HttpPath;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HttpRequestMethod;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_WeiXinHttpPath;
import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultDataListener;
import com.teltarex.publicproject.commonmodule.Lintener.PublicProject_CommonModule_WXShareLintener;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_CommonShare;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_RequestBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Implement.PublicProject_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.publicproject.commonmodule.MVP.Model.Interface.PublicProject_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Implement.Project.PublicProject_CommonModule_Module_ProjectUtil_Implement;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_ProjectUtil_Interface;
import com.teltarex.publicproject.commonmodule.MVP.View.Interface.PopupWindow.PublicProject_CommonModule_PopupWindow_View_Interface;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_SD_FilePath;
import com.teltarex.publicproject.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_ImageLoaderUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.utlis.lib.FileUtils;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;
import com.wang.recycledemo.BannerCardViewPager;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvpdemo.com.unmeng_share_librarys.UmengShare;

import org.byteam.superadapter.OnItemClickListener;

@SuppressWarnings("ALL")
public class PublicProject_CommonModule_Module_PopupWindow_View implements PublicProject_CommonModule_PopupWindow_View_Interface {
    /**
     * Holds the WebView popup most recently built by commonWebviewPopup; its exit and background
     * listeners read this field when tapped.
     */
    PopupWindow commonWebviewPopupWindow = null;
    /**
     * Holds the current share menu window; it is rebuilt on each showShareMenuPopupWindow call and
     * dismissed by the item, background and cancel listeners.
     */
    private PopupWindow shareMenuPopupWindow = null;
    /**
     * Holds the QR-code carousel window most recently built by showQrCodePopupWindow; only its
     * cancel button dismisses it.
     */
    private PopupWindow shareQrCodePopupWindow = null;

    /**
     * Shows the given url in a full-screen WebView popup that slides up from the bottom; tapping
     * the exit icon or the root layout closes it.
     */
    @Override
    public void commonWebviewPopup(int parentLayout, Context context, String url) {
        // This freshly inflated copy of the caller's layout is used only as the anchor view passed
        // to showAtLocation.
        View parent = LayoutInflater.from(context).inflate(parentLayout, null);
        View popupwindowView = LayoutInflater.from(context).inflate(R.layout.publicproject_commonmodule_popup_webview_layout, null);

        LinearLayout linearLayout = popupwindowView.findViewById(R.id.parentLayout);
        ImageView imgExit = popupwindowView.findViewById(R.id.imgExit);
        WebView mWebView = popupwindowView.findViewById(R.id.webView);

        // JavaScript, script-opened windows and DOM storage are enabled so pages that rely on them
        // can run inside the popup.
        mWebView.getSettings()
                .setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings()
                .setJavaScriptEnabled(true);

        //提高渲染的优先级
        mWebView.getSettings()
                .setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings()
                .setDomStorageEnabled(true);
        mWebView.loadUrl(url);
        // Every later navigation is loaded back into this same WebView (returning true marks it
        // handled), so links stay inside the popup.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // setPopupWindow always returns a new window, so the result must be stored back into the
        // field that the listeners below read.
        commonWebviewPopupWindow = setPopupWindow(context, popupwindowView, commonWebviewPopupWindow);
        imgExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonWebviewPopupWindow.dismiss();
            }
        });

        // The root layout fills the whole popup, so a tap on any part of it outside its children
        // also dismisses the window.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonWebviewPopupWindow.dismiss();
            }
        });
        commonWebviewPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 公共设置 popupWindow
     *
     * @param context
     * @param popupwindowView
     * @param popupWindow
     */
    @Override
    public PopupWindow setPopupWindow(Context context, View popupwindowView, PopupWindow popupWindow) {
        // The popupWindow argument is not reused: a new window is created on every call and only
        // the return value carries it. Both dimensions are MATCH_PARENT, so the translucent
        // background color covers the whole screen.
        popupWindow = new PopupWindow(popupwindowView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(context.getResources()
                .getDrawable(R.color.publicproject_commonmodule_act_dialog_background));
        // Because the window fills the screen, few touches land outside it; callers add a click
        // listener on the root layout to give tap-to-dismiss.
        popupWindow.setOutsideTouchable(true);  // 设置允许在外点击消失
        // 动画效果 从底部弹起
        popupWindow.setAnimationStyle(R.style.PublicProject_CommonModule_PopwindowSlidebottomAnimStyle);
        // 软键盘不会挡着popupwindow
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return popupWindow;
    }

    /**
     * Returns null and shows nothing when beanCommonShares is null; otherwise builds the menu from
     * the list, shows it at the bottom and returns the shown window.
     */
    @Override
    public PopupWindow showShareMenuPopupWindow(int parentLayouts, Context context, List<PublicProject_CommonModule_Bean_CommonShare> beanCommonShares) {
        View parent;
        PopupWindow window = null;
        if (null != beanCommonShares) {
            parent = LayoutInflater.from(context).inflate(parentLayouts, null);
            // The menu is built again on every call, so it always uses this call's list and
            // context.
            shareMenuPopupWindow = null;
            if (null == shareMenuPopupWindow) {
                View popupwindowView = LayoutInflater.from(context).inflate(R.layout.publicproject_commonmodule_popup_share_layout, null);

                RelativeLayout parentLayout = popupwindowView.findViewById(R.id.parentLayout);
                RecyclerView recViewForShareMenu = popupwindowView.findViewById(R.id.recViewForShareMenu);
                TextView tvBtnCancel = popupwindowView.findViewById(R.id.tvBtnCancel);

                // The span count equals the number of entries, so all entries sit in a single row;
                // for example, four entries give four columns in one row.
                recViewForShareMenu.setLayoutManager(new GridLayoutManager(context, beanCommonShares.size()));
                recViewForShareMenu.setNestedScrollingEnabled(false);
                PublicProject_CommonModule_Adapter_ShareMenu adapterShareMenu = new PublicProject_CommonModule_Adapter_ShareMenu(context, beanCommonShares);
                recViewForShareMenu.setAdapter(adapterShareMenu);
                // On a tap the clicked entry chooses the channel and supplies the image, while the
                // title, content and link always come from the first entry in the list.
                adapterShareMenu.setOnItemClickListener(new OnItemClickListener<PublicProject_CommonModule_Bean_CommonShare>() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List<PublicProject_CommonModule_Bean_CommonShare> mData) {
                        PublicProject_CommonModule_Bean_CommonShare commonShare = mData.get(position);
                        UMImage image;
                        // Uses the clicked entry's icon URL when it is non-empty, else the app
                        // launcher icon, as the image attached to the share.
                        if (Textutils.checkStringNoNull(commonShare.getIconImg())) {
                            image = new UMImage(context, commonShare.getIconImg());
                        } else {
                            image = new UMImage(context, R.mipmap.icon_launcher);
                        }
                        PublicProject_CommonModule_Bean_CommonShare beanCommonShare = beanCommonShares.get(0);
                        // Selects by the entry's display name: "二维码" opens the QR carousel, "微信好友"
                        // shares to a WeChat friend, "朋友圈" to WeChat moments and "QQ好友" to QQ; any
                        // other name only closes the menu.
                        switch (commonShare.getName()) {
                            case "二维码":
                                showQrCodePopupWindow(parentLayouts, context, beanCommonShare);
                                break;
                            case "微信好友":
                                UmengShare umengShare = new UmengShare();
                                umengShare.shareChannel(context, SHARE_MEDIA.WEIXIN,
                                        beanCommonShare.getTitle(), beanCommonShare.getContent(),
                                        beanCommonShare.getUrl(), image,
                                        new PublicProject_CommonModule_WXShareLintener());
                                break;
                            case "朋友圈":
                                UmengShare umengShare02 = new UmengShare();
                                umengShare02.shareChannel(context, SHARE_MEDIA.WEIXIN_CIRCLE,
                                        beanCommonShare.getTitle(), beanCommonShare.getContent(),
                                        beanCommonShare.getUrl(), image,
                                        new PublicProject_CommonModule_WXShareLintener());
                                break;
                            case "QQ好友":
                                UmengShare umengShare03 = new UmengShare();
                                umengShare03.shareChannel(context, SHARE_MEDIA.QQ,
                                        beanCommonShare.getTitle(), beanCommonShare.getContent(),
                                        beanCommonShare.getUrl(), image,
                                        new PublicProject_CommonModule_WXShareLintener());
                                break;
                            default:
                                break;
                        }

                        // Runs after every branch, including the default case, so the menu closes
                        // on any item tap; the QR popup opened above is a separate window and
                        // stays up.
                        shareMenuPopupWindow.dismiss();
                    }
                });

                // The window is assigned before the background and cancel listeners are attached,
                // and those listeners read the field when tapped.
                shareMenuPopupWindow = setPopupWindow(context, popupwindowView, shareMenuPopupWindow);
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareMenuPopupWindow.dismiss();
                    }
                });

                tvBtnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareMenuPopupWindow.dismiss();
                    }
                });
            }
            // The menu is shown before the method returns, so the returned window is already
            // visible.
            shareMenuPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            window = shareMenuPopupWindow;
        }
        return window;
    }

    /**
     * Created lazily on the first QR popup and kept, so the later image download reuses this same
     * request object.
     */
    PublicProject_CommonModule_Base_HttpRequest_Interface mPublicProjectCommonModuleBaseHttpRequestInterface;
    /**
     * Filled from the ProjectUtil singleton each time save is tapped; it is used only to build the
     * progress dialog.
     */
    PublicProject_CommonModule_ProjectUtil_Interface mPublicProjectCommonModuleProjectUtilInterface;

    /**
     * Shows the carousel popup at once, before its content is loaded. The banner, paging buttons
     * and the save and share actions are set up only when the request returns a non-empty list of
     * image paths. On failure, null data or an empty list, only the cancel button works.
     */
    private void showQrCodePopupWindow(int parentLayout, Context context, PublicProject_CommonModule_Bean_CommonShare beanCommonShare) {
        View parent = LayoutInflater.from(context).inflate(parentLayout, null);
        View popupwindowView = LayoutInflater.from(context).inflate(R.layout.publicproject_commonmodule_popup_share_qrcode_layout, null);

        ImageView imgBtnLast = popupwindowView.findViewById(R.id.imgBtnLast);
        BannerCardViewPager bannerLayout = popupwindowView.findViewById(R.id.bannerLayout);
        LinearLayout layCancle = popupwindowView.findViewById(R.id.layCancle);
        ImageView imgBtnNext = popupwindowView.findViewById(R.id.imgBtnNext);

        LinearLayout lySave = popupwindowView.findViewById(R.id.lySave);
        LinearLayout lyWeiXin = popupwindowView.findViewById(R.id.lyWeiXin);
        LinearLayout lyCircle = popupwindowView.findViewById(R.id.lyCircle);

        // Draws the cancel area as a rounded rectangle from the x20 and x3 dimensions, with a
        // white and a black color.
        layCancle.setBackgroundDrawable(ViewUtils.getRoundGradientDrawable((int)
                        context.getResources().getDimension(R.dimen.x20), (int)
                        context.getResources().getDimension(R.dimen.x3), Color.parseColor("#ffffff"),
                Color.parseColor("#000000")));

        // The request body carries the single field code=HOME_CENTER, and the signed-in user's
        // mobile number is added as a query parameter on the share URL.
        Map<String, Object> params = new HashMap<>();
        params.put("code", "HOME_CENTER");

        if (null == mPublicProjectCommonModuleBaseHttpRequestInterface) {
            mPublicProjectCommonModuleBaseHttpRequestInterface = new
                    PublicProject_CommonModule_Base_HttpRequest_Implement();
        }
        mPublicProjectCommonModuleBaseHttpRequestInterface.requestData(context,
                PublicProject_CommonModule_WeiXinHttpPath.WX_SHARE_URL + "?mobile=" +
                        PublicProject_CommonModule_Application.getInstance().getUseInfoVo().getMobile(),
                params, new PublicProject_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg,
                                         PublicProject_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            if (null != request_bean.getData()) {
                                // The response data is read as a JSON array of strings, each one
                                // an image path or URL for one carousel page.
                                List<String> menuList = JSONArray.parseArray(request_bean.getData().toString(),
                                        String.class);
                                if (null != menuList) {
                                    if (menuList.size() > 0) {
                                        // Each path becomes one banner page, in the order
                                        // received; for example, three paths give three pages.
                                        List<Banner_ViewPager_Bean> viewPagerBeanList = new ArrayList<>();
                                        for (String url : menuList) {
                                            Banner_ViewPager_Bean viewPager_bean = new Banner_ViewPager_Bean();
                                            viewPager_bean.setGoods_image(url);
                                            viewPagerBeanList.add(viewPager_bean);
                                        }

                                        ((RelativeLayout) bannerLayout.getParent())
                                                .setBackgroundColor(context.getResources()
                                                        .getColor(R.color.transparent));
                                        // Dots, titles and the bottom bar are hidden and
                                        // auto-scroll is stopped, so pages change only through the
                                        // prev/next buttons.
                                        bannerLayout.setBannerDotsVisibility(View.GONE);
                                        bannerLayout.setBannerTagTitleVisibility(View.GONE);
                                        bannerLayout.setBottom_layVisibility(View.GONE);
                                        bannerLayout.isSetPageTransformer(false);
                                        bannerLayout.setOnConfigItemListener(new BannerCardViewPager.ConfigItemListener() {
                                            @Override
                                            public void configItemImage(ImageView imageView, String imageUrl) {
                                                PublicProject_CommonModule_ImageLoaderUtils.getInstance()
                                                        .displayImage(imageUrl, imageView);
                                            }
                                        });
                                        bannerLayout.setBannerCardViewPager(viewPagerBeanList);
                                        bannerLayout.stopAutoScroll();

                                        imgBtnLast.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Moves one page back from the current index; the
                                                // banner decides what happens below the first page.
                                                bannerLayout.setCurrentItem(bannerLayout.getNowIndex() - 1);
                                            }
                                        });

                                        imgBtnNext.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Moves one page forward from the current index; the
                                                // banner decides what happens past the last page.
                                                bannerLayout.setCurrentItem(bannerLayout.getNowIndex() + 1);
                                            }
                                        });

                                        // The path at the index current when the response arrives
                                        // decides whether save and share are set up. Each tap
                                        // reads the image on screen again.
                                        String uploadPath = getQrCodeImagePath(menuList, bannerLayout.getNowIndex());
                                        // If the path for the current page is null, the save,
                                        // WeChat and moments buttons get no listeners, and taps on
                                        // them do nothing.
                                        if (null != uploadPath) {
                                            L.e("====uploadPath=====", uploadPath);
                                            lySave.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Reads the page shown at tap time, not the one
                                                    // current when the response arrived, so the saved
                                                    // image follows the user's paging.
                                                    String nowUploadPath = getQrCodeImagePath(menuList, bannerLayout.getNowIndex());
                                                    if (null == nowUploadPath) {
                                                        return;
                                                    }
                                                    mPublicProjectCommonModuleProjectUtilInterface =
                                                            PublicProject_CommonModule_Module_ProjectUtil_Implement.getInstance();
                                                    Dialog dialog = mPublicProjectCommonModuleProjectUtilInterface.getDialog(context,
                                                            false, "正在下载。。。");
                                                    // The progress dialog is dismissed on every exit
                                                    // path below: a directory creation failure, download
                                                    // success and download failure.
                                                    dialog.show();

                                                    String saveFilePath = PublicProject_CommonModule_SD_FilePath.sharePagePath;
                                                    File myCaptureFile = new File(saveFilePath);
                                                    // Creates the shared save directory on first use; if
                                                    // that fails the save stops here and nothing is
                                                    // downloaded.
                                                    if (!myCaptureFile.exists()) {
                                                        try {
                                                            FileUtils.createSDCardDir(saveFilePath);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            dialog.dismiss();
                                                            return;
                                                        }
                                                    }
                                                    // The saved file name is the last path segment; for
                                                    // example, ".../img/qr.png" is saved as
                                                    // sharePagePath + "/qr.png".
                                                    String[] pathParts = nowUploadPath.split("/");
                                                    String filePath = saveFilePath + "/" +
                                                            pathParts[pathParts.length - 1];

                                                    // Downloads into filePath on the request object
                                                    // created when the popup opened; the result arrives
                                                    // in the listener below.
                                                    mPublicProjectCommonModuleBaseHttpRequestInterface.FileDownloader(filePath, nowUploadPath,
                                                            new PublicProject_CommonModule_ResultDataListener() {
                                                                @Override
                                                                public void onResult(boolean isSucc, String msg, PublicProject_CommonModule_RequestBean request_bean) {
                                                                    if (isSucc) {
                                                                        try {
                                                                            // Copies the downloaded file into the system image
                                                                            // gallery under its file name; a missing file gives
                                                                            // the failure toast instead.
                                                                            MediaStore.Images.Media.insertImage(context.getContentResolver(), filePath, pathParts[pathParts.length - 1], null);
                                                                            ToastUtils.RightImageToast(context, "保存成功！");
                                                                        } catch (FileNotFoundException e) {
                                                                            e.printStackTrace();
                                                                            ToastUtils.WarnImageToast(context, "保存失败！");
                                                                        }
                                                                        // Asks the media scanner to index the file; this
                                                                        // broadcast is sent after any successful download,
                                                                        // even when the gallery insert failed.
                                                                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath)));
                                                                        context.sendBroadcast(intent);
                                                                    } else {
                                                                        ToastUtils.WarnImageToast(context, "下载图片失败！");
                                                                    }
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                }
                                            });

                                            // WeChat friend and moments shares send only the URL
                                            // of the image on screen when tapped.
                                            lyWeiXin.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    UmengShare umengShare = new UmengShare();
                                                    // The share sends only the image URL of the page
                                                    // shown at tap time; a null path ends the tap
                                                    // without sharing.
                                                    String nowUploadPath = getQrCodeImagePath(menuList, bannerLayout.getNowIndex());
                                                    if (null == nowUploadPath) {
                                                        return;
                                                    }
                                                    umengShare.shareChannel(context, SHARE_MEDIA.WEIXIN,
                                                            nowUploadPath, new PublicProject_CommonModule_WXShareLintener());
                                                }
                                            });

                                            lyCircle.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    UmengShare umengShare = new UmengShare();
                                                    String nowUploadPath = getQrCodeImagePath(menuList, bannerLayout.getNowIndex());
                                                    if (null == nowUploadPath) {
                                                        return;
                                                    }
                                                    // Same as the WeChat friend share, but the image
                                                    // goes to WeChat moments.
                                                    umengShare.shareChannel(context, SHARE_MEDIA.WEIXIN_CIRCLE,
                                                            nowUploadPath, new PublicProject_CommonModule_WXShareLintener());
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, true, PublicProject_CommonModule_HttpRequestMethod.POST);

        // The window is stored before the cancel listener below is attached, and that listener
        // reads the field when tapped.
        shareQrCodePopupWindow = setPopupWindow(context, popupwindowView, shareQrCodePopupWindow);

        layCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareQrCodePopupWindow.dismiss();
            }
        });
        // The popup appears right away; the carousel and its buttons fill in later, when the
        // request above returns.
        shareQrCodePopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Turns a carousel entry into a full image URL. The index must be a valid position in
     * menuList. A null entry is returned as null, and callers then skip saving or sharing.
     */
    private String getQrCodeImagePath(List<String> menuList, int index) {
        String path = menuList.get(index);
        if (null != path && !path.contains("http") && !path.contains("https")) {
            path = PublicProject_CommonModule_HttpPath.IMG_SERVICE_PATH + path;
        }
        return path;
    }
}
