/*
 * Adapts a caller-supplied list of BitmapEntity to ListView rows showing a thumbnail, title, size
 * and duration. The list reference is stored as given, not copied, so later changes to it show up
 * on the next redraw. getView inflates a new row on every call and fills a ViewHolder, then
 * initializeViews loads the thumbnail through Glide and formats size and duration with TimeChange.
 */
package com.talriria;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.glide_library.GlideApp;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({ "InflateParams", "ViewHolder" })
public class VideodetailListviewAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private Context context;
	private List<BitmapEntity> objects = new ArrayList<BitmapEntity>();

	public VideodetailListviewAdapter(Context context,List<BitmapEntity> objects) {
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
		this.objects = objects;
	}

	// Only swaps the reference; nothing here notifies the ListView, so the caller must trigger a
	// refresh.
	public List<BitmapEntity> setObjects(List<BitmapEntity> objects) {
		this.objects = objects;
		return objects;
	}

	public int getCount() {
		return objects.size();
	}

	public BitmapEntity getItem(int position) {
		return objects.get(position);
	}

	// The id is the position itself.
	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is overwritten, so rows are never reused and each call inflates afresh.
		convertView = layoutInflater.inflate(R.layout.newcluedetail_listview, null);
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.imgv = (ImageView) convertView.findViewById(R.id.imgv);
		viewHolder.tv = (TextView) convertView.findViewById(R.id.tv);
		viewHolder.size = (TextView) convertView.findViewById(R.id.video_size);
		viewHolder.duration = (TextView) convertView.findViewById(R.id.video_time_long);
		convertView.setTag(viewHolder);
		initializeViews(getItem(position), (VideodetailListviewAdapter.ViewHolder) convertView.getTag());
		return convertView;
	}

	// 加载视频缩略图并显示名称、大小和时长
	private void initializeViews(final BitmapEntity object, final ViewHolder holder) {
		// The thumbnail path is loaded as a file URI, with default_icon shown while loading and on
		// error; the memory cache is skipped but all disk caching is enabled.
		GlideApp.with(context).load("file://" + object.getUri_thumb()).placeholder(R.drawable.default_icon).error(R.drawable.default_icon).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imgv);
		holder.tv.setText(object.getName());
		holder.size.setText(TimeChange.bytes2kb(object.getSize()) + "");
		holder.duration.setText(TimeChange.setTime(object.getDuration()));

	}

	protected class ViewHolder {
		private ImageView imgv;
		private TextView tv;
		private TextView size;
		private TextView duration;
	}

}
