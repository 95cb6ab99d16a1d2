/*
 * Shows a viewer's privilege page. onCreate binds the layout, wires the back button, then fills
 * the header from the intent extras "nickName", "myLevel", "myLevelExp" and "headUrl". Four
 * privilege blocks are inflated, each showing the nickname. A numeric level picks both the badge
 * background and which blocks go into the unlocked container or the locked one. If the level extra
 * is missing or empty, the badge keeps its layout background and no block is added to either
 * container.
 */
package com.cydabex.luping.tencent_live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.tencent_im.utils.StatusBar;
import com.jaeger.library.StatusBarUtil;

/**
 * 观众特权页面
 */

public class PrivilegeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.iv_privilege_head)
    ImageView ivPrivilegeHead;
    @BindView(R.id.tv_privilege_name)
    TextView tvPrivilegeName;
    @BindView(R.id.iv_privilege_level)
    ImageView ivPrivilegeLevel;
    @BindView(R.id.tv_privilege_level)
    TextView tvPrivilegeLevel;
    @BindView(R.id.rl_privilege_level)
    LinearLayout rlPrivilegeLevel;
    @BindView(R.id.progress_privilege_level)
    ProgressBar progressPrivilegeLevel;

    /**
     * Each block is inflated in initData and attached by addShowView to one of the two containers.
     */
    private View block1;
    private View block2;
    private View block3;
    private View block4;
    /**
     * Receives the unlocked blocks; llBlock receives the locked ones.
     */
    @BindView(R.id.ll_unblock)
    LinearLayout llUnblock;
    @BindView(R.id.ll_block)
    LinearLayout llBlock;

    /**
     * Lock icon inside each block: hidden when its block is unlocked, shown when it is locked.
     */
    private View iv_lock1;
    private View iv_lock2;
    private View iv_lock3;
    private View iv_lock4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privilege);
        // Must follow setContentView so the annotated fields are found in the inflated layout;
        // initView and initData rely on them being non-null.
        ButterKnife.bind(this);
        StatusBar.setFullStatusBar(this);
        StatusBarUtil.setDarkMode(this);
        //初始化布局控件
        initView();
        //获得数据
        initData();
    }

    private void initData() {

        //经验
        int myLevelExp = getIntent().getIntExtra("myLevelExp", 1);

        String nickName = getIntent().getStringExtra("nickName");
        //等级
        String level = getIntent().getStringExtra("myLevel");

        String headImage = getIntent().getStringExtra("headUrl");
        // The extra is a path appended to a fixed base URL, not a full address.
        String headUrl = URLConstant.QINIU_PUBLIC_URL + headImage;
        // CircleCrop turns the loaded head image into a circle before it is shown.
        Glide.with(this).load(headUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivPrivilegeHead);

        //昵称
        tvPrivilegeName.setText(nickName);
        //设置progressbar
        progressPrivilegeLevel.setMax(100);
        // ProgressBar clamps the value to the range 0 to max, so an exp of 150 shows a full bar.
        progressPrivilegeLevel.setProgress(myLevelExp);
        //设置特权的显示
        block1 = LayoutInflater.from(this).inflate(R.layout.layout_block1, null);
        // All four block layouts reuse the ids iv_lock and tv_block_nickname, so each lookup is
        // scoped to its own block.
        iv_lock1 = block1.findViewById(R.id.iv_lock);
        TextView block1Nickname = (TextView) block1.findViewById(R.id.tv_block_nickname);
        block1Nickname.setText(nickName + "进入直播间");
        block2 = LayoutInflater.from(this).inflate(R.layout.layout_block2, null);

        iv_lock2 = block2.findViewById(R.id.iv_lock);
        TextView block2NickName = (TextView) block2.findViewById(R.id.tv_block_nickname);
        block2NickName.setText(nickName + "进入直播间");

        block3 = LayoutInflater.from(this).inflate(R.layout.layout_block3, null);
        iv_lock3 = block3.findViewById(R.id.iv_lock);
        TextView block3NickName = (TextView) block3.findViewById(R.id.tv_block_nickname);
        block3NickName.setText(nickName + "进入直播间");

        block4 = LayoutInflater.from(this).inflate(R.layout.layout_block4, null);
        iv_lock4 = block4.findViewById(R.id.iv_lock);
        TextView block4NickName = (TextView) block4.findViewById(R.id.tv_block_nickname);
        block4NickName.setText(nickName + "进入直播间");

        if (!TextUtils.isEmpty(level)) {
            // level must be a decimal integer string, otherwise parseInt throws
            // NumberFormatException.
            int intlevel = Integer.parseInt(level);
            // Background bands: below 20 uses level1, 20 to 29 level2, 30 to 39 level3, and 40 and
            // up level4; for example "35" gives level3.
            if (intlevel < 20) {
                rlPrivilegeLevel.setBackgroundResource(R.drawable.message_background_block_level1);
            } else if (intlevel < 30) {
                rlPrivilegeLevel.setBackgroundResource(R.drawable.message_background_block_level2);
            } else if (intlevel < 40) {
                rlPrivilegeLevel.setBackgroundResource(R.drawable.message_background_block_level3);
            } else {
                rlPrivilegeLevel.setBackgroundResource(R.drawable.message_background_block_level4);
            }
            tvPrivilegeLevel.setText("LV." + level);
            // Upper bounds are exclusive here too: 19 unlocks one block, 20 unlocks two, and 40 and
            // above unlock all four.
            if (intlevel < 20) {
                addShowView(1, 2, 2, 2);
            } else if (intlevel < 30) {
                addShowView(1, 1, 2, 2);
            } else if (intlevel < 40) {
                addShowView(1, 1, 1, 2);
            } else {
                addShowView(1, 1, 1, 1);
            }
        }
    }

    /**
     * Each argument maps to block1 through block4 in order. A value of 1 puts the block in
     * llUnblock with its lock hidden; any other value puts it in llBlock with its lock shown. For
     * example, (1, 1, 2, 2) puts blocks 1 and 2 in llUnblock and blocks 3 and 4 in llBlock. Blocks
     * are added in order, so each container keeps the block1-to-block4 order.
     */
    private void addShowView(int i, int i1, int i2, int i3) {

        //解锁模块
        if (i == 1) {
            llUnblock.addView(block1);
            iv_lock1.setVisibility(View.GONE);
        } else {
            llBlock.addView(block1);
            iv_lock1.setVisibility(View.VISIBLE);
        }
        if (i1 == 1) {
            llUnblock.addView(block2);
            iv_lock2.setVisibility(View.GONE);
        } else {
            llBlock.addView(block2);
            iv_lock2.setVisibility(View.VISIBLE);
        }
        if (i2 == 1) {
            llUnblock.addView(block3);
            iv_lock3.setVisibility(View.GONE);
        } else {
            llBlock.addView(block3);
            iv_lock3.setVisibility(View.VISIBLE);
        }
        if (i3 == 1) {
            llUnblock.addView(block4);
            iv_lock4.setVisibility(View.GONE);
        } else {
            llBlock.addView(block4);
            iv_lock4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tapping the back container finishes this activity and returns to the one beneath it.
     */
    private void initView() {
        //返回上一个activity
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
