/*
 * Collects the details needed to publish a new service skill or edit an existing one: option
 * answers, a text introduction, photos, an optional voice clip and agreement consent. The launch
 * bundle decides the mode: a child service type starts a new skill, and a skill id loads an
 * existing one. Presenter callbacks fill the page in a fixed order. In edit mode the skill details
 * arrive first, then the option questions, whose saved answers are pre-selected. Confirming hands
 * the live inputs to the presenter. The results lead either to the next screen for a new skill or
 * to an update request for an edited one.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_DemandOptionList;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_PublishSkillActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_PublicSkillSuccess_EventBus;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_ChildServiceType;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandOption;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandQuestion;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWide_BusinessModule_Act_PublishSkillActivity_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.CustomView.CityWide_CommonModule_GridSpacingItemDecoration;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpPath;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_WeiXinHttpPath;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_WeiXinHttpPath;
import com.example.administrator.myapplication.MediaPlayerManager;
import com.example.administrator.myapplication.Utils.ButtomDialogView;
import com.example.administrator.myapplication.Utils.VoiceButton;
import com.example.permission_library.Permission_ProjectUtil_Implement;
import com.example.permission_library.Permission_ProjectUtil_Interface;
import com.utlis.lib.FileUtils;
import com.utlis.lib.L;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.stefan.pickturelib.Pickture;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：发布服务/编辑服务页
 */
