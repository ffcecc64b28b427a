package me.stefan.pickturelib;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.stefan.pickturelib.widget.PickRecyclerView;

/**
 * Settings of a picture grid: columns, the most pictures, whether the camera is offered, the
 * pictures already chosen (the caller's own list, which the grid then shows and changes) and the
 * images of the add cell and of the remove mark. showOn puts them on a PickRecyclerView.
 */
public class Pickture {
    private final Context context;
    private int column = 3;
    private int max = 9;
    private boolean hasCamera = true;
    private List<String> selected = new ArrayList<>();
    private int addImg;
    private int removeImg;

    private Pickture(Context context) {
        this.context = context;
    }

    public static Pickture with(Context context) {
        return new Pickture(context);
    }

    public Pickture column(int column) {
        this.column = column;
        return this;
    }

    public Pickture max(int max) {
        this.max = max;
        return this;
    }

    public Pickture hasCamera(boolean hasCamera) {
        this.hasCamera = hasCamera;
        return this;
    }

    public Pickture selected(List<String> selected) {
        if (selected != null) {
            this.selected = selected;
        }
        return this;
    }

    public Pickture addImg(int addImg) {
        this.addImg = addImg;
        return this;
    }

    public Pickture removeImg(int removeImg) {
        this.removeImg = removeImg;
        return this;
    }

    public int getColumn() {
        return column;
    }

    public int getMax() {
        return max;
    }

    public boolean isHasCamera() {
        return hasCamera;
    }

    public List<String> getSelected() {
        return selected;
    }

    public int getAddImg() {
        return addImg;
    }

    public int getRemoveImg() {
        return removeImg;
    }

    public void showOn(PickRecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, column));
        }
        recyclerView.setup(this);
    }
}
