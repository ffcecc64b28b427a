/*
 * Draws the grid from the paths list. The item count is the number of pictures plus one add cell
 * while fewer than max are chosen. Taps on cells and remove marks are handed to the listener,
 * which decides what to do. add, remove and bind change or replace the shared list and then
 * refresh the whole grid. A change made to the list from outside shows only after a later call
 * that refreshes the adapter.
 */
package me.stefan.pickturelib.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.stefan.pickturelib.Pickture;
import me.stefan.pickturelib.interf.OnOperateListener;

/**
 * Grid of chosen pictures, square cells, followed by an add cell while fewer than the maximum
 * are chosen. With the delete marks shown (showDeleteSqrl) each picture carries a remove mark;
 * taps go to the OnOperateListener. The grid shows the list it was bound to (the caller's list)
 * and remove(path) takes the path out of that list.
 */
public class PickRecyclerView extends RecyclerView {
    /**
     * The same list object that setup or bind received, not a copy; add and remove change the
     * caller's list.
     */
    private List<String> paths = new ArrayList<>();
    /**
     * Caps both add and the number of cells shown.
     */
    private int max = 9;
    /**
     * A value of 0 means the platform's ic_input_add is shown.
     */
    private int addImg;
    /**
     * A value of 0 means the platform's ic_delete is shown.
     */
    private int removeImg;
    private boolean showDelete = true;
    private OnOperateListener onOperateListener;
    /**
     * One adapter, shared by setup and bind.
     */
    private final PickAdapter adapter = new PickAdapter();

    public PickRecyclerView(Context context) {
        this(context, null);
    }

    public PickRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The grid does not join nested scrolling with a scrolling parent.
        setNestedScrollingEnabled(false);
    }

    /** Takes the settings of a Pickture (see Pickture.showOn). */
    public void setup(Pickture pickture) {
        this.max = pickture.getMax();
        this.addImg = pickture.getAddImg();
        this.removeImg = pickture.getRemoveImg();
        this.paths = pickture.getSelected();
        // Only used when no layout manager exists yet; Pickture.showOn sets one first, so the
        // column count here matters only when setup is called directly.
        if (getLayoutManager() == null) {
            setLayoutManager(new GridLayoutManager(getContext(), pickture.getColumn()));
        }
        setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void setOnOperateListener(OnOperateListener onOperateListener) {
        this.onOperateListener = onOperateListener;
    }

    /** Shows this list (kept, not copied). */
    public void bind(List<String> paths) {
        // For null, a new empty list is used, so later adds no longer reach any list the caller
        // holds.
        this.paths = paths == null ? new ArrayList<String>() : paths;
        // setAdapter is called only when this adapter is not already set.
        if (getAdapter() != adapter) {
            setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    public void add(String path) {
        // A null path is ignored, and so is an add when the list is full: with max 9 and 9 paths,
        // nothing changes.
        if (path != null && paths.size() < max) {
            paths.add(path);
            adapter.notifyDataSetChanged();
        }
    }

    public void remove(String path) {
        // Removes the first equal entry only; an absent path changes nothing and causes no
        // refresh.
        if (paths.remove(path)) {
            adapter.notifyDataSetChanged();
        }
    }

    public List<String> getPaths() {
        return paths;
    }

    public void showDeleteSqrl() {
        showDelete = true;
        adapter.notifyDataSetChanged();
    }

    public void hideDeleteSqrl() {
        showDelete = false;
        adapter.notifyDataSetChanged();
    }

    /** Square cell: as tall as the grid gives it width. */
    private static class SquareFrame extends FrameLayout {
        SquareFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passes the width spec as the height spec, so a cell 360 px wide is measured 360 px
            // tall.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private static class Holder extends ViewHolder {
        final ImageView image;
        final ImageView removeMark;

        Holder(SquareFrame frame, ImageView image, ImageView removeMark) {
            super(frame);
            this.image = image;
            this.removeMark = removeMark;
        }
    }

    private class PickAdapter extends Adapter<Holder> {
        private static final int TYPE_PICTURE = 0;
        private static final int TYPE_ADD = 1;

        @Override
        public int getItemViewType(int position) {
            // Every position past the last picture is the add cell.
            return position < paths.size() ? TYPE_PICTURE : TYPE_ADD;
        }

        @Override
        public int getItemCount() {
            // With max 9: 4 pictures give 5 cells, the last being the add cell; 9 give 9 cells and
            // no add cell; 12, after the list has grown outside, give 9, and the extra pictures
            // are not shown.
            return paths.size() < max ? paths.size() + 1 : Math.min(paths.size(), max);
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // 4 dp of padding around each cell.
            int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
            SquareFrame frame = new SquareFrame(context);
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frame.setPadding(pad, pad, pad, pad);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.parseColor("#f2f2f2"));
            frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView removeMark = new ImageView(context);
            // The remove mark is 22 dp square, in the top-right corner.
            int size = (int) (22 * context.getResources().getDisplayMetrics().density);
            frame.addView(removeMark, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
            return new Holder(frame, image, removeMark);
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            if (getItemViewType(position) == TYPE_ADD) {
                holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                if (addImg != 0) {
                    holder.image.setImageResource(addImg);
                } else {
                    holder.image.setImageResource(android.R.drawable.ic_input_add);
                }
                holder.removeMark.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onOperateListener != null) {
                            onOperateListener.onClickAdd();
                        }
                    }
                });
                // Clears any long-click listener set on this view by an earlier bind.
                holder.itemView.setOnLongClickListener(null);
                return;
            }
            final String path = paths.get(position);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(path).into(holder.image);
            holder.removeMark.setVisibility(showDelete ? View.VISIBLE : View.GONE);
            if (removeImg != 0) {
                holder.removeMark.setImageResource(removeImg);
            } else {
                holder.removeMark.setImageResource(android.R.drawable.ic_delete);
            }
            holder.removeMark.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than at bind time, because after a
                    // refresh the bound position can be stale; NO_POSITION while an update is
                    // pending means the tap is ignored.
                    int pos = holder.getAdapterPosition();
                    if (onOperateListener != null && pos != NO_POSITION) {
                        onOperateListener.onRemoved(path, pos);
                    }
                }
            });
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (onOperateListener != null && pos != NO_POSITION) {
                        onOperateListener.onItemClicked(path, pos);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (onOperateListener != null && pos != NO_POSITION) {
                        onOperateListener.onItemLongClicked(path, pos);
                    }
                    // Consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }
}