@Route(value = "TeltarexCityWideRoute://TeltarexCityWide/publishSkillActivity", interceptors = "TeltarexCityWideRoute://userInfo")
public class CityWide_BusinessModule_Act_PublishSkillActivity_View
        extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_PublishSkillActivity_Contract.Presenter, CityWide_BusinessModule_Act_PublishSkillActivity_Presenter>
        implements CityWide_BusinessModule_Act_PublishSkillActivity_Contract.View, ButtomDialogView.audioFileBackListener{
    private LinearLayout add_file_layout,option_list_parent,example_layout;
    private Pickture mPickture;
    private TextView introduce_number;
    private ImageView top_photo;
    private TextView platform_warn;
    private TextView remark;
    int maxNum = 9;
    int COLUMN = 3;
    /**
     * Holds the same entries as pictureUrl. Both lists are sent to the photo picker and both are
     * replaced by what it returns.
     */
    ArrayList<String> picturePaths =new ArrayList<>();
    ArrayList<String> returnPictureList =new ArrayList<>();
    private TextView childTypeName;
    private TextView voice_hint;
    private EditText introduce_edit;
    private List<CityWide_BusinessModule_Bean_DemandQuestion> demandQuestionList;
    private LinearLayout recording_voice;
    private VoiceButton voiceButton;
    private LinearLayout user_voice;
    /**
     * The photo list passed on to the next screen or to the update request. Its first entry is
     * shown as the cover image.
     */
    private ArrayList<String> pictureUrl = new ArrayList<>();
    /**
     * Path or URL of the current voice introduction. An empty string means there is no voice, and
     * that empty value is what gets forwarded.
     */
    private String Fname = "";
    private CheckBox agreement_checkbox;
    private TextView agreement_text;
    private TextView confirm_btn;
    private ButtomDialogView buttomDialogView;
    /**
     * Set only in getBundleValues. It stays false unless a skill id arrives without a child
     * service type.
     */
    private boolean isEditMode;
    private String skillId;
    private CityWide_BusinessModule_Bean_ChildServiceType childServiceType;
    private CityWide_BusinessModule_Bean_Skill skillDetailsData;
    private LinearLayout citywideBusinessActAddDynamic_hintTxtLayout;
    private AppCompatImageView citywideBusinessActAddDynamic_closeHintTxt;
    private Permission_ProjectUtil_Interface permission_projectUtil_interface;
    private TextView delete_voice;
    /**
     * Length of the voice clip as a string. It is shown with a seconds mark and sent with the
     * update request.
     */
    private String timers;
    private CityWide_CommonModule_ProjectUtil_Interface projectUtilInterface;

    @Override
    protected void initMyView() {
        add_file_layout = (LinearLayout) findViewById(R.id.add_file_layout);
        option_list_parent = (LinearLayout) findViewById(R.id.option_list_parent);
        example_layout = (LinearLayout) findViewById(R.id.example_layout);
        introduce_edit = (EditText) findViewById(R.id.introduce_edit);
        introduce_number = (TextView) findViewById(R.id.introduce_number);
        recording_voice = (LinearLayout) findViewById(R.id.recording_voice);
        voiceButton = (VoiceButton) findViewById(R.id.voiceButton);
        user_voice =  (LinearLayout) findViewById(R.id.user_voice);
        agreement_checkbox = (CheckBox) findViewById(R.id.agreement_checkbox);
        agreement_text = (TextView) findViewById(R.id.agreement_text);
        confirm_btn = (TextView) findViewById(R.id.confirm_btn);
        childTypeName = (TextView) findViewById(R.id.childTypeName);
        remark = (TextView) findViewById(R.id.remark);
        delete_voice = (TextView) findViewById(R.id.delete_voice);
        top_photo = (ImageView) findViewById(R.id.top_photo);
        platform_warn = (TextView) findViewById(R.id.platform_warn);
        voice_hint = (TextView) findViewById(R.id.voice_hint);
        citywideBusinessActAddDynamic_closeHintTxt = (AppCompatImageView) findViewById(R.id.citywideBusinessActAddDynamic_closeHintTxt);
        citywideBusinessActAddDynamic_hintTxtLayout = (LinearLayout) findViewById(R.id.citywideBusinessActAddDynamic_hintTxtLayout);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_publish_skill_layout);
    }

    /**
     * The mode is read from which keys are present. A skill id without a childServiceType means
     * edit mode. A childServiceType without a skill id means new mode. If both or neither are
     * present, isEditMode keeps its default of false, and init then takes the new-skill branch.
     */
    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if(mBundle != null){
            childServiceType = mBundle.getParcelable("childServiceType");
            skillId = mBundle.getString("skillId");
            if(childServiceType==null && skillId != null){
                isEditMode = true;
            }else if(childServiceType!=null && skillId==null){
                isEditMode = false;
            }
        }
    }

    /**
     * The permission helper is created only once, because init could otherwise replace an existing
     * instance. initViewStyle must run after the mode is known, since it picks the button label
     * from isEditMode.
     */
    @Override
    protected void init() {
        projectUtilInterface = new CityWide_CommonModule_ProjectUtil_Implement();
        if(permission_projectUtil_interface==null) {
            permission_projectUtil_interface = new Permission_ProjectUtil_Implement();
        }
        initViewStyle();
        mPresenter.requestCozyHint();
        if(isEditMode){
            // The option questions are not requested here. In edit mode setSkillDetailsData
            // requests them, so the saved answers exist before setPublishQuestionList tries to
            // pre-select them.
            mPresenter.requestSkillDetailsInfo(skillId);
        }else{
            // In new mode the options come straight from the passed child type. The header text is
            // filled locally, with no details request.
            mPresenter.requestPublishSkillOption(mPresenter.getPublishSkillOption_Params(childServiceType.childTypeId));
            childTypeName.setText(childServiceType.getChildTypeName());
            remark.setText(childServiceType.getRemark());
        }
    }

    /**
     * Builds rounded backgrounds with sizes taken from dimension resources. The confirm label
     * differs by mode: one label submits an edit, the other moves on to the next step of a new
     * skill.
     */
    private void initViewStyle() {
        //录音的背景
        recording_voice.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x5),(int) getResources().getDimension(R.dimen.x1),  Color.parseColor("#cfcfcf"), Color.parseColor("#ffffff")));
        confirm_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x40),0, 0, Color.parseColor("#ff4c49")));
        if(isEditMode){
            confirm_btn.setText("提交");
        }else{
            confirm_btn.setText("下一步");
        }
    }

    /**
     * Inflates one question block and appends nothing itself; the caller adds the returned view.
     * The required flag counts as required only for exactly "Y". The single flag maps "radio" to
     * "1" and any other value to "2". For example, isRequired "N" with isSingle "checkbox" gives
     * the optional label and adapter mode "2".
     */
    private View addOptionView(CityWide_BusinessModule_Bean_DemandQuestion demandQuestion){
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.citywide_businessmodule_include_demand_option_layout,null);
        view.setLayoutParams(lp);
        TextView option_name  = (TextView) view.findViewById(R.id.option_name);
        TextView is_certainly  = (TextView) view.findViewById(R.id.is_certainly);
        TextView is_single  = (TextView) view.findViewById(R.id.is_single);
        RecyclerView option_recycler = (RecyclerView) view.findViewById(R.id.option_recycler);

        option_name.setText(demandQuestion.getQuestionTitle());
        if(demandQuestion.getIsRequired().equals("Y")){
            is_certainly.setText("（必填）");
        }else{
            is_certainly.setText("（选填）");
        }
        String singLe = "";
        if(demandQuestion.getIsSingle().equals("radio")){
            singLe = "1";
            is_single.setText("（单选）");
        }else{
            singLe = "2";
            is_single.setText("（多选）");
        }
        // Options are laid out three per row with x30 spacing and no edge spacing. The raw
        // isRequired value and the mapped single/multi code both go to the adapter.
        initRecyclerView(3,(int) getResources().getDimension(R.dimen.x30),false,option_recycler,demandQuestion.getDemandOptionList(),demandQuestion.getIsRequired(),singLe);
        return view;
    }

    /**
     * Each call works on a freshly inflated RecyclerView, so its single item decoration is never
     * stacked twice. Turning off vertical scrolling leaves scrolling to the parent layout.
     */
    private void initRecyclerView(int spanCount, int spacing, boolean includeEdge, RecyclerView recyclerView, List<CityWide_BusinessModule_Bean_DemandOption> demandOptionList, String isRequired, String isSingle) {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context,spanCount){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new CityWide_CommonModule_GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        // The adapter gets the same option objects that demandQuestionList holds. Selection flags
        // set in setPublishQuestionList are therefore what it starts from, and the presenter later
        // reads the same objects.
        CityWide_BusinessModule_Adapter_DemandOptionList demandOptionListAdapter = new CityWide_BusinessModule_Adapter_DemandOptionList(context,demandOptionList, R.layout.citywide_businessmodule_item_demand_option_layout,isRequired,isSingle);
        recyclerView.setAdapter(demandOptionListAdapter);
    }

    @Override
    protected void setListeners() {
        // The activity itself handles every click. tvRightTitleRight comes from the base activity,
        // so setTitleBar must have made it usable before this runs.
        add_file_layout.setOnClickListener(this);
        example_layout.setOnClickListener(this);
        recording_voice.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        confirm_btn.setOnClickListener(this);
        delete_voice.setOnClickListener(this);
        agreement_text.setOnClickListener(this);
        tvRightTitleRight.setOnClickListener(this);
        citywideBusinessActAddDynamic_closeHintTxt.setOnClickListener(this);
        introduce_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter only reports length; it does not enforce the limit. For example, 12
                // typed characters show "12/150", and pasting 200 shows "200/150".
                int size = editable.toString().length();
                introduce_number.setText(size+"/150");
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.add_file_layout){//选择图片
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("picturePaths",picturePaths);
            bundle.putStringArrayList("pictureUrl",pictureUrl);
            // Both current lists are sent so the picker can start from the existing selection.
            // PHOTO_SELECT is used as the request code, and onActivityResult later checks for it
            // as the result code.
            getIntentTool().intent_RouterTo(context,"TeltarexCityWideRoute://TeltarexCityWide/SkillPhotoSelectActivity",bundle,CityWide_BusinessMidule_Act_SkillPhotoSelect_View.PHOTO_SELECT);

        }else if(v.getId() == R.id.example_layout){//范例
            Bundle bundle = new Bundle();
            if(isEditMode){
                // In edit mode the saved skill's subcategory is sent under the "childTypeId" key,
                // because no child type object exists in that mode.
                bundle.putString("childTypeId",skillDetailsData != null ? skillDetailsData.getSkillSubCategory() : null);
            }else{
                bundle.putString("childTypeId",childServiceType.getChildTypeId());
            }
            getIntentTool().intent_RouterTo(context,"TeltarexCityWideRoute://TeltarexCityWide/skillExampleActivity",bundle);
        }else if(v.getId() == R.id.recording_voice){//调起录音框

            // If the directory can't be created, voiceFile stays null and the dialog is still
            // built with it.
            File voiceFile = null;
            try {
                voiceFile = FileUtils.createSDDirs("/Voice");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The dialog is built before permissions are checked, but shown only when both storage
            // and recording permissions are granted. This activity is passed as the audio file
            // listener.
            buttomDialogView=new ButtomDialogView(this, R.layout.dialog_button_layout,  true, true,recording_voice,this,voiceFile);
            permission_projectUtil_interface.onePermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO}, new String[]{"读写SD卡","录音"}, new Permission_ProjectUtil_Implement.PermissionsResultListener() {
                @Override
                public void onResult(boolean isSucc, List<String> failPermissions) {
                    if(isSucc){
                        buttomDialogView.show();
                    }
                }
            },true);
        }else if(v.getId() == R.id.voiceButton){//播放音频
            // Playback asks for the same two permissions as recording, and nothing happens if they
            // are refused.
            permission_projectUtil_interface.onePermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO}, new String[]{"读写SD卡","录音"}, new Permission_ProjectUtil_Implement.PermissionsResultListener() {
                @Override
                public void onResult(boolean isSucc, List<String> failPermissions) {
                    if(isSucc){
                        // MediaPlayerManager's shared isPause flag picks the action. When it is
                        // set, the clip is paused and the animation stops. Otherwise Fname is
                        // played from the start, and the completion callback stops the animation.
                        if(MediaPlayerManager.isPause ){
                            voiceButton.stopAnimation();
                            MediaPlayerManager.pause();
                        }else{
                            voiceButton.showAnimation();
                            MediaPlayerManager.playSound(Fname, new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    voiceButton.stopAnimation();

                                }
                            });
                        }
                    }
                }
            },true);
        }else if(v.getId() == R.id.confirm_btn){//确认
            // The presenter receives the live EditText and CheckBox plus the question list. That
            // list is still null if confirm is pressed before the questions have loaded.
            mPresenter.checkSkill(demandQuestionList,introduce_edit,agreement_checkbox,isEditMode);
        }else if(v.getId() == R.id.citywideBusinessActAddDynamic_closeHintTxt){
            citywideBusinessActAddDynamic_hintTxtLayout.setVisibility(View.GONE);
        }else if(v.getId() == R.id.delete_voice){
            deleteAudioFile();
        }else if(v.getId() == R.id.agreement_text) {//同城用户协议
            // The agreement address is the shared agreement base URL with a fixed suffix appended,
            // opened with a page title.
            projectUtilInterface.urlIntentJudge(context, PublicProject_CommonModule_WeiXinHttpPath.getAGREEMENT() + "DDTTCYHXY", "汇邻同城用户协议");
        }else if(v.getId() == R.id.tvRightTitleRight){//使用帮助
            projectUtilInterface.urlIntentJudge(context, CityWide_CommonModule_WeiXinHttpPath.USE_HELP,"同城 • 使用帮助");
        }
    }

    @Override
    protected void setTitleBar() {
        // The second setCompoundDrawables call replaces the first, so the help icon ends up only
        // on the right, with empty text.
        setActionbarBar("同城 • 技能信息", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, false);
        tvRightTitleRight.setVisibility(View.VISIBLE);
        VectorDrawableCompat vectorDrawableCompat = (VectorDrawableCompat) ViewUtils.getDrawableSvg(context,R.drawable.citywide_commonmodule_drawable_svg_ask, (int) getResources().getDimension(R.dimen.x45), (int) getResources().getDimension(R.dimen.x45));
        tvRightTitleRight.setCompoundDrawables(vectorDrawableCompat, null, vectorDrawableCompat, null);
        tvRightTitleRight.setText("");
        tvRightTitleRight.setCompoundDrawables(null, null, vectorDrawableCompat, null);
    }
    
    @Override
    protected void getData() {

    }

    /**
     * A null list is ignored. Blocks are appended to option_list_parent without clearing it first,
     * so a second call would add a second set. In edit mode skillDetailsData must already be set,
     * which holds because setSkillDetailsData is what requests this list.
     */
    @Override
    public void setPublishQuestionList(List<CityWide_BusinessModule_Bean_DemandQuestion> demandQuestionList) {
        if(demandQuestionList!=null){
            this.demandQuestionList = demandQuestionList;
            if(isEditMode) {
                // Saved answers are matched by ids. For example, if the saved attribute for
                // question q1 lists option o2, then option o2 inside question q1 is marked
                // selected. Ids that don't match are left unchanged, and this must happen before
                // the views are built.
                for (int i = 0; i < skillDetailsData.getAttrList().size(); i++) {
                    String questionId = skillDetailsData.getAttrList().get(i).getQuestionId();
                    for (int j = 0; j < demandQuestionList.size(); j++) {
                        if (questionId.equals(demandQuestionList.get(j).getQuestionId())) {
                            for (int x = 0; x < skillDetailsData.getAttrList().get(i).getDemandOptionList().size(); x++) {
                                String optionId = skillDetailsData.getAttrList().get(i).getDemandOptionList().get(x).getOptionId();
                                for (int y = 0; y < demandQuestionList.get(j).getDemandOptionList().size(); y++) {
                                    if (optionId.equals(demandQuestionList.get(j).getDemandOptionList().get(y).getOptionId())) {
                                        demandQuestionList.get(j).getDemandOptionList().get(y).setSelected(true);
                                    }
                                }
                            }
                        }
                    }

                }
            }
            for(CityWide_BusinessModule_Bean_DemandQuestion demandQuestion : demandQuestionList){
                option_list_parent.addView(addOptionView(demandQuestion));
            }
        }
    }

    /**
     * Forwards everything gathered so far to the service-mode screen. The voice goes under
     * "voiceFname" and is the empty string when no clip was recorded.
     */
    @Override
    public void toNext(String optionIds, String introduce) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("pictureUrl",pictureUrl);
        bundle.putParcelable("childServiceType",childServiceType);
        bundle.putString("optionIds",optionIds);
        bundle.putString("introduce",introduce);
        bundle.putString("voiceFname",Fname);
        getIntentTool().intent_RouterTo(context,"TeltarexCityWideRoute://TeltarexCityWide/editServiceModeActivity",bundle);
    }

    @Override
    public void setSkillDetailsData(CityWide_BusinessModule_Bean_Skill skillDetailsData) {
        // A null response leaves the page unchanged.
        if(skillDetailsData!=null){
            this.skillDetailsData = skillDetailsData;
            introduce_edit.setText(skillDetailsData.getServiceIntroduced());
            if(skillDetailsData.getVoiceIntroduced()!=null && !skillDetailsData.getVoiceIntroduced().isEmpty()){
                // The stored voice name is made absolute with the image service path. Empty or
                // null means the record and hint controls stay visible.
                showAudioFile(CityWide_CommonModule_HttpPath.IMG_SERVICE_PATH+skillDetailsData.getVoiceIntroduced(),skillDetailsData.getVoiceLength());
            }
            childTypeName.setText(skillDetailsData.getSkillName());
            remark.setText(skillDetailsData.getCategoryRemark());
            // Requests the option questions by the saved subcategory. This is where the edit-mode
            // question load starts.
            mPresenter.requestPublishSkillOption(mPresenter.getPublishSkillOption_Params(skillDetailsData.getSkillSubCategory()));

            L.e("aaa","aaa"+skillDetailsData.getSkillImg());
            if(skillDetailsData.getSkillImg()!=null && !skillDetailsData.getSkillImg().isEmpty()){
                // The stored images come as one comma-separated string. For example, "a.jpg,b.jpg"
                // gives two entries, each prefixed with IMG_SERVICE_PATH. An empty string adds no
                // entry.
                String[] result = skillDetailsData.getSkillImg().split(",");
                for (int i = 0; i < result.length; i++) {
                    pictureUrl.add(CityWide_CommonModule_HttpPath.IMG_SERVICE_PATH+result[i]);
                    picturePaths.add(CityWide_CommonModule_HttpPath.IMG_SERVICE_PATH+result[i]);
                }
            }
            // The cover shows the first image. It stays empty when the skill has no images.
            if(pictureUrl.size()>0) {
                CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(pictureUrl.get(0), top_photo);
            }
        }
    }

    @Override
    public void updateSkillInfoSuccess() {
        // A toast confirms the update, and then the page closes.
        ToastUtils.ErrorImageToast(context, "技能修改成功");
        FinishA();
    }

    @Override
    public void setCozyHint(String cozyHint) {
        // The hint is rendered as HTML, so its markup becomes styled text.
        platform_warn.setText(Html.fromHtml(cozyHint));
    }

    @Override
    public void toModifySkills(String optionIds, String introduce) {
        // The update request takes the photo list, voice path and voice length as they stand now.
        // Category and subcategory come from the loaded details.
        mPresenter.requestUpdateSkillInfo(pictureUrl,skillDetailsData.getSkillCategory(),skillDetailsData.getSkillSubCategory(),introduce,Fname,optionIds,skillId,timers);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e("resultCode",resultCode+"");
        // The picker's result replaces both lists. This assumes data is non-null whenever the
        // result code matches.
        if(resultCode == CityWide_BusinessMidule_Act_SkillPhotoSelect_View.PHOTO_SELECT){
            pictureUrl = data.getStringArrayListExtra("pictureUrl");
            picturePaths =data.getStringArrayListExtra("picturePaths");
            if(pictureUrl.size()>0){
                // Entries starting with "http" are remote and go through the image loader. Any
                // other entry is treated as a local file path.
                if(pictureUrl.get(0).startsWith("http")){
                    CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(pictureUrl.get(0),top_photo);
                }else{
                    downloadImage(pictureUrl.get(0));
                }
            }
        }
    }

    /**
     * Despite its name, it performs no download. The string is wrapped as a file URI and the image
     * view decodes it directly.
     */
    public void downloadImage(String url) {
        L.e("aaaa","aaaa"+url);
        Uri uri = Uri.fromFile(new File(url));
        top_photo.setImageURI(uri);
    }

    /**
     * Stores the clip's path and length, then swaps the recording prompt for the playback row. For
     * example, timer "8" shows a label of 8 followed by the seconds mark.
     */
    @Override
    public void showAudioFile(String path,String timer) {
        Fname = path;
        timers = timer;
        voiceButton.setVoiceLengthText(timers+"″");
        voice_hint.setVisibility(View.GONE);
        user_voice.setVisibility(View.VISIBLE);
        recording_voice.setVisibility(View.GONE);
    }

    /**
     * The file at Fname is deleted. The path and length are then reset to empty strings and the
     * record prompt returns, so later submissions carry no voice.
     */
    private void deleteAudioFile() {
        FileUtils.deleteFile(Fname);
        Fname = "";
        timers = "";
        voice_hint.setVisibility(View.VISIBLE);
        user_voice.setVisibility(View.GONE);
        recording_voice.setVisibility(View.VISIBLE);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The check avoids registering twice, which EventBus would reject, since onResume runs on
        // every return to this page.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription lasts from the first onResume until destruction, so events still arrive
        // while the page is in the background.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A publish-success event closes this page, on whatever thread posted the event. The event's
     * contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void userBindSucess(CityWide_BusinessModule_PublicSkillSuccess_EventBus bindSuccessEventBus){
        finish();
    }
}
