/*
 * Adds a new professional question-and-answer for a skill, or edits or deletes an existing one.
 * getBundleValues() takes the skill from "skillBean" and, for editing, the existing entry from
 * "answerInfo". Whether answerInfo is set decides two things: which buttons initMyView() shows,
 * and whether checkContent() asks the presenter to update or create. init() fills the skill header
 * and asks the presenter for the question list, which showQuestionListPop() later reads so the
 * user can pick a question. commitSuccess() closes the page and posts an EventBus change event
 * tagged "answer".
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillAnswersActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_PublicSkillInfoChange_EventBus;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillAnswer;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWidt_BusinessModule_Act_SkillAnswersActivity_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.pop.PopListWin;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述     专业问答添加/编辑页
 */
@Route(
        value = "TeltarexCityWideRoute://TeltarexCityWide/SkillAnswersActivity",
        interceptors = {"TeltarexCityWideRoute://userInfo"}
)
public class CityWidt_BusinessModule_Act_SkillAnswersInfoAddActivity_View
        extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_SkillAnswersActivity_Contract.Presenter, CityWidt_BusinessModule_Act_SkillAnswersActivity_Presenter>
        implements CityWide_BusinessModule_Act_SkillAnswersActivity_Contract.View
{

    /**
     * 技能详情
     */
    CityWide_BusinessModule_Bean_Skill skillDetailsBean;

    /**
     * 技能略缩图
     */
    private ImageView mskillAnswersInfoAddActSkillIcon;
    /**
     * 技能名称
     */
    private TextView mskillAnswersInfoAddActSkillName;

    /**
     * 等级
     */
    private TextView mskillAnswersInfoAddActSkillGrade;

    // Level icon, loaded from the skill's getLevelImg() in setSkillVideoIntroduceDate(). Its view
    // id uses the cityWideBusinessActSkillDetails prefix, unlike the other views here.
    private ImageView skillGradeIcon;
    /**
     * 发布时间
     */
    private TextView mskillAnswersInfoAddActSkillPublishTime;

    /**
     * 问题布局
     */
    private LinearLayout mSkillAnswersInfoAddActIssueLayout;
    /**
     * 问题
     */
    private TextView mskillAnswersInfoAddActIssue;

    /**
     * 答案
     */
    private EditText mskillAnswersInfoAddActAnswer;

    /**
     * 提交
     */
    private CardView mskillAnswersInfoAddActCommit;

    /**
     * 编辑修改布局
     */
    private LinearLayout mSkillAnswersInfoAddActEditLayout;
    /**
     * 删除
     */
    private CardView mSkillAnswersInfoAddActDelete;

    /**
     * 保存修改
     */
    private CardView mSkillAnswersInfoAddActSave;

    /**
     * 问答详情
     */
    private CityWide_BusinessModule_Bean_SkillAnswer answerInfo;

    /**
     * 问题列表的弹出框
     */
    PopListWin popListWin;

    @Override
    protected void initMyView()
    {
        mskillAnswersInfoAddActSkillIcon = (ImageView)findViewById(R.id.skillAnswersInfoAddAct_skillIcon);
        mskillAnswersInfoAddActSkillName = (TextView) findViewById(R.id.skillAnswersInfoAddAct_skillName);
        mskillAnswersInfoAddActSkillGrade = (TextView) findViewById(R.id.skillAnswersInfoAddAct_skillGrade);
        skillGradeIcon = (ImageView)findViewById(R.id.cityWideBusinessActSkillDetails_skillGradeIcon);
        mskillAnswersInfoAddActSkillPublishTime = (TextView) findViewById(R.id.skillAnswersInfoAddAct_skillPublishTime);
        mSkillAnswersInfoAddActIssueLayout = (LinearLayout) findViewById(R.id.skillAnswersInfoAddAct_issue_layout);
        mskillAnswersInfoAddActIssue = (TextView) findViewById(R.id.skillAnswersInfoAddAct_issue);
        mskillAnswersInfoAddActAnswer = (EditText) findViewById(R.id.skillAnswersInfoAddAct_answer);
        mskillAnswersInfoAddActCommit = (CardView)findViewById(R.id.skillAnswersInfoAddAct_commit);
        mSkillAnswersInfoAddActEditLayout = (LinearLayout) findViewById(R.id.skillAnswersInfoAddAct_edit_layout);
        mSkillAnswersInfoAddActDelete = (CardView)findViewById(R.id.skillAnswersInfoAddAct_delete);
        mSkillAnswersInfoAddActSave = (CardView)findViewById(R.id.skillAnswersInfoAddAct_save);

        // answerInfo is read here, so edit mode needs getBundleValues() to have run first.
        // Otherwise the page opens in add mode with the commit card showing.
        if(answerInfo != null)
        {
            mskillAnswersInfoAddActCommit.setVisibility(View.GONE);
            mSkillAnswersInfoAddActEditLayout.setVisibility(View.VISIBLE);
            //设置内容
            mskillAnswersInfoAddActIssue.setText("" + answerInfo.getQuestion());
            mskillAnswersInfoAddActAnswer.setText("" + answerInfo.getAnswer());
        }
        else
        {
            mskillAnswersInfoAddActCommit.setVisibility(View.VISIBLE);
            mSkillAnswersInfoAddActEditLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void getBundleValues(Bundle mBundle)
    {
        super.getBundleValues(mBundle);
        // A null bundle leaves both beans null. That gives add mode and makes init() skip the
        // header and the question-list request.
        if(mBundle != null)
        {
            skillDetailsBean = mBundle.getParcelable("skillBean");
            answerInfo = mBundle.getParcelable("answerInfo");
        }
    }

    @Override
    protected void setContentView()
    {
        setContentView(R.layout.citywide_businessmodule_act_skill_answers_info_add_layout);
    }

    @Override
    protected void init()
    {
        // Without a skill bean the header stays empty and no question list is requested, so the
        // question picker later shows nothing.
        if(skillDetailsBean != null)
        {
            setSkillVideoIntroduceDate();
            // Appending the skill id to "" passes it to the presenter as a String.
            mPresenter.requestQuestionList(skillDetailsBean.getSkillId() + "");
        }
    }

    @Override
    protected void setListeners()
    {
        //提交点击事件
        mskillAnswersInfoAddActCommit.setOnClickListener(this);
        //删除点击事件
        mSkillAnswersInfoAddActDelete.setOnClickListener(this);
        //保存点击事件
        mSkillAnswersInfoAddActSave.setOnClickListener(this);
        //问题列表点击事件
        mSkillAnswersInfoAddActIssueLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // super.onClick() runs first for every view, and then the id chain below handles this
        // page's own buttons.
        super.onClick(v);
        if(v.getId() == R.id.skillAnswersInfoAddAct_commit)
        {
            //提交问题
            checkContent();
        }
        else if(v.getId() == R.id.skillAnswersInfoAddAct_delete)
        {
            //删除
            mPresenter.deleteAnswerIntroduce(answerInfo.getId());
        }
        else if(v.getId() == R.id.skillAnswersInfoAddAct_save)
        {
            //修改
            checkContent();
        }
        else if(v.getId() == R.id.skillAnswersInfoAddAct_issue_layout)
        {
            //问题列表
            showQuestionListPop();
        }
    }

    /**
     * 验证填写内容的合法性
     */
    private void checkContent()
    {
        // The question is checked before the answer, so with both empty only the question prompt
        // appears.
        if(!CheckUtils.checkStringNoNull(mskillAnswersInfoAddActIssue.getText().toString()))
        {
            ToastUtils.RightImageToast(context, "请输入问题");
        }
        else if(!CheckUtils.checkStringNoNull(mskillAnswersInfoAddActAnswer.getText().toString()))
        {
            ToastUtils.RightImageToast(context, "请输入答案");
        }
        else
        {
            String questionStr = mskillAnswersInfoAddActIssue.getText().toString();
            String answerStr = mskillAnswersInfoAddActAnswer.getText().toString();

            // An existing entry is updated by its id. A new entry goes through requestToken with
            // the skill id, question and answer, which starts the create path in the presenter.
            if(answerInfo != null)
            {
                mPresenter.updataAnswerIntroduce(answerInfo.getId() +"", questionStr, answerStr);
            }
            else
            {
                mPresenter.requestToken(skillDetailsBean.getSkillId() + "", questionStr, answerStr);
            }
        }
    }

    // Left with an empty body; nothing on this page reacts to this callback.
    @Override
    public void closeRefresh()
    {

    }

    @Override
    protected void setTitleBar()
    {
        setActionbarBar("同城·专业问答",
                R.color.white,
                R.color.black,
                true, true);
    }


    /**
     * 设置技能的信息
     */
    private void setSkillVideoIntroduceDate()
    {
        //封样图
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillDetailsBean.getCategoryImg(), mskillAnswersInfoAddActSkillIcon);
        //技能名称
        mskillAnswersInfoAddActSkillName.setText(skillDetailsBean.getSkillName());
        //等级
        mskillAnswersInfoAddActSkillGrade.setText(skillDetailsBean.getIntegralGrade());
        //技能等级图标
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillDetailsBean.getLevelImg(), skillGradeIcon);
        //发布时间
        mskillAnswersInfoAddActSkillPublishTime.setText(skillDetailsBean.getAddDate() + "创建");
    }

    @Override
    protected void getData() {

    }

    /**
     * 显示问题列表的列表
     */
    private void showQuestionListPop()
    {
        // The popup is created on first use and reused on later taps.
        if(popListWin == null)
        {
            popListWin = new PopListWin(this);
        }

        // With a null or empty question list the tap does nothing and no popup appears.
        if(mPresenter.getSkillAnswerList() != null && mPresenter.getSkillAnswerList().size() > 0)
        {
            List<String> questionList = new ArrayList<>();

            // Questions are copied in list order, so an index from the popup points to the same
            // position in the presenter's list.
            for(int i = 0;i < mPresenter.getSkillAnswerList().size();i ++)
            {
                questionList.add(mPresenter.getSkillAnswerList().get(i).getQuestion());
            }

            popListWin.setListData(questionList);
            popListWin.show(mSkillAnswersInfoAddActIssueLayout);

            popListWin.setOnSelectClickListener(new PopListWin.OnSelectClickListener() {
                @Override
                public void onSelectClickListener(boolean isfromRight, String childValue, int index)
                {
                    //更新问题内容
                    String questionName = mPresenter.getSkillAnswerList().get(index).getQuestion();

                    mskillAnswersInfoAddActIssue.setText(questionName);
                }
            });
        }
    }

    @Override
    public void commitSuccess(String msg)
    {
        // Prefixing "" turns the message into a String, so a null message shows as "null".
        ToastUtils.RightImageToast(context, "" + msg);
        FinishA();
        // Posted after FinishA(). The event carries true and the tag "answer" for listeners that
        // refresh skill info.
        EventBus.getDefault().post(new CityWide_BusinessModule_PublicSkillInfoChange_EventBus(true, "answer"));
    }
}
