/*
 * Lazily created single shared instance holding the request envelope that is serialised to JSON:
 * an isencrypted flag and a data field carrying either the parameter map or an encrypted string.
 */
package com.teltarex.fightGroup.commonmodule.HttpRequest.RequestBody;

public class FightGroup_PublicProject_CommonModule_RequestBean {
    static  FightGroup_PublicProject_CommonModule_RequestBean mPublicProjectCommonModuleRequestBean;

    /**
     * Creates the instance on the first call; later calls return the same object, whose fields
     * each caller overwrites.
     */
    public static synchronized FightGroup_PublicProject_CommonModule_RequestBean getInstance(){
        if( mPublicProjectCommonModuleRequestBean==null ) {
            synchronized ( FightGroup_PublicProject_CommonModule_RequestBean.class) {
                if( mPublicProjectCommonModuleRequestBean==null ) {
                    mPublicProjectCommonModuleRequestBean=new FightGroup_PublicProject_CommonModule_RequestBean();
                }
            }
        }
        return mPublicProjectCommonModuleRequestBean;
    }

    private  String isencrypted;

    /**
     * Holds either a Map or a Base64 String, so its JSON shape depends on isencrypted.
     */
    private Object data;

    public String getIsencrypted() {
        return isencrypted;
    }

    public void setIsencrypted(String isencrypted) {
        this.isencrypted = isencrypted;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
