package me.stefan.pickturelib.eventBus;

/**
 * Posted by the picture viewer when the user deletes a picture; the first subscriber that
 * handles it marks it received.
 */
public class Pickture_DeleteImageEventBus {
    private String picPath;
    private int position;
    private boolean isReceive;

    public Pickture_DeleteImageEventBus(String picPath, int position) {
        this.picPath = picPath;
        this.position = position;
    }

    public String getPicPath() {
        return picPath;
    }

    public int getPosition() {
        return position;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }
}
