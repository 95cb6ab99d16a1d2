/*
 * Shows a list of items as pages of grids inside a ViewPager, with a row of dots marking the
 * current page. The constructor reads the layout attributes and fixes the pager height. setData
 * splits the shared mDatas list into pageCount pages, each a GridView whose GridViewAdapter shows
 * one slice of mDatas. A tap turns the in-page position into a list index using curIndex, which
 * the page-change listener keeps current. It then marks only that item as checked and refreshes
 * every page. setData must run before any tap or adapter query, because mDatas starts as null.
 */
package com.cydabex.luping.tencent_live.wedget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物分页网格：数据按 pageSize 分页，每页是 numColumns 列的 GridView，放在 ViewPager 里，下面是页码小圆点。
 * 每一项显示图标、名称、所需砖头数，盲盒有“盲盒”标记；点中的一项单选高亮（rl_two_type）。
 */
public class PageGridView<T extends PageGridView.ItemModel> extends FrameLayout {
    public static final int DEFAULT_PAGE_Size = 8;//每页显示数
    public static final int DEFAULT_NUM_COUNT = 4;//每行显示数
    public static final int DEFAULT_SELECTED_INDICTOR = R.drawable.shape_dot_selected;
    public static final int DEFAULT_UN_SELECTED_INDICTOR = R.drawable.shape_dot_normal;
    public static final boolean DEFAULT_IS_ShOW_INDICATOR = true;
    public static final int DEFAULT_ITEM_VIEW = R.layout.item_gift_view;
    public static final int DEFAULT_INDICATOR_PADDING = 0;//指示器内间距
    /**
     * Values other than 0, 1 and 2 leave the dot row's gravity as the layout set it.
     */
    public static final int DEFAULT_INDICATOR_GRAVITY = 1;//指示器位置（0左 1中 2右）
    public static final int DEFAULT_INDICATOR_BACKGROUND = Color.WHITE;//指示器布局背景
    public static final int DEFAULT_VP_BACKGROUND = android.R.color.transparent;//viewpager的背景
    public static final int DEFAULT_VP_PADDING = 0;//viewpager的padding

    /**
     * Items per page, and also the step between pages: page p shows items p*pageSize up to
     * p*pageSize+pageSize-1.
     */
    private int pageSize;
    /**
     * Set in setData. It is 0 for an empty list.
     */
    private int pageCount;
    private boolean isShowIndicator;
    private int selectedIndicator;
    private int unSelectedIndicator;
    /**
     * -1 means not set, and then the four per-side paddings apply instead.
     */
    private int indicatorPadding;
    private int indicatorPaddingLeft;
    private int indicatorPaddingTop;
    private int indicatorPaddingRight;
    private int indicatorPaddingBottom;
    private int indicatorBackground;
    private int vpBackground;
    private int vpPadding;
    private int indicatorGravity;
    private int numColumns;
    private int mItemView;

    private OnItemClickListener mOnItemClickListener;
    private ViewPager mViewPager;
    private LinearLayout mLlDot;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * One adapter per page. They are kept so that a tap can refresh every page, not just the
     * visible one.
     */
    private List<GridViewAdapter> gridAdapterList = new ArrayList<>();
    private List<View> mPagerList;
    private List<T> mDatas;
    /**
     * Page currently shown. onPageItemClick reads it to turn an in-page position into a list
     * index, and the dot listener reads it to find the dot to un-highlight.
     */
    private int curIndex = 0;

    public PageGridView(@NonNull Context context) {
        this(context, null);
    }

