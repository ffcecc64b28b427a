/*
 * Shows three security-question rows, each with a question field, an answer field and an arrow
 * that opens or closes a list of question choices. setProblemData fills each list from the bean
 * and wires it so that tapping a choice copies its text into that row's question field and
 * collapses the list. The three rows are handled the same way, and onClick matches each arrow only
 * to its own list. Nothing in init loads data, so the lists stay empty until setProblemData is
 * called.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_SimpleList;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseNoToolbarFragment;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_FindPassword_SecretSecurity_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_SecretSecurity;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment.CityWide_UserInfoModule_Fra_FindPassword_SecretSecurity_Presenter;
import com.teltarex.citywide.userinfomodule.R;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

public class CityWide_UserInfoModule_Fra_FindPassword_SecretSecurity_View extends CityWide_UserInfoModule_BaseNoToolbarFragment<CityWide_UserInfoModule_Fra_FindPassword_SecretSecurity_Contract.Presenter,CityWide_UserInfoModule_Fra_FindPassword_SecretSecurity_Presenter> implements CityWide_UserInfoModule_Fra_FindPassword_SecretSecurity_Contract.View{
    /**
     * Question field for row 1; filled from a tapped list item and still editable as a
     * ClearEditText.
     */
    ClearEditText cetProblem1;
    /**
     * Choice list for row 1, shown or hidden by its arrow.
     */
    RecyclerView recViewProblem1;
    ImageView imgBtnProblem1Arrow1;
    ClearEditText cetAnswer1;
    ClearEditText cetProblem2;
    ClearEditText cetAnswer2;
    ImageView imgBtnProblem1Arrow2;
    RecyclerView recViewProblem2;
    ClearEditText cetProblem3;
    ClearEditText cetAnswer3;
    ImageView imgBtnProblem1Arrow3;
    RecyclerView recViewProblem3;


    /**
     * Null until the first setProblemData call; the null checks there keep the first adapter and
     * its data for good.
     */
    CityWide_UserInfoModule_Adapter_SimpleList adapterProblem1;
    CityWide_UserInfoModule_Adapter_SimpleList adapterProblem2;
    CityWide_UserInfoModule_Adapter_SimpleList adapterProblem3;

    public static Fragment newInstance(Bundle bundle){
        CityWide_UserInfoModule_Fra_FindPassword_SecretSecurity_View fragment = new CityWide_UserInfoModule_Fra_FindPassword_SecretSecurity_View();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle bundle = new Bundle();
        // Each arrow toggles only its own list. isShown is false when any ancestor is hidden, so a
        // tap in that state sets the list to VISIBLE.
        if ( v.getId() == R.id.imgBtnProblem1Arrow1 ){
            if ( recViewProblem1.isShown() ){
                goneView(recViewProblem1);
            }else {
                visibleView(recViewProblem1);
            }
        }else if ( v.getId() == R.id.imgBtnProblem1Arrow2 ){
            if ( recViewProblem2.isShown() ){
                goneView(recViewProblem2);
            }else {
                visibleView(recViewProblem2);
            }
        }else if ( v.getId() == R.id.imgBtnProblem1Arrow3 ){
            if ( recViewProblem3.isShown() ){
                goneView(recViewProblem3);
            }else {
                visibleView(recViewProblem3);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.citywide_userinfo_fra_user_find_password_secret_security_layout,null);
    }

    @Override
    protected void initMyView() {
        cetProblem1 = public_view.findViewById(R.id.cetProblem1);
        recViewProblem1 = public_view.findViewById(R.id.recViewProblem1);
        imgBtnProblem1Arrow1 = public_view.findViewById(R.id.imgBtnProblem1Arrow1);
        cetAnswer1 = public_view.findViewById(R.id.cetAnswer1);
        cetProblem2 = public_view.findViewById(R.id.cetProblem2);
        cetAnswer2 = public_view.findViewById(R.id.cetAnswer2);
        imgBtnProblem1Arrow2 = public_view.findViewById(R.id.imgBtnProblem1Arrow2);
        recViewProblem2 = public_view.findViewById(R.id.recViewProblem2);
        cetProblem3 = public_view.findViewById(R.id.cetProblem3);
        cetAnswer3 = public_view.findViewById(R.id.cetAnswer3);
        imgBtnProblem1Arrow3 = public_view.findViewById(R.id.imgBtnProblem1Arrow3);
        recViewProblem3 = public_view.findViewById(R.id.recViewProblem3);
    }

    /**
     * Left empty: question data arrives only through setProblemData.
     */
    @Override
    protected void init() {

    }

    @Override
    protected void setListeners() {
        // Only the three arrows are wired to onClick; list items get their own listeners in
        // setProblemData.
        imgBtnProblem1Arrow1.setOnClickListener(this);
        imgBtnProblem1Arrow2.setOnClickListener(this);
        imgBtnProblem1Arrow3.setOnClickListener(this);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
    }

    /**
     * Gives the first question list a vertical LinearLayoutManager.
     */
    public void initRecyclerView(){
        recViewProblem1.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void setProblemData(CityWide_UserInfoModule_Bean_SecretSecurity beans) {
        // A null bean changes nothing. Later calls with new data do not replace lists that are
        // already built.
        if (beans != null){
            if ( adapterProblem1 == null ){
                adapterProblem1 = new CityWide_UserInfoModule_Adapter_SimpleList(context,beans.getProblem1());
                recViewProblem1.setAdapter(adapterProblem1);
                // The position indexes mData, the list handed back by the adapter. Example:
                // tapping the third item puts mData.get(2) into cetProblem1 and hides the list.
                adapterProblem1.setOnItemClickListener(new OnItemClickListener<String>() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List<String> mData) {
                        cetProblem1.setText(mData.get(position));
                        goneView(recViewProblem1);
                    }
                });
            }
            // Row 2 repeats the row 1 wiring with getProblem2 and its own field and list.
            if ( adapterProblem2 == null ){
                adapterProblem2 = new CityWide_UserInfoModule_Adapter_SimpleList(context,beans.getProblem2());
                recViewProblem2.setAdapter(adapterProblem2);
                adapterProblem2.setOnItemClickListener(new OnItemClickListener<String>() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List<String> mData) {
                        cetProblem2.setText(mData.get(position));
                        goneView(recViewProblem2);
                    }
                });
            }
            // Row 3 repeats the same wiring with getProblem3.
            if ( adapterProblem3 == null ){
                adapterProblem3 = new CityWide_UserInfoModule_Adapter_SimpleList(context,beans.getProblem3());
                recViewProblem3.setAdapter(adapterProblem3);
                adapterProblem3.setOnItemClickListener(new OnItemClickListener<String>() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List<String> mData) {
                        cetProblem3.setText(mData.get(position));
                        goneView(recViewProblem3);
                    }
                });
            }
        }
    }

    /**
     * GONE, not INVISIBLE, so a closed list takes no layout space.
     */
    private void goneView(View view){
        view.setVisibility(View.GONE);
    }

    private void visibleView(View view){
        view.setVisibility(View.VISIBLE);
    }
}
