/*
 * Shows a list of items as horizontally swipeable pages of grid cells, with an optional row of
 * page dots beneath. The constructor reads XML attributes first and then inflates the views,
 * because the pager height is computed from pageSize, numColumns and the item layout height.
 * setData splits the list into pages: each page is a GridView whose GridViewAdapter reads its own
 * slice of the one shared list. setCurrentItem then builds or clears the dots and installs a page
 * listener that keeps curIndex equal to the visible page. A click turns the page-local position
 * into a list index, tells the outer listener, marks only that item checked and redraws every
 * page.
 */
package com.cydabex.luping.tencent_live.wedget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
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

public class PageBoxGridView<T extends PageBoxGridView.ItemModel> extends FrameLayout {
    public static final int DEFAULT_PAGE_Size = 8;//每页显示数
    public static final int DEFAULT_NUM_COUNT = 4;//每行显示数
    public static final int DEFAULT_SELECTED_INDICTOR = R.drawable.shape_dot_selected;
    public static final int DEFAULT_UN_SELECTED_INDICTOR = R.drawable.shape_dot_normal;
    public static final boolean DEFAULT_IS_ShOW_INDICATOR = true;
    public static final int DEFAULT_ITEM_VIEW = R.layout.item_view;
    public static final int DEFAULT_INDICATOR_PADDING = 0;//指示器内间距
    /**
     * 0 aligns the dots left, 1 centers them and 2 aligns them right; any other value keeps the
     * LinearLayout's own gravity.
     */
    public static final int DEFAULT_INDICATOR_GRAVITY = 1;//指示器位置（0左 1中 2右）
    public static final int DEFAULT_INDICATOR_BACKGROUND = Color.WHITE ;//指示器布局背景
    public static final int DEFAULT_VP_BACKGROUND = android.R.color.transparent ;//viewpager的背景
    public static final int DEFAULT_VP_PADDING = 0 ;//viewpager的padding

    private int pageSize;
    /**
     * Set by setData to the number of pages needed for the current list; it stays 0 until then.
     */
    private int pageCount;
    private boolean isShowIndicator;
    private int selectedIndicator;
    private int unSelectedIndicator;
    /**
     * A value of -1 means the single padding attribute was not given, so the four per-side values
     * are used instead.
     */
    private int indicatorPadding ;
    private int indicatorPaddingLeft ;
    private int indicatorPaddingTop ;
    private int indicatorPaddingRight ;
    private int indicatorPaddingBottom ;
    private int indicatorBackground ;
    private int vpBackground ;
    private int vpPadding ;
    private int indicatorGravity;

    private OnItemClickListener mOnItemClickListener;

    private ViewPager mViewPager;
    /**
     * Holds one adapter per page, in the same order as the pages in mPagerList, so the click
     * handler can refresh every page.
     */
    private List<GridViewAdapter> gridAdapterList= new ArrayList();

    private LinearLayout mLlDot;  //导航滑点，选中状态显示哪一页

    private Context mContext;
    private LayoutInflater mInflater;
    private View mContentView;

    private List mPagerList;
    private List<T> mDatas;

    private int mItemView ;

    /**
     * The page currently shown. Only the page listeners and setData change it, and the click
     * handler uses it to turn a cell position into a list index.
     */
    private int curIndex = 0;
    private int numColumns= 0 ;
    /**
     * The page last passed to setCurrentItem; setData clamps it into the range of the new page
     * count.
     */
    private int selectedPosition = 0;

