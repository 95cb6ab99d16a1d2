/*
 * Shows the signed-in user's certificate list and lets the user add a certificate, edit one, or
 * enlarge its photo. The list is fetched from the server in every onResume, so changes made on the
 * add/edit screen appear when the user returns. A successful result replaces workCertList and
 * rebuilds the adapter. An empty result hides the list and shows the empty placeholder instead.
 * Both adding and editing open AddCertificateActivity: "zhengshu_type" 1 means add, and 2 means
 * edit, sent together with the chosen entity.
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.adapter.WorkCardAdapter;
import com.cydabex.luping.mode5_my.entity.WorkCertEntity;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompetenceActivity extends BaseActivity {
    @BindView(R.id.rc_worktype)
    RecyclerView rcWorktype;
    @BindView(R.id.tv_addnew)
    TextView tvAddnew;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.empty_rl)
    RelativeLayout emptyRl;
    private WorkCardAdapter cardAdapter;
    /**
     * Replaced wholesale on each successful load; the item callbacks index into whatever list this
     * field holds when the tap happens.
     */
    private List<WorkCertEntity> workCertList = new ArrayList<>();
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competence);
        // Must come after setContentView, because the bound views are looked up in the layout
        // inflated there.
        ButterKnife.bind(this);
        // Kept so the anonymous listeners can build Intents without qualifying the outer instance.
        mContext = this;
        initView();
    }

    private void initView() {
        titlebar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 添加证件
        tvAddnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addCert = new Intent(mContext, AddCertificateActivity.class);
                // Type 1 opens the shared certificate screen in add mode, with no entity attached.
                addCert.putExtra("zhengshu_type", 1);
                startActivity(addCert);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list on every return to this screen,
        // including after adding or editing a certificate.
        initDatas();
    }

    //请求数据
    private void initDatas() {
        showLoading();

        // The stored user's sysNo, wrapped as an Integer, tells the server whose certificates to
        // return.
        UserInfoEntity userInfo = PreferencesUtil.getObject(UserInfoEntity.class);
        MineSubscribe.getCertListById(new EncodeJsonBean<Integer>(Integer.valueOf(userInfo.getSysNo())),
                new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // Hidden first on both the success and fault paths, so the loading
                        // indicator never stays on after a response.
                        hideLoading();
                        workCertList = JSONUtils.fromJsonList(result, WorkCertEntity.class);
                        // With zero certificates the placeholder is shown and the RecyclerView is
                        // hidden, so the adapter is built only when there is at least one item.
                        if (workCertList.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            rcWorktype.setVisibility(View.VISIBLE);
                            initRecData();
                        } else {
                            emptyRl.setVisibility(View.VISIBLE);
                            rcWorktype.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFault(int errCode, String errMsg) {
                        hideLoading();
                        // On failure the previously shown list and visibility states are left as
                        // they were; only the error message is shown.
                        ToastUtil.toastShort(errMsg);
                    }
                }));
    }

    private void initRecData() {
        /**
         * 更新数据
         */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Each successful load creates a new layout manager and adapter, so nothing from an
        // earlier load is reused.
        rcWorktype.setLayoutManager(linearLayoutManager);
        cardAdapter = new WorkCardAdapter(this, workCertList);
        rcWorktype.setAdapter(cardAdapter);
        cardAdapter.setOnItemListener(new WorkCardAdapter.ItemListener() {
            @Override
            public void OnItemClick(int pos) {
                // 点击item 的编辑
                Intent editCert = new Intent(mContext, AddCertificateActivity.class);
                // Type 2 marks edit mode; the entity is sent along so the edit screen can fill in
                // the existing values.
                editCert.putExtra("zhengshu_type", 2);
                // The cast is needed to choose the Serializable overload of putExtra; it throws
                // ClassCastException if WorkCertEntity does not implement Serializable.
                editCert.putExtra("zhengshu_entity", (Serializable) workCertList.get(pos));
                startActivity(editCert);
            }

            @Override
            public void OnPhotoClick(int pos) {
                // The picture field holds a key, not a full URL. With key "a.jpg", the enlarged
                // image is loaded from QINIU_PUBLIC_URL followed by "a.jpg".
                String workCntPk = workCertList.get(pos).getPicture();
                String imgUrl = URLConstant.QINIU_PUBLIC_URL + workCntPk;
                Intent img = new Intent(mContext, ImageEnlargeActivity.class);
                img.putExtra("image_enlarge", imgUrl);
                startActivity(img);
            }
        });

    }
}
