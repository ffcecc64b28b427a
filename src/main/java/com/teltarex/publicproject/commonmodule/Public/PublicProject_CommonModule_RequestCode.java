/*
 * Request codes for the fuel activity screens; they are distinct hex values, 0x0101 (257), 0x0102
 * (258) and 0x0103 (259), so results can be told apart.
 */
package com.teltarex.publicproject.commonmodule.Public;

public abstract class PublicProject_CommonModule_RequestCode {

    /************
     * 加油活动
     ************/
    public static int REQUEST_CODE_SELECT_OILCARD = 0X0101;//选择加油券
    public static int REQUEST_CODE_SELECT_OILCARD_ADDCARD = 0X0102;//添加加油券
    public static int REQUEST_CODE_TO_ACCOUNT_RECHARGE = 0X0103;//余额账户充值


}
