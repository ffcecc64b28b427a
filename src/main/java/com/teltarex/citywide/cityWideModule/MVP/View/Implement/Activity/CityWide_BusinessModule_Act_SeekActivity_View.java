/*
 * Search screen that holds two fragments in the same container. init adds the default-keyword
 * fragment. After a search, showSeekResultView adds a tagged result-list fragment, or reuses it,
 * showing it again if it is hidden and giving it the new keyword. A search is started either by
 * the search button, which sends the typed keyword to the presenter, or by the presenter calling
 * showSeekResultView with a keyword chosen elsewhere. All transactions use
 * commitAllowingStateLoss, so they do not throw when the state has already been saved.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SeekActivity_Contact;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWide_BusinessModule_Act_SeekActivity_Presenter;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment.CityWide_BusinessModule_Fra_SeekAct1_DefaultKeyword_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment.CityWide_BusinessModule_Fra_SeekAct2_DataList_View;
import com.teltarex.citywide.cityWideModule.R;
import com.utlis.lib.KeyBoardUtils;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

/**
 *@desc 搜索功能
 */
@Route("TeltarexCityWideRoute://TeltarexCityWide/seekActivity")
public class CityWide_BusinessModule_Act_SeekActivity_View
extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_SeekActivity_Contact.Presenter,CityWide_BusinessModule_Act_SeekActivity_Presenter>
implements CityWide_BusinessModule_Act_SeekActivity_Contact.View {

    private ImageView backImgBut;
    private ClearEditText keywordEdit;
    private TextView seekBut;
    FragmentManager mFragmentManager = null;
    /**
     * Reassigned with a new transaction before each commit, because a committed transaction cannot
     * be used again.
     */
    FragmentTransaction mTransaction = null;

    @Override
    protected void initMyView() {
        backImgBut = (ImageView)findViewById( R.id.citywideSeekAct_back );
        keywordEdit = (ClearEditText) findViewById( R.id.citywideSeekAct_seekKeywordEdit );
        seekBut = (TextView)findViewById( R.id.citywideSeekAct_seekBut );
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_seek_layout);
    }

    @Override
    protected void init() {
        mFragmentManager = getSupportFragmentManager();
        mTransaction = mFragmentManager.beginTransaction();
        // Added without a tag; the result fragment is later added into the same container rather
        // than replacing this one.
        mTransaction.add(R.id.citywideSeekAct_frameLayout,new CityWide_BusinessModule_Fra_SeekAct1_DefaultKeyword_View());
        mTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.citywideSeekAct_back) {//返回
            FinishA();
        } else if (v.getId() == R.id.citywideSeekAct_seekBut) {//点击搜索
            L.e( "onClick","citywideSeekAct_seekBut" );
            String keyword = keywordEdit.getText().toString();
            // A blank keyword shows a warning toast instead; a valid one closes the keyboard and
            // goes to the presenter, which decides whether to call showSeekResultView.
            if (Textutils.checkStringNoNull( keyword )) {
                KeyBoardUtils.closeKeybord(context,keywordEdit);
                mPresenter.seedAction_act(keyword);
            } else {
                ToastUtils.WarnImageToast(context,"请输入搜索的关键字");
            }
        }else{
            // Ids other than back and search are left to the base activity.
            super.onClick( v );
        }

    }

    @Override
    protected void setListeners() {
        backImgBut.setOnClickListener( this );
        seekBut.setOnClickListener( this );
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void getData() {

    }

    @Override
    public void showSeekResultView(String keyword) {
        String keywordEditStr = keywordEdit.getText().toString();
        // The keyword is written into the edit box only when the box is empty, so text the user
        // typed is never overwritten.
        if (!Textutils.checkStringNoNull( keywordEditStr )){
            keywordEdit.setText(keyword);
        }
        CityWide_BusinessModule_Fra_SeekAct2_DataList_View fragment =
                (CityWide_BusinessModule_Fra_SeekAct2_DataList_View)mFragmentManager.findFragmentByTag("servcerDataFrg");
        if (fragment == null){
             mTransaction = mFragmentManager.beginTransaction();
             mTransaction.add(R.id.citywideSeekAct_frameLayout, CityWide_BusinessModule_Fra_SeekAct2_DataList_View.newInstance(keyword),"servcerDataFrg");
             mTransaction.commitAllowingStateLoss();
        }else{
            if (fragment.isHidden()){
                mTransaction = mFragmentManager.beginTransaction();
                mTransaction.show(fragment);
                mTransaction.commitAllowingStateLoss();
                // A hidden result fragment is shown again before it gets the new keyword; a
                // visible one only gets the new keyword.
                fragment.setKeywordNew(keyword);
            }else{
                fragment.setKeywordNew(keyword);
            }
        }
    }
}
