/*
 * Shows a list of items, an HTML notice whose links are rerouted inside the app, and a large
 * picture stretched to the screen width. On start the fragment reads a "grade" argument and fires
 * three independent presenter requests for data, notice and picture; each answer arrives through
 * its own setter (setDataList, setReminder, setBigPic), so these setters may run in any order. The
 * grade value is passed to the list adapter when the adapter is first created.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_HttpPath;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_ProjectUtil_Implement;
import com.teltarex.oilBenefit.fightGroupModule.Adapter.OilBenefit_BusinessModule_Adapter_PartnersSave;
import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_BaseNoToolbarFragment;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Fragment.OilBenefit_BusinessModule_Fra_PartnersSave_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_PartnersSave;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Fragment.OilBenefit_BusinessModule_Fra_PartnersSave_Presenter;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.glide_library.GlideApp;
import com.utlis.lib.L;

import java.util.List;

public class OilBenefit_BusinessModule_Fra_PartnersSave_View extends OilBenefit_BusinessModule_BaseNoToolbarFragment<OilBenefit_BusinessModule_Fra_PartnersSave_Contract.Presenter, OilBenefit_BusinessModule_Fra_PartnersSave_Presenter> implements OilBenefit_BusinessModule_Fra_PartnersSave_Contract.View {
    /**
     * Root view inflated in setContentView; initMyView finds its widgets through it, so inflation
     * must come first.
     */
    private View view;
    private RecyclerView rv_fra_partners_save;
    OilBenefit_BusinessModule_Adapter_PartnersSave adapter;
    TextView tv_fra_partners_save;
    ImageView iv_fra_partners_save;
    /**
     * Read once in init from the fragment arguments and passed to the adapter; -1 when the "grade"
     * key is absent.
     */
    private int grade;

    @Override
    protected void initMyView() {
        rv_fra_partners_save = (RecyclerView) view.findViewById(R.id.rv_fra_partners_save);
        tv_fra_partners_save = (TextView) view.findViewById(R.id.tv_fra_partners_save);
        rv_fra_partners_save.setLayoutManager(new LinearLayoutManager(context));
        iv_fra_partners_save = (ImageView) view.findViewById(R.id.iv_fra_partners_save);
    }

    @Override
    protected View setContentView() {
        view = inflater.inflate(R.layout.oilbenefit_businessmodule_fra_partners_save_layout, null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void init() {
        // Needs an arguments bundle on the fragment, since getArguments() is dereferenced
        // directly; only the value inside may be missing.
        grade = getArguments().getInt("grade", -1);
        mPresenter.requestData();
        mPresenter.requestReminder();
        mPresenter.requestBigPic();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void setDataList(List<OilBenefit_BusinessModule_Bean_PartnersSave> list) {

        // A null list is ignored; the first non-null list creates the adapter with grade, and
        // later lists replace its rows.
        if (list != null) {
            if (adapter==null) {
                adapter = new OilBenefit_BusinessModule_Adapter_PartnersSave(context, list,grade);
                rv_fra_partners_save.setAdapter(adapter);
            } else{
                adapter.replaceAll(list);
            }
        }
    }

    /**
     * 设置温馨提示信息
     * @param text
     */
    @Override
    public void setReminder(String text) {
        // The notice text is treated as HTML, so markup such as links in the server string is
        // rendered rather than shown as raw tags.
        tv_fra_partners_save.setText(Html.fromHtml(text));
        textHtmlClick(tv_fra_partners_save);

    }

    @Override
    public void setBigPic(String picUrl) {

        // A picUrl without "http" is treated as a relative path and prefixed with the image server
        // path, e.g. "img/a.png" becomes IMG_SERVICE_PATH + "img/a.png"; picUrl must not be null,
        // because contains is called on it directly.
        if (!picUrl.contains("http")&&!picUrl.contains("https")) {
            picUrl = OilBenefit_CommonModule_HttpPath.IMG_SERVICE_PATH + picUrl;
        }
        L.e("setBigPic", picUrl);


        // The memory cache is skipped while the disk cache keeps every form of the image, so a
        // repeat load comes from disk rather than memory.
        GlideApp.with(this)
                .load(picUrl)
                .placeholder(R.drawable.publicproject_commonmodule_icon_no_image)
                .error(R.drawable.publicproject_commonmodule_icon_no_image)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(GenericTransitionOptions.with(R.anim.publicproject_commonmodule_anim_alpha_in))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                        double width = resource.getIntrinsicWidth();
                        double height = resource.getIntrinsicHeight();
                        WindowManager wm = (WindowManager) (context
                                .getSystemService(Context.WINDOW_SERVICE));

                        // The target width is the screen width minus the x60 dimension.
                        double widthImage = wm.getDefaultDisplay().getWidth() - getResources().getDimension(R.dimen.x60);

                        // Height keeps the picture's aspect ratio: a 750x300 image on a 1080px
                        // screen with x60 = 60px gives width 1020 and height 300 / 750 * 1020 =
                        // 408.
                        double heightImage = height / width * widthImage;
                        L.e("onResourceReady", "width--" + width + ",height--" + height
                                + ",widthImage--" + widthImage + ",heightImage--" + heightImage);
                        // The cast requires the image view's parent to be a LinearLayout; the
                        // gravity then centres the resized image horizontally.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_fra_partners_save.getLayoutParams();
                        layoutParams.width = (int) widthImage;
                        layoutParams.height = (int) heightImage;
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                        iv_fra_partners_save.setLayoutParams(layoutParams);
                        iv_fra_partners_save.setImageDrawable(resource);


                    }
                });
    }

    private void textHtmlClick(TextView tv) {
        //通过html配置的文字其实是SpannableString类型。
        //所以我们可以通过SpannableStringBuilder来遍历并且更改超链接的点击事件。 新建类继承于ClickableSpan即可。实现onClick函数内容。
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = tv.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) text;
            // Collects the link spans produced by the HTML parsing, keeping their start and end
            // positions before they are cleared below.
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // All spans are removed from the copy, including styling spans, so only the click
            // spans added below remain on the text.
            style.clearSpans();//should clear old spans
            for (final URLSpan url : urls) {
                style.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Each tap passes the link's own URL to the shared URL handler instead of
                        // letting the default link handling open it.
                        OilBenefit_CommonModule_ProjectUtil_Implement.getInstance().urlIntentJudge(context, url.getURL(), "");

                    }

                }, sp.getSpanStart(url), sp
                        .getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tv.setText(style);
        }
    }
}
