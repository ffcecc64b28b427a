/*
 * Builds its whole layout in code. It keeps its own copy of the picture list, which the pager
 * adapter, the "n/N" label and the delete action all read and shrink. Because the adapter reports
 * every page as changed, each notifyDataSetChanged rebuilds the pages, so after a delete the
 * remaining pictures shift down one index. Both ways of closing, finish and finishAfterTransition,
 * store the result before they close.
 */
package me.stefan.pickturelib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import me.stefan.pickturelib.constant.Constant;
import me.stefan.pickturelib.eventBus.Pickture_DeleteImageEventBus;
import me.stefan.pickturelib.utils.Utils;

/**
 * Full-screen picture viewer: pages through VIEW_PAGER_PATH from VIEW_PAGER_POS, shows "n/N",
 * closes on a tap. With "isShowDelete" it offers 删除, which posts a
 * Pickture_DeleteImageEventBus for the picture and drops its page. When it closes it returns
 * the start and current index (for the shared-element return).
 */
public class ViewPagerActivity extends Activity {
    /**
     * Null until onCreate creates it; setReturnData checks for that case.
     */
    private ViewPager viewPager;
    private TextView indicator;
    /**
     * A copy of the extras list, so a delete here leaves the sender's list untouched; the sender
     * learns of it only through the posted event.
     */
    private final ArrayList<String> paths = new ArrayList<>();
    /**
     * Used as received, even when it is out of range; it is returned unchanged when the viewer
     * closes.
     */
    private int startPosition;
    /**
     * Read only to build the transition name of each page.
     */
    private int startItemPosition;
    private boolean isShowDelete;
    private PagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before any content is set; setContentView is called later in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ArrayList<String> list = extras.getStringArrayList(Constant.VIEW_PAGER_PATH);
            if (list != null) {
                paths.addAll(list);
            }
            // Defaults to 0 when the extra is missing.
            startPosition = extras.getInt(Constant.VIEW_PAGER_POS, 0);
            startItemPosition = extras.getInt(Constant.START_ITEM_POSITION, 0);
            isShowDelete = extras.getBoolean("isShowDelete", false);
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 12 dp in pixels; at a density of 2.0 this is 24 px.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        indicator.setPadding(pad, pad, pad, pad);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        if (isShowDelete) {
            TextView delete = new TextView(this);
            delete.setText("删除");
            delete.setTextColor(Color.WHITE);
            delete.setTextSize(16);
            delete.setPadding(pad, pad, pad, pad);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCurrent();
                }
            });
            root.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        }
        setContentView(root);

        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ViewPagerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Combines the list-row position with the page index, so the shared-element
                    // return can pair each page with its grid cell.
                    imageView.setTransitionName(Utils.getNameByPosition(startItemPosition, position));
                }
                Glide.with(ViewPagerActivity.this).load(paths.get(position)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On API 21 and later, the platform's back handling goes through
                        // finishAfterTransition, so the result is stored before the return
                        // transition.
                        onBackPressed();
                    }
                });
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // Makes the pager destroy and recreate every page on each data change; otherwise,
                // after a delete, a page could keep showing a removed path.
                return POSITION_NONE;
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
        // An out-of-range start is ignored and the pager stays on index 0.
        if (startPosition >= 0 && startPosition < paths.size()) {
            viewPager.setCurrentItem(startPosition, false);
        }
        // Called here as well because opening at index 0 fires no page change; for example, 3
        // pictures opened at 1 show "2/3".
        updateIndicator();
    }

    private void updateIndicator() {
        if (paths.isEmpty()) {
            indicator.setText("");
        } else {
            indicator.setText((viewPager.getCurrentItem() + 1) + "/" + paths.size());
        }
    }

    private void deleteCurrent() {
        if (paths.isEmpty()) {
            return;
        }
        // With [a, b, c] on index 1, b is removed and (b, 1) is posted; the pager then shows c at
        // index 1, labelled "2/2".
        int index = viewPager.getCurrentItem();
        String path = paths.remove(index);
        // The index counts within this list as it stands after any earlier deletes in this viewer,
        // not within the list the viewer was opened with.
        EventBus.getDefault().post(new Pickture_DeleteImageEventBus(path, index));
        if (paths.isEmpty()) {
            // Deleting the last picture closes the viewer; finish stores the return data first.
            finish();
            return;
        }
        adapter.notifyDataSetChanged();
        updateIndicator();
    }

    @Override
    public void finishAfterTransition() {
        setReturnData();
        super.finishAfterTransition();
    }

    @Override
    public void finish() {
        setReturnData();
        super.finish();
    }

    private void setReturnData() {
        Intent data = new Intent();
        data.putExtra(Constant.VIEW_PAGER_POS, startPosition);
        // If finish runs before onCreate has built the pager, the start index is reported as the
        // current one.
        data.putExtra(Constant.CURRENT_IAMGE_POSITION, viewPager == null ? startPosition : viewPager.getCurrentItem());
        setResult(RESULT_OK, data);
    }
}
