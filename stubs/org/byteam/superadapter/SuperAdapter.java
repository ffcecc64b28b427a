/*
 * Small working replacement for superadapter's SuperAdapter: one adapter that serves a
 * RecyclerView (it is a RecyclerView.Adapter) and a ListView / GridView / Spinner (it is a
 * ListAdapter and SpinnerAdapter). Subclasses give the row layout (one layout id, or an
 * IMulItemViewType for several) and fill a row in onBind(holder, viewType, layoutPosition, item).
 * It keeps the data list, whose changes (add, addAll, remove, replaceAll, clear, ...) refresh the
 * attached list, and it sends row clicks to the OnItemClickListener.
 */
package org.byteam.superadapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> implements ListAdapter, SpinnerAdapter {

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected IMulItemViewType<T> mMulItemViewType;
    protected List<T> mData;

    private OnItemClickListener<T> mOnItemClickListener;
    private OnItemLongClickListener<T> mOnItemLongClickListener;

    /** ListView observers; RecyclerView observers are kept by RecyclerView.Adapter itself. */
    private final DataSetObservable mDataSetObservable = new DataSetObservable();
    private RecyclerView.AdapterDataObserver mBridge;

    /** view type -> dense index 0..n-1 (ListView needs dense types) and back. */
    private final SparseIntArray mTypeToIndex = new SparseIntArray();
    private final SparseIntArray mIndexToType = new SparseIntArray();

    public SuperAdapter(Context context, List<T> items, int layoutResId) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mData = keep(items);
        mLayoutResId = layoutResId;
        mMulItemViewType = null;
    }

    public SuperAdapter(Context context, List<T> items, IMulItemViewType<T> mulItemViewType) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mData = keep(items);
        mMulItemViewType = mulItemViewType == null ? offerMultiItemViewType() : mulItemViewType;
    }

    /**
     * The caller's list itself when it can grow (so rows the caller adds to it show after a
     * notify), else a growable copy.
     */
    private static <T> List<T> keep(List<T> items) {
        if (items == null) {
            return new ArrayList<T>();
        }
        if (items instanceof ArrayList || items instanceof LinkedList || items instanceof Vector) {
            return items;
        }
        return new ArrayList<T>(items);
    }

    /** Subclasses with several row layouts that pass no IMulItemViewType answer theirs here. */
    protected IMulItemViewType<T> offerMultiItemViewType() {
        return null;
    }

    /** Fills one row. */
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item) {
    }

    /**
     * Makes (convertView == null) or reuses the holder of a row. The default inflates the layout
     * of the view type and keeps the holder as the row view's tag.
     */
    @CallSuper
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder holder;
        if (convertView == null) {
            int layout = mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType);
            View view = mLayoutInflater.inflate(layout, parent, false);
            holder = new SuperViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (SuperViewHolder) convertView.getTag();
        }
        return holder;
    }

    // ------------------------------------------------------------------ data

    public Context getContext() {
        return mContext;
    }

    public List<T> getData() {
        return mData;
    }

    public List<T> getList() {
        return mData;
    }

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public T getItem(int position) {
        if (mData == null || position < 0 || position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    /** The position (ListView rows have no stable ids). */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    public boolean contains(T item) {
        return mData.contains(item);
    }

    public void add(T item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
        notifyListChanged();
    }

    public void insert(int index, T item) {
        mData.add(index, item);
        notifyItemInserted(index);
        notifyListChanged();
    }

    public void add(int index, T item) {
        insert(index, item);
    }

    public void addAll(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(items);
        notifyItemRangeInserted(start, items.size());
        notifyListChanged();
    }

    public void addAll(int index, List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        mData.addAll(index, items);
        notifyItemRangeInserted(index, items.size());
        notifyListChanged();
    }

    public void set(T oldItem, T newItem) {
        set(mData.indexOf(oldItem), newItem);
    }

    public void set(int index, T item) {
        if (index < 0 || index >= mData.size()) {
            return;
        }
        mData.set(index, item);
        notifyItemChanged(index);
        notifyListChanged();
    }

    public void remove(T item) {
        int index = mData.indexOf(item);
        if (index >= 0) {
            remove(index);
        }
    }

    public void remove(int index) {
        if (index < 0 || index >= mData.size()) {
            return;
        }
        mData.remove(index);
        notifyItemRemoved(index);
        notifyListChanged();
    }

    public void removeAll(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        mData.removeAll(items);
        notifyDataSetHasChanged();
    }

    public void replace(T oldItem, T newItem) {
        set(oldItem, newItem);
    }

    /** Replaces the whole list with a copy of items. */
    public void replaceAll(Collection<? extends T> items) {
        if (items == mData) {
            notifyDataSetHasChanged();
            return;
        }
        mData.clear();
        if (items != null) {
            mData.addAll(items);
        }
        notifyDataSetHasChanged();
    }

    public void setData(List<T> items) {
        replaceAll(items);
    }

    public void clear() {
        mData.clear();
        notifyDataSetHasChanged();
    }

    /** Tells both a RecyclerView and a ListView that everything changed. */
    public void notifyDataSetHasChanged() {
        notifyDataSetChanged();
        notifyListChanged();
    }

    /**
     * RecyclerView.Adapter.notifyDataSetChanged() is final and only reaches RecyclerView observers;
     * a ListView's observer is reached through the bridge registered with it, or here.
     */
    private void notifyListChanged() {
        if (mBridge == null) {
            mDataSetObservable.notifyChanged();
        }
    }

    // ------------------------------------------------------------------ clicks

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        mOnItemLongClickListener = listener;
    }

    /**
     * Puts the row click listeners on a row once a listener is set (a row view stays unclickable
     * otherwise, so a ListView's own OnItemClickListener still gets its clicks).
     */
    private void bindClicks(final SuperViewHolder holder, final View itemView, final int viewType) {
        if (mOnItemClickListener != null && !holder.mClickBound) {
            holder.mClickBound = true;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        position = holder.mPosition;
                    }
                    if (mOnItemClickListener != null && position >= 0 && position < getCount()) {
                        mOnItemClickListener.onItemClick(itemView, viewType, position, mData);
                    }
                }
            });
        }
        if (mOnItemLongClickListener != null && !holder.mLongClickBound) {
            holder.mLongClickBound = true;
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        position = holder.mPosition;
                    }
                    if (mOnItemLongClickListener != null && position >= 0 && position < getCount()) {
                        mOnItemLongClickListener.onItemLongClick(itemView, viewType, position, mData);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    // ------------------------------------------------------------------ view types

    /** The item's own view type (as IMulItemViewType answers it), 0 with one layout. */
    public int getRealViewType(int position) {
        if (mMulItemViewType == null) {
            return 0;
        }
        return mMulItemViewType.getItemViewType(position, getItem(position));
    }

    private int indexOfType(int viewType) {
        int index = mTypeToIndex.get(viewType, -1);
        if (index < 0) {
            index = mTypeToIndex.size();
            mTypeToIndex.put(viewType, index);
            mIndexToType.put(index, viewType);
        }
        return index;
    }

    /** A dense index 0..getViewTypeCount()-1 (used by both kinds of list; onBind gets the real type). */
    @Override
    public int getItemViewType(int position) {
        return indexOfType(getRealViewType(position));
    }

    @Override
    public int getViewTypeCount() {
        if (mMulItemViewType == null) {
            return 1;
        }
        return Math.max(1, Math.max(mMulItemViewType.getViewTypeCount(), mTypeToIndex.size()));
    }

    // ------------------------------------------------------------------ RecyclerView

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewTypeIndex) {
        int viewType = mIndexToType.get(viewTypeIndex, 0);
        return onCreate(null, parent, viewType);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        holder.mPosition = position;
        int viewType = getRealViewType(position);
        bindClicks(holder, holder.itemView, viewType);
        onBind(holder, viewType, position, getItem(position));
    }

    // ------------------------------------------------------------------ ListView / GridView

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getRealViewType(position);
        if (convertView != null && !(convertView.getTag() instanceof SuperViewHolder)) {
            convertView = null;
        }
        SuperViewHolder holder = onCreate(convertView, parent, viewType);
        holder.mPosition = position;
        bindClicks(holder, holder.itemView, viewType);
        onBind(holder, viewType, position, getItem(position));
        return holder.itemView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
        if (mBridge == null) {
            // Every RecyclerView-style notify (also the final notifyDataSetChanged()) reaches
            // the ListView through this bridge.
            mBridge = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    mDataSetObservable.notifyChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    mDataSetObservable.notifyChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    mDataSetObservable.notifyChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    mDataSetObservable.notifyChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    mDataSetObservable.notifyChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    mDataSetObservable.notifyChanged();
                }
            };
            registerAdapterDataObserver(mBridge);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }
}
