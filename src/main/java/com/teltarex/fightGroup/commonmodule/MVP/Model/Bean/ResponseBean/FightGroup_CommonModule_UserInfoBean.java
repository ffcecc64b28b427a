package com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean;

import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserInfoBean;

//分组（拼团）用户信息Bean
public class FightGroup_CommonModule_UserInfoBean extends PublicProject_CommonModule_UserInfoBean {


}