    /**
     * initAttrs must run before initViews, which reads pageSize, numColumns, mItemView and the
     * padding fields.
     */
    public PageBoxGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initViews(context);
    }

    public PageBoxGridView(@NonNull Context context) {
        this(context, null);
    }

    public PageBoxGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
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
        // -1 is a marker for "not set" and is tested in initViews; a real padding of -1 px cannot
        // be told apart from it.
        indicatorPadding = a.getDimensionPixelOffset(R.styleable.PageGridView_indicator_padding, -1);
        indicatorBackground = a.getColor(R.styleable.PageGridView_indicator_background, DEFAULT_INDICATOR_BACKGROUND);
        vpBackground = a.getResourceId(R.styleable.PageGridView_vp_background, DEFAULT_VP_BACKGROUND);
        vpPadding = a.getDimensionPixelOffset(R.styleable.PageGridView_vp_padding, DEFAULT_VP_PADDING);
        a.recycle();
    }

    private void initViews(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // With attachToRoot true the call returns this FrameLayout, so the findViewById calls
        // below search the inflated children.
        mContentView = mInflater.inflate(R.layout.vp_gridview, this, true);
        mViewPager = mContentView.findViewById(R.id.view_pager);
        mViewPager.setBackgroundResource(vpBackground);
        mViewPager.setPadding(vpPadding, vpPadding, vpPadding, vpPadding);
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflates a throwaway item only to read its height. Only a fixed height in the item
        // layout gives a usable value, because MATCH_PARENT and WRAP_CONTENT are negative
        // constants.
        int itemHeight = mInflater.inflate(mItemView, this, false).getLayoutParams().height;
        int padding = vpPadding*2 ;
        // Rows per page are rounded up and the padding is counted on both sides. Example: pageSize
        // 8, 4 columns, items 100 px high and vpPadding 10 give 2 * 100 + 20 = 220 px; pageSize 10
        // would need ceil(2.5) = 3 rows.
        rp.height = (((int) Math.ceil((float) pageSize / numColumns)) * itemHeight) + padding;
        mViewPager.setLayoutParams(rp);

        mLlDot = mContentView.findViewById(R.id.ll_dot);
        if (indicatorGravity == 0) {
            mLlDot.setGravity(Gravity.LEFT);
        } else if (indicatorGravity == 1) {
            mLlDot.setGravity(Gravity.CENTER);
        } else if (indicatorGravity == 2) {
            mLlDot.setGravity(Gravity.RIGHT);
        }
        if (indicatorPadding != -1) {
            mLlDot.setPadding(indicatorPadding, indicatorPadding, indicatorPadding, indicatorPadding);
        } else {
            mLlDot.setPadding(indicatorPaddingLeft, indicatorPaddingTop, indicatorPaddingRight, indicatorPaddingBottom);
        }
        mLlDot.setBackgroundColor(indicatorBackground);
    }

    /**
     * datas must not be null. The list is kept by reference, and the adapters and the click
     * handler read and change it in place.
     */
    public void setData(List<T> datas) {
        mDatas = datas;
        // Example: 10 items with pageSize 8 give ceil(1.25) = 2 pages. An empty list gives 0
        // pages, so the pager is empty and setCurrentItem clears the dots.
        pageCount = (int) Math.ceil(mDatas.size() * 1.0 / pageSize);

        gridAdapterList = new ArrayList();
        mPagerList = new ArrayList<>();
        curIndex = 0;
        for (int i = 0; i < pageCount; i++) {
            GridView gridView = new GridView(mContext);
            gridView.setNumColumns(numColumns);
            gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // Each adapter gets the whole list plus its page index and works out its own slice
            // from them.
            GridViewAdapter gridViewAdapter = new GridViewAdapter(mContext, mDatas, i, pageSize);
            gridView.setAdapter(gridViewAdapter);
            mPagerList.add(gridView);
            gridAdapterList.add(gridViewAdapter);
            gridViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The click is dropped when ToolUtil.isNotFastClick(200) returns false.
                    if(ToolUtil.isNotFastClick(200)){
                        // Example: cell 3 on page 1 with pageSize 8 maps to list index 11. This is
                        // only correct if curIndex matches the page that was tapped.
                        int n = position + (curIndex * pageSize);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(n);
                        }
                        //更新数据
                        for(int j=0;j<mDatas.size();j++){
                            if(j==n){
                                mDatas.get(j).setIsChecked(true);
                            }else {
                                mDatas.get(j).setIsChecked(false);
                            }
                        }
                        //更新页面
                        for (int i=0;i<pageCount;i++){
                            gridAdapterList.get(i).notifyDataSetChanged();
                        }
                    }

                }
            });
        }
        mViewPager.setAdapter(new ViewPagerAdapter(mPagerList));
        // Clamps the remembered page into range. With 2 pages a remembered 5 becomes min(5, 1) =
        // 1; with 0 pages it becomes max(-1, 0) = 0.
        setCurrentItem(Math.min(selectedPosition, Math.max(pageCount - 1, 0)));
    }

    /**
     * 设置小圆点
     */
    public void setOvalLayout() {
        // Removes the old dots first, so calling this again does not add a second row.
        if (mLlDot.getChildCount() > 0) {
            mLlDot.removeAllViews();
        }
        for (int i = 0; i < pageCount; i++) {
            // Dot i is child i of mLlDot, which lets dots be looked up by page index below and in
            // the listener.
            mLlDot.addView(mInflater.inflate(R.layout.dot, null));
            ImageView dot = (ImageView) mLlDot.getChildAt(i).findViewById(R.id.v_dot);
            dot.setImageResource(unSelectedIndicator);
        }
        // selectedPosition must be below pageCount, or getChildAt returns null here.
        ImageView dot = (ImageView) mLlDot.getChildAt(selectedPosition).findViewById(R.id.v_dot);
        dot.setImageResource(selectedIndicator);
        // setOnPageChangeListener keeps a single listener, so this replaces any one set earlier,
        // including the one from setCurrentItem.
        mViewPager.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                ((ImageView) mLlDot.getChildAt(curIndex).findViewById(R.id.v_dot)).setImageResource(unSelectedIndicator);
                ((ImageView) mLlDot.getChildAt(index).findViewById(R.id.v_dot)).setImageResource(selectedIndicator);
                curIndex = index;
            }
        });
    }

    /**
     * Pages are built in advance: the page views themselves serve as the page keys, and they are
     * only added to or removed from the pager as it needs them.
     */
    class ViewPagerAdapter extends PagerAdapter {
        private List<View> mViewList;
        public ViewPagerAdapter(List<View> viewList) {
            mViewList = viewList;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Matches by identity because instantiateItem returns the page view itself as the key.
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return mViewList == null ? 0 : mViewList.size();
        }

        @Override
        public void destroyItem(ViewGroup viewpager, int position, Object object) {
            viewpager.removeView(mViewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup viewpager, int position) {
            viewpager.addView(mViewList.get(position));
            return mViewList.get(position);
        }
    }

    /**
     * Gives empty bodies for all three callbacks so the anonymous subclasses only override
     * onPageSelected.
     */
    class OnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    /**
     * 子view
     */
    class GridViewAdapter<T extends ItemModel> extends BaseAdapter {
        private List<T> mDatas;
        private int curIndex;
        private int pageSize;
        private Context context;
        private int selectPostion = -1;
        private OnItemClickListener mOnItemClickListener;
        private LayoutInflater inflater;

        public GridViewAdapter(Context context, List<T> data, int curIndex, int pageSize) {
            inflater = LayoutInflater.from(context);
            mDatas = data;
            this.context = context;
            this.curIndex = curIndex;
            this.pageSize = pageSize;
        }

        public void setData(List<T> datas) {
            mDatas = datas;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            // A full page has pageSize cells; the last page gets the rest. Example: 10 items with
            // pageSize 8 give 8 cells on page 0; page 1 gets 10 > 16 false, so 10 - 8 = 2.
            return mDatas.size() > (curIndex + 1) * pageSize ? pageSize : mDatas.size() - curIndex * pageSize;
        }

        @Override
        public Object getItem(int position) {
            // Turns the page-local position into an index in the whole list, the same way getView
            // does.
            return mDatas.get(position + curIndex * pageSize);
        }

        @Override
        public long getItemId(int position) {
            return position + curIndex * pageSize;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                // The inner class reads mItemView from the outer view, so every page uses the
                // layout set in XML.
                convertView = inflater.inflate(mItemView, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.itemView = convertView;
                viewHolder.tv_gift_name = convertView.findViewById(R.id.tv_gift_name);
                viewHolder.tv_one_remain = convertView.findViewById(R.id.tv_one_remain);
                viewHolder.tv_two_remain = convertView.findViewById(R.id.tv_two_remain);
                viewHolder.iv_gift_icon = convertView.findViewById(R.id.iv_gift_icon);
                viewHolder.tv_two_gift_name = convertView.findViewById(R.id.tv_two_gift_name);
                viewHolder.rl_two_type = convertView.findViewById(R.id.rl_two_type);
                viewHolder.rl_one_type = convertView.findViewById(R.id.rl_one_type);
                viewHolder.iv_two_gift_icon = convertView.findViewById(R.id.iv_two_gift_icon);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The position in the whole list for this cell, for example page 2, cell 1, pageSize 8
            // gives 17.
            int gridIndex = curIndex * pageSize + position;
            // The null checks let an item layout leave out any of these text or image views.
            if (viewHolder.tv_gift_name != null) {
                viewHolder.tv_gift_name.setText(mDatas.get(gridIndex).getItemName());
            }
            if (viewHolder.tv_two_gift_name != null) {
                viewHolder.tv_two_gift_name.setText(mDatas.get(gridIndex).getItemName());
            }
            if (viewHolder.tv_one_remain != null) {
                viewHolder.tv_one_remain.setText(mDatas.get(gridIndex).getRemainNum()+"");
            }
            if (viewHolder.tv_two_remain != null) {
                viewHolder.tv_two_remain.setText(mDatas.get(gridIndex).getRemainNum()+"");
            }
            if (viewHolder.iv_gift_icon != null) {
                mDatas.get(gridIndex).setIcon(viewHolder.iv_gift_icon, context);
            }
            if (viewHolder.iv_two_gift_icon != null) {
                mDatas.get(gridIndex).setIcon(viewHolder.iv_two_gift_icon, context);
            }

            // getChecked is unboxed here, so it must not return null. rl_one_type and rl_two_type
            // have no null checks, so the item layout must contain both.
            if (mDatas.get(gridIndex).getChecked()) {
                viewHolder.rl_one_type.setVisibility(View.GONE);
                viewHolder.rl_two_type.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rl_one_type.setVisibility(View.VISIBLE);
                viewHolder.rl_two_type.setVisibility(View.GONE);
            }
            // Because convertView is reused, one view can be handed to several items in turn as
            // the grid rebinds.
            mDatas.get(gridIndex).setItemView(viewHolder.itemView);
            // A new listener is set on every bind. It captures the page-local position, which the
            // outer handler turns into a list index.
            viewHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            return convertView;
        }

        /**
         * 设置子view的点击
         */
        public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
            this.mOnItemClickListener = mOnItemClickListener;
        }


        class ViewHolder {
            public View itemView;
            public TextView tv_gift_name;
            public TextView tv_one_remain;
            public TextView tv_two_remain;
            public ImageView iv_gift_icon;
            public ImageView iv_two_gift_icon;

            public RelativeLayout rl_one_type;
            public RelativeLayout rl_two_type;
            public TextView tv_two_gift_name;
        }
    }


    /**
     * These are the callbacks the adapter uses to fill a cell and that the click handler uses to
     * set the checked state.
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

        String getItemNeedGold();

        void setItemView(View view);

        Boolean getChecked();

        void setIsChecked(boolean isChecked);

        int  getRemainNum();
    }

    /**
     * GridView子View点击事件
     */
    public interface OnItemClickListener {
        /**
         * The adapter passes a position within the page, while the outer view passes the index in
         * the whole list to its own listener.
         */
        void onItemClick(int position);
    }

    /**
     * PageBoxGridView点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Converts dp to pixels with the display density and cuts off any fraction, e.g. 10 dp at
     * density 1.5 gives 15.
     */
    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, mContext.getResources().getDisplayMetrics());
    }

    public int getDimensionPixelOffset(int res) {
        return mContext.getResources().getDimensionPixelOffset(res);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * May be called before setData; pageCount is then 0, so only the listener is installed.
     */
    public void setCurrentItem(int position){
        selectedPosition = position ;
        mViewPager.setCurrentItem(position);
        // Dots are shown only when enabled and there is more than one page; otherwise any old dots
        // are removed.
        if (isShowIndicator && pageCount > 1) {
            setOvalLayout();
        } else {
            if (mLlDot.getChildCount() > 0) {
                mLlDot.removeAllViews();
            }
            // This listener is still needed without dots, because the click handler depends on
            // curIndex tracking the visible page.
            mViewPager.setOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageSelected(int index) {
                    curIndex = index;
                }
            });
        }
    }

    public List<T> getDatas(){
        return mDatas ;
    }

    /**
     * position is an index in the whole list, not within a page.
     */
    public T getItem(int position){
        return mDatas.get(position);
    }
}
