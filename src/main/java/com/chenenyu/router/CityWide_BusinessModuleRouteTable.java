package com.chenenyu.router;

import java.util.Map;

public class CityWide_BusinessModuleRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routes) {
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/SkillPhotoSelectActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessMidule_Act_SkillPhotoSelect_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/addDynamicActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_AddDynamic_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/AdvisoryVideoModeActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_AdvisoryVideoActivity_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/AlppyArbitrateActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_AlppyArbitrate_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/customizedHomeActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_CustomizedHomeActivity_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/DemandInfoActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_DemandInfo_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/editServiceModeActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_EditServiceMode_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/IssueActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_IssueActivity_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/mainActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_MainActivity_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/OneClickReleaseActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_OneClickRelease_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/OrderPayModeActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_OrderPayMode_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/OrderPayActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_OrderPay_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/publishDemandActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_PublishDemandActivity_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/publishDemandSuccessActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_PublishDemandSuccessActivity_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/publishSkillActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_PublishSkillActivity_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/seekActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_SeekActivity_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/serviceTypeActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_ServiceTypeActivity_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/sideTrendsActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_SideTrendsActivity_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/skillExampleActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_SkillExample_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/SkillInReviewActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_SkillInReview_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/skillOrderDetailActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_SkillOrderDetailActivity_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/AppraiseActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_AppraiseActivity_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/skillEducationExperienceIntroduceActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_EducationExperienceIntroduceActivity_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/skillEducationExperienceListActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_EducationExperienceListActivity_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/FeedbackActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_Feedback_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/mySkillActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_MySkill_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/ReimburseActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_ReimburseActivity_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/SkillAnswersActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_SkillAnswersInfoAddActivity_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/SkillAnswersListActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_SkillAnswersListActivity_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/skillDetailsActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_SkillDetailsActivity_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/skillEditActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_SkillEditActivity_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/SkillHonorInfoAddActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_SkillHonorInfoAddActivity_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/SkillHonorInfoListActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_SkillHonorListIntroduceActivity_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/skillVideoIntroduceActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_SkillVideoIntroduceActivity_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/skillWorkExperienceIntroduceActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_WorkExperienceIntroduceActivity_View.class);
        routes.put("TeltarexCityWideRoute://TeltarexCityWide/skillWorkListIntroduceActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_WorkListIntroduceActivity_View.class);
        routes.put("TeltarexPublicProjectRoute://PublicProjectCommonModule/MediaPlayActivity", com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.MediaPlayActivity.class);
    }
}
