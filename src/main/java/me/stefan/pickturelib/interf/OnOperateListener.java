package me.stefan.pickturelib.interf;

/** What the user does on a picture grid (PickRecyclerView). */
public interface OnOperateListener {
    void onItemClicked(String picPath, int position);

    void onItemLongClicked(String picPath, int position);

    /** The remove mark of a picture was tapped; the listener decides and calls remove(path). */
    void onRemoved(String picPath, int position);

    /** The add cell was tapped. */
    void onClickAdd();
}