    public PageGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initViews(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageGridView);
        pageSize = a.getInteger(R.styleable.PageGridView_pageSize, DEFAULT_PAGE_Size);
        numColumns = a.getInteger(R.styleable.PageGridView_numColumns, DEFAULT_NUM_COUNT);
        isShowIndicator = a.getBoolean(R.styleable.PageGridView_isShowIndicator, DEFAULT_IS_ShOW_INDICATOR);
        selectedIndicator = a.getResourceId(R.styleable.PageGridView_selectedIndicator, DEFAULT_SELECTED_INDICTOR);
        unSelectedIndicator = a.getResourceId(R.styleable.PageGridView_unSelectedIndicator, DEFAULT_UN_SELECTED_INDICTOR);
        mItemView = a.getResourceId(R.styleable.PageGridView_itemLayout, DEFAULT_ITEM_VIEW);
        indicatorGravity = a.getInt(R.styleable.PageGridView_indicator_gravity, DEFAULT_INDICATOR_GRAVITY);
        indicatorPaddingLeft = a.getDimensionPixelOffset(R.styleable.PageGridView_indicator_padding_left, DEFAULT_INDICATOR_PADDING);
        indicatorPaddingRight = a.getDimensionPixelOffset(R.styleable.PageGridView_indicator_padding_right, DEFAULT_INDICATOR_PADDING);
        indicatorPaddingTop = a.getDimensionPixelOffset(R.styleable.PageGridView_indicator_padding_top, DEFAULT_INDICATOR_PADDING);
        indicatorPaddingBottom = a.getDimensionPixelOffset(R.styleable.PageGridView_indicator_padding_bottom, DEFAULT_INDICATOR_PADDING);
        // The default of -1 marks this as not set; initViews checks for it.
        indicatorPadding = a.getDimensionPixelOffset(R.styleable.PageGridView_indicator_padding, -1);
        indicatorBackground = a.getColor(R.styleable.PageGridView_indicator_background, DEFAULT_INDICATOR_BACKGROUND);
        vpBackground = a.getResourceId(R.styleable.PageGridView_vp_background, DEFAULT_VP_BACKGROUND);
        vpPadding = a.getDimensionPixelOffset(R.styleable.PageGridView_vp_padding, DEFAULT_VP_PADDING);
        a.recycle();
    }

    private void initViews(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        View contentView = mInflater.inflate(R.layout.vp_gridview, this, true);
        mViewPager = contentView.findViewById(R.id.view_pager);
        mViewPager.setBackgroundResource(vpBackground);
        mViewPager.setPadding(vpPadding, vpPadding, vpPadding, vpPadding);
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 高度 = 每页行数 × 一项的高度（取项布局根的固定高度）+ 上下内边距
        int itemHeight = mInflater.inflate(mItemView, this, false).getLayoutParams().height;
        // pageSize is cast to float so that ceil rounds partial rows up. For example, 8 items per
        // page in 4 columns is 2 rows, and with a 90px item and no padding the pager is 180px
        // tall. 10 items in 4 columns is ceil(2.5) = 3 rows.
        rp.height = (((int) Math.ceil((float) pageSize / numColumns)) * itemHeight) + vpPadding * 2;
        mViewPager.setLayoutParams(rp);

        mLlDot = contentView.findViewById(R.id.ll_dot);
        if (indicatorGravity == 0) {
            mLlDot.setGravity(Gravity.LEFT);
        } else if (indicatorGravity == 1) {
            mLlDot.setGravity(Gravity.CENTER);
        } else if (indicatorGravity == 2) {
            mLlDot.setGravity(Gravity.RIGHT);
        }
        // A single indicator_padding overrides all four per-side values.
        if (indicatorPadding != -1) {
            mLlDot.setPadding(indicatorPadding, indicatorPadding, indicatorPadding, indicatorPadding);
        } else {
            mLlDot.setPadding(indicatorPaddingLeft, indicatorPaddingTop, indicatorPaddingRight, indicatorPaddingBottom);
        }
        mLlDot.setBackgroundColor(indicatorBackground);
    }

    /**
     * 设置数据，回到第一页
     */
    public void setData(List<T> datas) {
        mDatas = datas;
        // For example, 10 items with pageSize 8 gives ceil(1.25) = 2 pages, and 0 items gives 0
        // pages and an empty pager. A null list throws here.
        pageCount = (int) Math.ceil(mDatas.size() * 1.0 / pageSize);
        // New lists are made so that adapters from an earlier setData are no longer refreshed when
        // the user taps.
        gridAdapterList = new ArrayList<>();
        mPagerList = new ArrayList<>();
        // Reset so that tap positions count from the first page again, matching setCurrentItem(0).
        curIndex = 0;
        for (int i = 0; i < pageCount; i++) {
            GridView gridView = new GridView(mContext);
            gridView.setNumColumns(numColumns);
            gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            GridViewAdapter gridViewAdapter = new GridViewAdapter(i);
            gridView.setAdapter(gridViewAdapter);
            mPagerList.add(gridView);
            gridAdapterList.add(gridViewAdapter);
        }
        mViewPager.setAdapter(new ViewPagerAdapter(mPagerList));
        mViewPager.setCurrentItem(0);
        // Called after the adapter is set, so the dots match the new pageCount.
        setOvalLayout();
    }

    /**
     * 点中一项：回调它在整个列表里的位置，并单选高亮
     */
    private void onPageItemClick(int position) {
        // Taps rejected by ToolUtil.isNotFastClick(200) are ignored completely: no callback fires
        // and the highlight does not change.
        if (!ToolUtil.isNotFastClick(200)) {
            return;
        }
        // For example, with pageSize 8, a tap at position 2 on the second page (curIndex 1) gives
        // list index 10.
        int n = position + curIndex * pageSize;
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(n);
        }
        // Single choice: every item is written, true for the tapped one and false for the rest, so
        // a selection on another page is cleared too.
        for (int j = 0; j < mDatas.size(); j++) {
            mDatas.get(j).setIsChecked(j == n);
        }
        // Every page is refreshed because the item that was checked before may sit on a page other
        // than the current one.
        for (GridViewAdapter adapter : gridAdapterList) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 页码小圆点（多于一页时显示）
     */
    private void setOvalLayout() {
        // Cleared first so that calling setData again does not add a second set of dots.
        mLlDot.removeAllViews();
        // With one page or none, no dots are added, but the page listener below is still
        // registered.
        if (isShowIndicator && pageCount > 1) {
            for (int i = 0; i < pageCount; i++) {
                mLlDot.addView(mInflater.inflate(R.layout.dot, null));
                ImageView dot = (ImageView) mLlDot.getChildAt(i).findViewById(R.id.v_dot);
                dot.setImageResource(i == 0 ? selectedIndicator : unSelectedIndicator);
            }
        }
        // This removes every listener on the pager, including any added from outside, so after
        // each setData only this one remains.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // The check skips dot updates when there are no dots (a single page or indicators
                // turned off). curIndex is still updated in that case.
                if (mLlDot.getChildCount() > index) {
                    ((ImageView) mLlDot.getChildAt(curIndex).findViewById(R.id.v_dot)).setImageResource(unSelectedIndicator);
                    ((ImageView) mLlDot.getChildAt(index).findViewById(R.id.v_dot)).setImageResource(selectedIndicator);
                }
                curIndex = index;
            }
        });
    }

    /**
     * Each page is one of the prebuilt GridViews, and the page object is that View itself, so
     * isViewFromObject compares by identity.
     */
    private static class ViewPagerAdapter extends PagerAdapter {
        private List<View> mViewList;

        ViewPagerAdapter(List<View> viewList) {
            mViewList = viewList;
        }

        @Override
        public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return mViewList == null ? 0 : mViewList.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup viewpager, int position, @NonNull Object object) {
            // Removes the view from the pager but keeps it in the list, so the same GridView is
            // added back when the page returns.
            viewpager.removeView(mViewList.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup viewpager, int position) {
            viewpager.addView(mViewList.get(position));
            return mViewList.get(position);
        }
    }

    /**
     * 一页的网格
     */
    private class GridViewAdapter extends BaseAdapter {
        /**
         * Zero-based page number; it fixes this adapter's offset into mDatas.
         */
        private int page;

        GridViewAdapter(int page) {
            this.page = page;
        }

        @Override
        public int getCount() {
            // Full pages return pageSize and the last page returns the remainder. For example,
            // with 10 items and pageSize 8, page 0 has 10 > 8 and returns 8, while page 1 has 10 >
            // 16 false and returns 10 - 8 = 2.
            return mDatas.size() > (page + 1) * pageSize ? pageSize : mDatas.size() - page * pageSize;
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position + page * pageSize);
        }

        @Override
        public long getItemId(int position) {
            // The id is the index in the whole list, not the index within the page.
            return position + page * pageSize;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Views are looked up only once per inflated view, and later binds reuse the
            // ViewHolder stored in the tag.
            if (convertView == null) {
                convertView = mInflater.inflate(mItemView, parent, false);
                holder = new ViewHolder();
                holder.itemView = convertView;
                holder.rl_one_type = convertView.findViewById(R.id.rl_one_type);
                holder.rl_two_type = convertView.findViewById(R.id.rl_two_type);
                holder.iv_gift_icon = convertView.findViewById(R.id.iv_gift_icon);
                holder.iv_two_gift_icon = convertView.findViewById(R.id.iv_two_gift_icon);
                holder.tv_gift_name = convertView.findViewById(R.id.tv_gift_name);
                holder.tv_two_gift_name = convertView.findViewById(R.id.tv_two_gift_name);
                holder.tv_gift_gold = convertView.findViewById(R.id.tv_gift_gold);
                holder.tv_two_gift_gold = convertView.findViewById(R.id.tv_two_gift_gold);
                holder.tv_gift_box = convertView.findViewById(R.id.tv_gift_box);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Uses the same index mapping as getItem.
            T item = mDatas.get(page * pageSize + position);
            // The normal layout (rl_one_type) and the checked layout (rl_two_type) are filled with
            // the same data. Only their visibility decides which one shows.
            holder.tv_gift_name.setText(item.getItemName());
            holder.tv_two_gift_name.setText(item.getItemName());
            holder.tv_gift_gold.setText(item.getItemNeedGold() + "砖头");
            holder.tv_two_gift_gold.setText(item.getItemNeedGold() + "砖头");
            item.setIcon(holder.iv_gift_icon, mContext);
            item.setIcon(holder.iv_two_gift_icon, mContext);
            // Boolean.TRUE.equals treats a null from isBox or getChecked as false.
            holder.tv_gift_box.setVisibility(Boolean.TRUE.equals(item.isBox()) ? View.VISIBLE : View.GONE);
            if (Boolean.TRUE.equals(item.getChecked())) {
                holder.rl_one_type.setVisibility(View.GONE);
                holder.rl_two_type.setVisibility(View.VISIBLE);
            } else {
                holder.rl_one_type.setVisibility(View.VISIBLE);
                holder.rl_two_type.setVisibility(View.GONE);
            }
            // The item gets its current row view. GridView may later hand the same recycled view
            // to another item.
            item.setItemView(holder.itemView);
            // A new listener is set on each bind so that it captures this bind's position, not the
            // position a recycled view had before.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPageItemClick(position);
                }
            });
            return convertView;
        }
    }

    private static class ViewHolder {
        View itemView;
        RelativeLayout rl_one_type;
        RelativeLayout rl_two_type;
        ImageView iv_gift_icon;
        ImageView iv_two_gift_icon;
        TextView tv_gift_name;
        TextView tv_two_gift_name;
        TextView tv_gift_gold;
        TextView tv_two_gift_gold;
        TextView tv_gift_box;
    }

    /**
     * 网格里的一项
     */
    public interface ItemModel {

        /**
         * 设置图标
         */
        void setIcon(ImageView imageView, Context context);

        /**
         * 名称
         */
        String getItemName();

        /**
         * 所需砖头数
         */
        String getItemNeedGold();

        void setItemView(View view);

        /**
         * May return null; the adapter treats null as unchecked.
         */
        Boolean getChecked();

        /**
         * onPageItemClick calls this for every item on each tap.
         */
        void setIsChecked(boolean isChecked);

        /**
         * 是否是盲盒
         */
        Boolean isBox();
    }

    /**
     * 点击的是整个列表里的第几项
     */
    public interface OnItemClickListener {
        /**
         * position is the index in the whole list passed to setData, not the index within a page.
         */
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
