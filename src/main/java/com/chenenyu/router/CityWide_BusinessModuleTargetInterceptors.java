package com.chenenyu.router;

import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessMidule_Act_SkillPhotoSelect_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_AddDynamic_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_AdvisoryVideoActivity_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_AlppyArbitrate_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_EditServiceMode_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_IssueActivity_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_OrderPayMode_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_OrderPay_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_PublishDemandActivity_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_PublishDemandSuccessActivity_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_PublishSkillActivity_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_ServiceTypeActivity_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_SkillInReview_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_SkillOrderDetailActivity_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_AppraiseActivity_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_EducationExperienceIntroduceActivity_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_EducationExperienceListActivity_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_MySkill_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_ReimburseActivity_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_SkillAnswersInfoAddActivity_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_SkillAnswersListActivity_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_SkillDetailsActivity_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_SkillEditActivity_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_SkillHonorInfoAddActivity_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_SkillHonorListIntroduceActivity_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_SkillVideoIntroduceActivity_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_WorkExperienceIntroduceActivity_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWidt_BusinessModule_Act_WorkListIntroduceActivity_View;

import java.util.Map;

/**
 * Implements TargetInterceptors, whose handle method is the only contract shown for this class; it
 * has no fields, so one instance can be called again and writes the same entries each time.
 */
public class CityWide_BusinessModuleTargetInterceptors implements TargetInterceptors {
  @Override
  public void handle(Map<Class<?>, String[]> interceptors) {
    // Each put builds its own array, so no two entries share an array instance; changing the
    // contents of one entry's array later leaves the other 27 untouched.
    interceptors.put(CityWide_BusinessMidule_Act_SkillPhotoSelect_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWide_BusinessModule_Act_IssueActivity_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWide_BusinessModule_Act_PublishDemandSuccessActivity_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWidt_BusinessModule_Act_MySkill_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWidt_BusinessModule_Act_SkillAnswersListActivity_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWidt_BusinessModule_Act_EducationExperienceIntroduceActivity_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWidt_BusinessModule_Act_ReimburseActivity_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    // Keys are Class objects, so an entry matches only this exact activity class; a subclass of it
    // is a different key and gets no entry from this line.
    interceptors.put(CityWide_BusinessModule_Act_AddDynamic_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWide_BusinessModule_Act_AdvisoryVideoActivity_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWidt_BusinessModule_Act_AppraiseActivity_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWide_BusinessModule_Act_PublishDemandActivity_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWidt_BusinessModule_Act_WorkListIntroduceActivity_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWidt_BusinessModule_Act_SkillVideoIntroduceActivity_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWidt_BusinessModule_Act_EducationExperienceListActivity_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    // Map.put replaces any existing value for the same key, so a second put for an activity
    // already listed would drop the earlier array rather than merge the names; since the value is
    // a String array, one class can hold several names only within a single array.
    interceptors.put(CityWide_BusinessModule_Act_SkillInReview_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWide_BusinessModule_Act_OrderPayMode_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWide_BusinessModule_Act_SkillOrderDetailActivity_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWidt_BusinessModule_Act_SkillEditActivity_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWidt_BusinessModule_Act_SkillHonorInfoAddActivity_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWidt_BusinessModule_Act_SkillHonorListIntroduceActivity_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWide_BusinessModule_Act_ServiceTypeActivity_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWidt_BusinessModule_Act_SkillAnswersInfoAddActivity_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWide_BusinessModule_Act_AlppyArbitrate_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWidt_BusinessModule_Act_SkillDetailsActivity_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWide_BusinessModule_Act_PublishSkillActivity_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWidt_BusinessModule_Act_WorkExperienceIntroduceActivity_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    interceptors.put(CityWide_BusinessModule_Act_EditServiceMode_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
    // This is the last entry, and every key in the method is distinct, so the order of the puts
    // does not change the value each class ends up with; an activity class not put here gets no
    // interceptor name from this table.
    interceptors.put(CityWide_BusinessModule_Act_OrderPay_View.class, new String[]{"TeltarexCityWideRoute://userInfo"});
  }
}
