/*
 * Turns a grid item position and a tap index within that item into an image key of the form
 * "position_index". Only indexes 0 to 8 are kept, and any other index maps to the item's first
 * image.
 */
package me.stefan.pickturelib.utils;

public class Utils {
    /**
     * 根据点击的位置获取到 点击的是第几张图片
     *
     * @param itemPosition 第几块网格
     * @param index        网格里面点的第几个位置
     * @return 应该显示第几张图片
     */
    public static String getNameByPosition(int itemPosition, int index) {
        String name = itemPosition + "_0";//可能因为某些原因发生点击事件的位置不存在一份数据，所以这里给它第一张图片
        // Each case gives the same result as itemPosition + "_" + index, so (3, 4) yields "3_4".
        // An index outside 0..8, such as 9 or -1, matches no case and keeps the "_0" default,
        // giving "3_0".
        switch (index) {
            case 0:
                name = itemPosition + "_0";
                break;
            case 1:
                name = itemPosition + "_1";
                break;
            case 2:
                name = itemPosition + "_2";
                break;
            case 3:
                name = itemPosition + "_3";
                break;
            case 4:
                name = itemPosition + "_4";
                break;
            case 5:
                name = itemPosition + "_5";
                break;
            case 6:
                name = itemPosition + "_6";
                break;
            case 7:
                name = itemPosition + "_7";
                break;
            case 8:
                name = itemPosition + "_8";
                break;
        }
        // Never null, since name is assigned before the switch runs.
        return name;
    }
}
