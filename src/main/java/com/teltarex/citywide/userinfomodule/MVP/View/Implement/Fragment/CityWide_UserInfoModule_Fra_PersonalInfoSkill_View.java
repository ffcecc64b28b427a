/*
 * Shows one skill from a user's profile: its video, voice introduction, up to three photos, level,
 * service text, education, work, honors, Q&A, a points bar chart, and the three average ratings
 * with the list of evaluations. newInstance stores the skill JSON and a user id in the arguments;
 * getBundleValues reads them back and works out whether the viewer is that user. init then sets up
 * the lists, parses the JSON into skillDetails to fill the views, and asks the presenter for
 * evaluation data. That data comes back through setSkillEvaluateInfos. Clicks start the video
 * player route or play and pause the voice introduction.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment;

import android.Manifest;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtevo.lib.Common_RatingBar;
import com.obtevo.lib.CustomBarCharts;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_Adapter_ServicePicture;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.citywide.commonmodule.CustomView.CityWide_CommonModule_GridSpacingItemDecoration;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpPath;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_Bean_ServicePicture;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_SkillEvaluateInfo;
import com.teltarex.citywide.commonmodule.MVP.View.Implement.Dialog.CityWide_CommonModule_Dialog_PictureBrowser;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_IntentUtil;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_EvaluateList;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseNoToolbarFragment;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_PersonalInfoSkill_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_SkillDetails;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_SkillIntegralInfo;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment.CityWide_UserInfoModule_Fra_PersonalInfoSkill_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.example.administrator.myapplication.MediaPlayerManager;
import com.example.administrator.myapplication.Utils.VoiceButton;
import com.example.permission_library.Permission_ProjectUtil_Implement;
import com.example.permission_library.Permission_ProjectUtil_Interface;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * Fragment view of the personal-info skill contract; it also receives photo taps from the
 * service-picture adapter through onPictureClick.
 */
public class CityWide_UserInfoModule_Fra_PersonalInfoSkill_View extends CityWide_UserInfoModule_BaseNoToolbarFragment<CityWide_UserInfoModule_Fra_PersonalInfoSkill_Contract.Presenter, CityWide_UserInfoModule_Fra_PersonalInfoSkill_Presenter> implements CityWide_UserInfoModule_Fra_PersonalInfoSkill_Contract.View, CityWide_CommonModule_Adapter_ServicePicture.onPictureClickListener {

    private RelativeLayout voiceIntroduced_layout;
    private LinearLayout custombarcharts_layout;
    private RelativeLayout video_play_parent;
    private ImageView video_play_face;
    private TextView photo_more;
    private RecyclerView photo_recyclerview;
    private TextView service_mode;
    private TextView skill_introduction;
    private TextView advantage;
    private Common_RatingBar creditevaluate_workspeed_ratingbar;
    private TextView creditevaluate_workspeed;
    private Common_RatingBar creditevaluate_wordquality_ratingbar;
    private TextView creditevaluate_workquality;
    private Common_RatingBar creditevaluate_wordattribute_ratingbar;
    private TextView creditevaluate_workattribute;
    private EmptyRecyclerView evaluate_recyclerview;
    private LinearLayout video_play_published;
    private LinearLayout video_play_unpublished;
    private TextView publishevideo_btn;
    private VoiceButton voiceButton;
    private RelativeLayout skill_level;
    private TextView level_name;
    private ImageView level_img;
    private RecyclerView education_recyclerview;
    private RecyclerView work_recyclerview;
    private RecyclerView honor_recyclerview;
    private RecyclerView question_recyclerview;
    private TextView integral_text;
    private LinearLayout education_layout;
    private View education_line;
    private LinearLayout work_layout;
    private View work_line;
    private LinearLayout honor_layout;
    private View honor_line;
    private LinearLayout question_layout;
    private View question_line;

