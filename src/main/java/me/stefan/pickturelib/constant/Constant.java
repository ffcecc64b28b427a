package me.stefan.pickturelib.constant;

/** Keys of the extras the picture viewer (ViewPagerActivity) reads and returns. */
public interface Constant {
    /** ArrayList<String> of the picture paths or addresses */
    String VIEW_PAGER_PATH = "view_pager_path";
    /** index of the picture to open at */
    String VIEW_PAGER_POS = "view_pager_pos";
    /** position of the list row the pictures belong to (for transition names) */
    String START_ITEM_POSITION = "start_item_position";
    /** index of the picture shown when the viewer closed */
    String CURRENT_IAMGE_POSITION = "current_image_position";
}
