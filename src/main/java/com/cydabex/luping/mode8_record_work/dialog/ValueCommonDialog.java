/*
 * Shows a bottom dialog with a grid of preset value-and-unit entries and reports the tapped entry
 * to a caller's listener. Either getTimeDate or getDanweiDate first appends its presets to the
 * shared list. ShowDialog then builds a new Dialog whose adapter and grid layout depend on the
 * type. Tapping an entry passes the entity at that position in the list to the listener and closes
 * the dialog.
 */
package com.cydabex.luping.mode8_record_work.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode8_record_work.adapter.CommonDialogAdapter;
import com.cydabex.luping.mode8_record_work.entity.CommonDialogEntity;
import com.cydabex.luping.tencent_live.adapter.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 时长和单位弹窗
 */
public class ValueCommonDialog {


    private Dialog bottomDialog;
    private Context mContext;
    /**
     * Filled by the two data methods, passed to the adapter in ShowDialog, and read by position
     * when an item is tapped, so all three work on one list.
     */
    List<CommonDialogEntity> mDialogCommonList = new ArrayList<>();
    private CommonDialogAdapter mDialogCommonAdapter;
    private GridLayoutManager mGridLayoutManager;

    private OnItemClickListener mOnItemClickListener;

    public ValueCommonDialog(Context context) {
        mContext = context;
    }

    //时长数据
    public void getTimeDate() {
        // Only appends and never clears: calling this and getDanweiDate on one instance, or either
        // method twice, puts both sets or duplicate rows in the grid. Call it before ShowDialog so
        // the adapter gets these entries.
        mDialogCommonList.add(new CommonDialogEntity("1","小时"));
        mDialogCommonList.add(new CommonDialogEntity("1.5","小时"));
        mDialogCommonList.add(new CommonDialogEntity("2","小时"));
        mDialogCommonList.add(new CommonDialogEntity("2.5","小时"));
        mDialogCommonList.add(new CommonDialogEntity("3","小时"));
        mDialogCommonList.add(new CommonDialogEntity("3.5","小时"));
        mDialogCommonList.add(new CommonDialogEntity("4","小时"));
        mDialogCommonList.add(new CommonDialogEntity("4.5","小时"));
        mDialogCommonList.add(new CommonDialogEntity("5","小时"));

    }

    //单位数据
    public void getDanweiDate() {
        // Every unit entry has value "1" and differs only in its unit text.
        mDialogCommonList.add(new CommonDialogEntity("1","平方米"));
        mDialogCommonList.add(new CommonDialogEntity("1","立方米"));
        mDialogCommonList.add(new CommonDialogEntity("1","吨"));
        mDialogCommonList.add(new CommonDialogEntity("1","米"));
        mDialogCommonList.add(new CommonDialogEntity("1","个"));
        mDialogCommonList.add(new CommonDialogEntity("1","次"));
        mDialogCommonList.add(new CommonDialogEntity("1","天"));
        mDialogCommonList.add(new CommonDialogEntity("1","块"));
        mDialogCommonList.add(new CommonDialogEntity("1","组"));
        mDialogCommonList.add(new CommonDialogEntity("1","台"));
        mDialogCommonList.add(new CommonDialogEntity("1","捆"));
        mDialogCommonList.add(new CommonDialogEntity("1","宗"));
        mDialogCommonList.add(new CommonDialogEntity("1","项"));
        mDialogCommonList.add(new CommonDialogEntity("1","株"));

    }

    /**
     * 显示弹窗  type==1是时长弹窗， type==2是单位弹窗
     *
     * @param type
     */
    public void ShowDialog(final int type) {
        // Each call builds a new Dialog, adapter and layout manager, so any earlier dialog from
        // this instance is not reused.
        bottomDialog = new Dialog(mContext, R.style.dialog_full);
        bottomDialog.setContentView(R.layout.dialog_value_comment);
        TextView btnSubmit = bottomDialog.findViewById(R.id.btn_submit);
        RecyclerView recyclerView = bottomDialog.findViewById(R.id.rc_dialog_common);
        TextView tvTitle = bottomDialog.findViewById(R.id.tv_title);

        //如果是时长类型===》3列
        if (type == 1){
            tvTitle.setText("选择时长");
            // The adapter gets the type as well as the list, so it can draw time entries and unit
            // entries differently.
            mDialogCommonAdapter = new CommonDialogAdapter(mContext,type,mDialogCommonList);
            mGridLayoutManager = new GridLayoutManager(mContext, 3);
            SpaceItemDecoration mSpaceItemDecoration = new SpaceItemDecoration(40);
            recyclerView.addItemDecoration(mSpaceItemDecoration);
            //如果是单位类型===》4列
        }else if (type == 2){
            tvTitle.setText("选择单位");
            mDialogCommonAdapter = new CommonDialogAdapter(mContext,type,mDialogCommonList);
            mGridLayoutManager = new GridLayoutManager(mContext, 4);
            SpaceItemDecoration mSpaceItemDecoration = new SpaceItemDecoration(20);
            recyclerView.addItemDecoration(mSpaceItemDecoration);
        }

        recyclerView.setLayoutManager(mGridLayoutManager);
        recyclerView.setAdapter(mDialogCommonAdapter);

        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //可设置dialog的位置
        // The width and height set here are replaced below, because lp comes from the same window
        // attributes and is written back after.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); //设置占满屏幕

        // The cast needs the Context to be an Activity; any other Context throws
        // ClassCastException here.
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams lp = bottomDialog.getWindow().getAttributes(); // 获取对话框当前的参数值

        lp.width = d.getWidth(); // 宽度设置全屏宽度
        // For example, a 2000-pixel-high display gives a 1600-pixel-high dialog.
        lp.height = (int) (d.getHeight() * 0.8); // 高度设置
        bottomDialog.getWindow().setAttributes(lp);
        // Touching outside or pressing back closes the dialog without calling the listener.
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.setCancelable(true);

        window.setWindowAnimations(R.style.DialogBottomAnimation);        //添加动画
        bottomDialog.show();

        //条目点击
        mDialogCommonAdapter.setOnItemClickListener(new CommonDialogAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onClick(mDialogCommonList.get(position));
                }
                bottomDialog.dismiss();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The submit button only closes the dialog and reports no selection.
                bottomDialog.dismiss();
            }
        });

    }

    /**
     * The listener is read when an item is tapped, so it can be set before or after ShowDialog.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(CommonDialogEntity dialogEntity);
    }

}
