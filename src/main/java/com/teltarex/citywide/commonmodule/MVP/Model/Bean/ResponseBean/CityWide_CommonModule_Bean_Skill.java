package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

/**
 * 用户的服务技能（无字段被读取）
 */
public class CityWide_CommonModule_Bean_Skill {
}