    /**
     * True only when mid equals the logged-in user's id; it decides whether the "publish video"
     * placeholder is shown when the skill has no video.
     */
    private boolean isOneself;//是否为自己
    /**
     * Raw skill JSON from the arguments; initViewData parses it, and nothing is filled in when it
     * is null.
     */
    private String jsonSkill;
    private String mid;//用户id
    /**
     * Parsed once from jsonSkill in initViewData. It stays null when there is no JSON, and then
     * init makes no evaluation request.
     */
    private CityWide_UserInfoModule_Bean_SkillDetails skillDetails;
    /**
     * Created on the first photo fill and then reused with replaceAll, so the RecyclerView keeps
     * the same adapter instance.
     */
    private CityWide_CommonModule_Adapter_ServicePicture cityWideCommonModuleAdapterServicePicture;
    /**
     * Built on the first evaluation result and refreshed with replaceAll after that.
     */
    private CityWide_UserInfoModule_Adapter_EvaluateList cityWide_userInfoModule_adapter_evaluateList;
    /**
     * URL or path of the first video and its cover photo, taken from the first entry of the video
     * list and passed to the media player route on click.
     */
    private String video;
    private String prePhoto;

    /**
     * Factory that puts both values into the arguments Bundle under the keys "jsonSkill" and
     * "mid"; getBundleValues reads the same keys, so the two must change together.
     */
    public static CityWide_UserInfoModule_Fra_PersonalInfoSkill_View newInstance(String jsonSkill, String mid) {
        CityWide_UserInfoModule_Fra_PersonalInfoSkill_View _Fra_PersonalInfoSkill_View = new CityWide_UserInfoModule_Fra_PersonalInfoSkill_View();
        Bundle _Bundle = new Bundle();
        _Bundle.putString("jsonSkill", jsonSkill);
        _Bundle.putString("mid", mid);
        _Fra_PersonalInfoSkill_View.setArguments(_Bundle);
        return _Fra_PersonalInfoSkill_View;
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            jsonSkill = mBundle.getString("jsonSkill");
            mid = mBundle.getString("mid");
            // False when mid is null; otherwise it compares mid with the user id held by the
            // application object.
            isOneself = mid != null && mid.equals(mCommonApplication.getUseInfoVo().getUserId());
        }
    }

    /**
     * Looks up every child view from public_view. The other methods use these fields without null
     * checks, so they must run after this lookup.
     */
    @Override
    protected void initMyView() {
        custombarcharts_layout = (LinearLayout) public_view.findViewById(R.id.custombarcharts_layout);
        video_play_parent = (RelativeLayout) public_view.findViewById(R.id.video_play_parent);
        video_play_face = (ImageView) public_view.findViewById(R.id.video_play_face);
        photo_more = (TextView) public_view.findViewById(R.id.photo_more);
        photo_recyclerview = (RecyclerView) public_view.findViewById(R.id.photo_recyclerview);
        service_mode = (TextView) public_view.findViewById(R.id.service_mode);
        skill_introduction = (TextView) public_view.findViewById(R.id.skill_introduction);
        advantage = (TextView) public_view.findViewById(R.id.advantage);
        creditevaluate_workspeed = (TextView) public_view.findViewById(R.id.creditevaluate_workspeed);
        creditevaluate_workspeed_ratingbar = (Common_RatingBar) public_view.findViewById(R.id.creditevaluate_workspeed_ratingbar);
        creditevaluate_workquality = (TextView) public_view.findViewById(R.id.creditevaluate_workquality);
        creditevaluate_wordquality_ratingbar = (Common_RatingBar) public_view.findViewById(R.id.creditevaluate_wordquality_ratingbar);
        creditevaluate_workattribute = (TextView) public_view.findViewById(R.id.creditevaluate_workattribute);
        creditevaluate_wordattribute_ratingbar = (Common_RatingBar) public_view.findViewById(R.id.creditevaluate_wordattribute_ratingbar);
        evaluate_recyclerview = (EmptyRecyclerView) public_view.findViewById(R.id.evaluate_recyclerview);
        video_play_published = (LinearLayout) public_view.findViewById(R.id.video_play_published);
        video_play_unpublished = (LinearLayout) public_view.findViewById(R.id.video_play_unpublished);
        publishevideo_btn = (TextView) public_view.findViewById(R.id.publishevideo_btn);
        voiceButton = (VoiceButton) public_view.findViewById(R.id.voiceButton);
        skill_level = (RelativeLayout) public_view.findViewById(R.id.skill_level);
        level_name = (TextView) public_view.findViewById(R.id.level_name);
        level_img = (ImageView) public_view.findViewById(R.id.level_img);
        education_recyclerview = (RecyclerView) public_view.findViewById(R.id.education_recyclerview);
        work_recyclerview = (RecyclerView) public_view.findViewById(R.id.work_recyclerview);
        honor_recyclerview = (RecyclerView) public_view.findViewById(R.id.honor_recyclerview);
        question_recyclerview = (RecyclerView) public_view.findViewById(R.id.question_recyclerview);
        integral_text = (TextView) public_view.findViewById(R.id.integral_text);
        education_layout = (LinearLayout) public_view.findViewById(R.id.education_layout);
        education_line = public_view.findViewById(R.id.education_line);
        work_layout = (LinearLayout) public_view.findViewById(R.id.work_layout);
        work_line = public_view.findViewById(R.id.work_line);
        honor_layout = (LinearLayout) public_view.findViewById(R.id.honor_layout);
        honor_line = public_view.findViewById(R.id.honor_line);
        question_layout = (LinearLayout) public_view.findViewById(R.id.question_layout);
        question_line = public_view.findViewById(R.id.question_line);
        voiceIntroduced_layout = (RelativeLayout) public_view.findViewById(R.id.voiceIntroduced_layout);
    }

    /**
     * Inflates the skill layout with no parent; the base class receives the returned view.
     */
    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.citywide_userinfo_fra_personal_info_skill_layout, null);
    }

    /**
     * Permission helper, created lazily in init and used only when the voice button is tapped.
     */
    private Permission_ProjectUtil_Interface permission_projectUtil_interface;

    /**
     * Needs the views from initMyView and the fields from getBundleValues. Layout managers are set
     * before initViewData attaches adapters, and the evaluation request is sent only after
     * skillDetails has been parsed.
     */
    @Override
    protected void init() {
        if (permission_projectUtil_interface == null) {
            permission_projectUtil_interface = new Permission_ProjectUtil_Implement();
        }
        initRecyclerView();
        initViewData();
        // The request needs the skill id, so with no skill JSON no evaluation data is asked for.
        if (skillDetails != null) {
            mPresenter.requestSkillEvaluateInfo(mid, skillDetails.getSkillId());
        }
    }

    /**
     * Gives each list its layout manager; the adapters are attached later in initViewData and
     * setSkillEvaluateInfos.
     */
    private void initRecyclerView() {
        // Photos use a three-column grid with x20 spacing between cells, matching the
        // three-picture cap in initViewData.
        photo_recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        photo_recyclerview.addItemDecoration(new CityWide_CommonModule_GridSpacingItemDecoration(3, (int) getContext().getResources().getDimension(R.dimen.x20), false));

        // Nested scrolling is turned off for the evaluation list only, so it does not scroll on
        // its own inside its parent.
        evaluate_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        evaluate_recyclerview.setNestedScrollingEnabled(false);

        education_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        work_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        honor_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        question_recyclerview.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * All three views send clicks to this fragment's onClick.
     */
    @Override
    protected void setListeners() {
        video_play_parent.setOnClickListener(this);
        photo_more.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
    }

    /**
     * Sends each click to the base class first, then chooses the action by view id.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.video_play_parent) {
            //播放视频
            String videoUrl = video;
            // Any value that already contains "http" is used as it is. A bare path is prefixed
            // with the image server path: for example, "v/a.mp4" becomes IMG_SERVICE_PATH +
            // "v/a.mp4".
            if (!videoUrl.contains("http") && !videoUrl.contains("https")) {
                videoUrl = CityWide_CommonModule_HttpPath.IMG_SERVICE_PATH + video;
            }
            Bundle b = new Bundle();
            b.putString("url", videoUrl);
            b.putString("title", "");
            b.putString("coverImage", prePhoto);
            // Opens the media player screen through the router, passing the URL, an empty title
            // and the cover image in the Bundle.
            CityWide_CommonModule_IntentUtil.getInstance().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/MediaPlayActivity", b);
        } else if (v.getId() == R.id.photo_more) {
            //图册更多

        } else if (v.getId() == R.id.voiceButton) {
            //播放语音介绍
            permission_projectUtil_interface.onePermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, new String[]{"读写SD卡", "录音"}, new Permission_ProjectUtil_Implement.PermissionsResultListener() {
                // Runs after the storage and recording permission request; nothing happens when
                // isSucc is false.
                @Override
                public void onResult(boolean isSucc, List<String> failPermissions) {
                    if (isSucc) {
                        // A set MediaPlayerManager.isPause flag makes this tap stop the button
                        // animation and pause the player instead of starting playback.
                        if (MediaPlayerManager.isPause) {
                            voiceButton.stopAnimation();
                            MediaPlayerManager.pause();
                            return;
                        }
                        // The animation starts before playback and is stopped by the completion
                        // callback, so the button stays animated for as long as the clip plays.
                        voiceButton.showAnimation();
                        MediaPlayerManager.playSound(skillDetails.getVoiceIntroduced(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                // 播放结束通过这个回调关闭动画
                                voiceButton.stopAnimation();
                            }
                        });
                    }
                }
            }, true);
        }
    }

    /**
     * Fills every section from skillDetails. Each optional section is shown only when its data is
     * present and non-empty; otherwise its layout and divider line are set to GONE.
     */
    private void initViewData() {
        if (jsonSkill != null) {
            skillDetails = JSONObject.parseObject(jsonSkill, CityWide_UserInfoModule_Bean_SkillDetails.class);
            // Only the first video is used, for both the cover image and the playback URL.
            if (skillDetails.getVideoList() != null && skillDetails.getVideoList().size() > 0) {
                video_play_published.setVisibility(View.VISIBLE);
                video_play_unpublished.setVisibility(View.GONE);
                CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillDetails.getVideoList().get(0).getPrePhoto(), video_play_face);
                video = skillDetails.getVideoList().get(0).getVideo();
                prePhoto = skillDetails.getVideoList().get(0).getPrePhoto();
            } else {
                // With no video, the "unpublished" placeholder appears only when the viewer owns
                // the profile, so other users see neither block.
                video_play_published.setVisibility(View.GONE);
                if (isOneself) {
                    video_play_unpublished.setVisibility(View.VISIBLE);
                } else {
                    video_play_unpublished.setVisibility(View.GONE);
                }
            }


            //语音介绍
            if (skillDetails.getVoiceIntroduced() != null && !skillDetails.getVoiceIntroduced().isEmpty()) {
                // The length label is the voice length followed by a double-prime mark, for
                // example 15 becomes 15″.
                voiceIntroduced_layout.setVisibility(View.VISIBLE);
                voiceButton.setVoiceLengthText(skillDetails.getVoiceLength() + "″");
            } else {
                voiceIntroduced_layout.setVisibility(View.GONE);
            }


            // Skill images come as one comma-separated string, and each part becomes a picture of
            // type "1".
            if (skillDetails.getSkillImg() != null && !skillDetails.getSkillImg().isEmpty()) {
                String[] imgStrArray = skillDetails.getSkillImg().split(",");
                List<CityWide_CommonModule_Bean_ServicePicture> servicePictureList = new ArrayList<>();
                // At most three pictures are shown. For "a,b,c,d" the loop stops at i = 2, giving
                // a, b and c. For "a" it gives one picture.
                for (int i = 0; i < (imgStrArray.length < 3 ? imgStrArray.length : 3); i++) {
                    CityWide_CommonModule_Bean_ServicePicture servicePicture = new CityWide_CommonModule_Bean_ServicePicture();
                    servicePicture.setType("1");
                    servicePicture.setPicurl(imgStrArray[i]);
                    servicePictureList.add(servicePicture);
                }

                // The adapter registers this fragment as its picture-click listener, which is why
                // onPictureClick receives photo taps.
                if (cityWideCommonModuleAdapterServicePicture == null) {
                    cityWideCommonModuleAdapterServicePicture = new CityWide_CommonModule_Adapter_ServicePicture(context, servicePictureList, R.layout.citywide_commonmodule_item_picture_layout, this);
                    photo_recyclerview.setAdapter(cityWideCommonModuleAdapterServicePicture);
                } else {
                    cityWideCommonModuleAdapterServicePicture.replaceAll(servicePictureList);
                }
            }

            // Level name and level image are set even when they are null; no visibility check is
            // made.
            level_name.setText(skillDetails.getIntegralGrade());
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillDetails.getLevelImg(), level_img);

            service_mode.setText(skillDetails.getServiceMode());
            skill_introduction.setText(skillDetails.getServiceIntroduced());

            // The education, work, honor and question sections follow the same pattern, and each
            // one attaches a new adapter whenever its list is non-empty.
            if (skillDetails.getEducationList() != null && skillDetails.getEducationList().size() > 0) {
                education_layout.setVisibility(View.VISIBLE);
                education_line.setVisibility(View.VISIBLE);
                // Each row shows the school name and a range written as start " 至 " end, for
                // example "2010 至 2014".
                education_recyclerview.setAdapter(new CityWide_CommonModule_BasicAdapter<CityWide_UserInfoModule_Bean_SkillDetails.CityWide_UserInfoModule_Bean_SkillDetails_Education>(getContext(), skillDetails.getEducationList(), R.layout.citywide_userinfo_item_skill_education) {
                    @Override
                    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserInfoModule_Bean_SkillDetails.CityWide_UserInfoModule_Bean_SkillDetails_Education item) {
                        holder.setText(R.id.educational_experience, item.getSchoolName());
                        String time = item.getStartDate() + " 至 " + item.getEndDate();
                        holder.setText(R.id.educational_experience_time, time);
                    }
                });
            } else {
                education_layout.setVisibility(View.GONE);
                education_line.setVisibility(View.GONE);
            }

            if (skillDetails.getWorkList() != null && skillDetails.getWorkList().size() > 0) {
                work_layout.setVisibility(View.VISIBLE);
                work_line.setVisibility(View.VISIBLE);
                // Work entries reuse the education row layout and its view ids, putting the
                // workplace and the entry and quit dates into the same two text fields.
                work_recyclerview.setAdapter(new CityWide_CommonModule_BasicAdapter<CityWide_UserInfoModule_Bean_SkillDetails.CityWide_UserInfoModule_Bean_SkillDetails_Work>(getContext(), skillDetails.getWorkList(), R.layout.citywide_userinfo_item_skill_education) {
                    @Override
                    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserInfoModule_Bean_SkillDetails.CityWide_UserInfoModule_Bean_SkillDetails_Work item) {
                        holder.setText(R.id.educational_experience, item.getWorkplace());
                        String time = item.getEntryDate() + " 至 " + item.getQuitDate();
                        holder.setText(R.id.educational_experience_time, time);
                    }
                });
            } else {
                work_layout.setVisibility(View.GONE);
                work_line.setVisibility(View.GONE);
            }

            if (skillDetails.getHonorList() != null && skillDetails.getHonorList().size() > 0) {
                honor_layout.setVisibility(View.VISIBLE);
                honor_line.setVisibility(View.VISIBLE);
                honor_recyclerview.setAdapter(new CityWide_CommonModule_BasicAdapter<CityWide_UserInfoModule_Bean_SkillDetails.CityWide_UserInfoModule_Bean_SkillDetails_HonorName>(getContext(), skillDetails.getHonorList(), R.layout.citywide_userinfo_item_skill_honor) {
                    @Override
                    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserInfoModule_Bean_SkillDetails.CityWide_UserInfoModule_Bean_SkillDetails_HonorName item) {
                        holder.setText(R.id.content, item.getHonorName());
                    }
                });
            } else {
                honor_layout.setVisibility(View.GONE);
                honor_line.setVisibility(View.GONE);
            }

            if (skillDetails.getProblemList() != null && skillDetails.getProblemList().size() > 0) {
                question_layout.setVisibility(View.VISIBLE);
                question_line.setVisibility(View.VISIBLE);
                // Each row binds the question and its answer into separate text views.
                question_recyclerview.setAdapter(new CityWide_CommonModule_BasicAdapter<CityWide_UserInfoModule_Bean_SkillDetails.CityWide_UserInfoModule_Bean_SkillDetails_Problem>(getContext(), skillDetails.getProblemList(), R.layout.citywide_userinfo_item_skill_problem) {
                    @Override
                    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserInfoModule_Bean_SkillDetails.CityWide_UserInfoModule_Bean_SkillDetails_Problem item) {
                        holder.setText(R.id.question, item.getQuestion());
                        holder.setText(R.id.answer, item.getAnswer());
                    }
                });
            } else {
                question_layout.setVisibility(View.GONE);
                question_line.setVisibility(View.GONE);
            }


            // The integral info is itself a JSON string. Its "skill" key holds an array, and only
            // the first element of that array is charted.
            if (Textutils.checkStringNoNull(skillDetails.getIntegralInfo())) {
                //积分信息
                List<CityWide_UserinfoModule_Bean_SkillIntegralInfo> skillIntegralInfoList = JSONArray.parseArray(JSONObject.parseObject(skillDetails.getIntegralInfo()).getString("skill"), CityWide_UserinfoModule_Bean_SkillIntegralInfo.class);
                // An empty or missing "skill" array leaves the points text and the chart
                // untouched.
                if (skillIntegralInfoList != null && skillIntegralInfoList.size() > 0) {
                    initBarChart1(skillIntegralInfoList.get(0));
                }
            }

            // The publish-video button gets a gradient drawable with an x33 dimension and a red
            // fill, applied whether or not the button is visible.
            publishevideo_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x33), 0, 0, Color.parseColor("#ff4e4a")));
        }
    }

    /**
     * Sets the points label and draws a bar chart of the statistics. The chart is skipped when
     * that list is null or empty.
     */
    private void initBarChart1(CityWide_UserinfoModule_Bean_SkillIntegralInfo skillIntegralInfo) {
        integral_text.setText("积分：" + skillIntegralInfo.getIntegral());

        List<CityWide_UserinfoModule_Bean_SkillIntegralInfo.SintegralInfo> sintegralInfoList = skillIntegralInfo.getStatisticsList();
        if (sintegralInfoList != null && sintegralInfoList.size() > 0) {
            // The labels and values are parallel arrays, with index i holding one statistic. For
            // example, entries (A, 5) and (B, 8) give xLabel {A, B} and data1 {5, 8}.
            String[] xLabel = new String[sintegralInfoList.size()];
            int[] data1 = new int[sintegralInfoList.size()];

            for (int i = 0; i < sintegralInfoList.size(); i++) {
                xLabel[i] = sintegralInfoList.get(i).getStatisticsName();
                data1[i] = sintegralInfoList.get(i).getSintegral();
            }
            // The chart view is added to custombarcharts_layout with addView, after any views
            // already in that layout.
            custombarcharts_layout.addView(new CustomBarCharts(context, xLabel, data1));
        }
    }

    /**
     * Opens the picture browser dialog at the tapped index, using the URL list passed in by the
     * adapter.
     */
    @Override
    public void onPictureClick(ArrayList<String> picurls, int currentPageNumber) {
        CityWide_CommonModule_Dialog_PictureBrowser.getInstance(false, picurls, currentPageNumber).show(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * Callback from the contract's View interface. It fills the three average scores, each shown
     * as a rounded green-background label next to a rating bar, and then the evaluation list.
     */
    @Override
    public void setSkillEvaluateInfos(CityWide_CommonModule_SkillEvaluateInfo skillEvaluateInfo) {
        creditevaluate_workspeed.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x50), 0, 0, Color.parseColor("#d3efd0")));
        // The label shows the raw average through string concatenation, and the same value sets
        // the stars; the bar is then made unclickable so it only displays the score.
        creditevaluate_workspeed.setText(skillEvaluateInfo.getWorkAbilityAvg() + "");
        creditevaluate_workspeed_ratingbar.setStar(skillEvaluateInfo.getWorkAbilityAvg());
        creditevaluate_workspeed_ratingbar.setClickable(false);

        creditevaluate_workquality.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x50), 0, 0, Color.parseColor("#d3efd0")));
        creditevaluate_workquality.setText(skillEvaluateInfo.getWorkAccuracyAvg() + "");
        creditevaluate_wordquality_ratingbar.setStar(skillEvaluateInfo.getWorkAccuracyAvg());
        creditevaluate_wordquality_ratingbar.setClickable(false);

        creditevaluate_workattribute.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x50), 0, 0, Color.parseColor("#d3efd0")));
        creditevaluate_workattribute.setText(skillEvaluateInfo.getWorkAttitudeAvg() + "");
        creditevaluate_wordattribute_ratingbar.setStar(skillEvaluateInfo.getWorkAttitudeAvg());
        creditevaluate_wordattribute_ratingbar.setClickable(false);

        // The first call creates and attaches the adapter, and later calls replace its items in
        // place.
        if (cityWide_userInfoModule_adapter_evaluateList == null) {
            cityWide_userInfoModule_adapter_evaluateList = new CityWide_UserInfoModule_Adapter_EvaluateList(context, skillEvaluateInfo.getList(), R.layout.citywide_userinfo_item_evaluate_list_layout);
            evaluate_recyclerview.setAdapter(cityWide_userInfoModule_adapter_evaluateList);
        } else {
            cityWide_userInfoModule_adapter_evaluateList.replaceAll(skillEvaluateInfo.getList());
        }
    }
}
