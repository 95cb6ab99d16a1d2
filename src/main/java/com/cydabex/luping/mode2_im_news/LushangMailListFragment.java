/*
 * Shows a searchable, letter-indexed contact list that is backed by the static
 * CommonValue.mLushangMailList, which the fragment both reads and appends to. onCreate registers
 * with EventBus and onDestroy unregisters. In between, EventBus delivers each PhoneDbEvent on the
 * main thread to PhoneMailEventBus, which turns its PhoneDbEntity rows into PhoneMailEntity items
 * and rebuilds the list. onCreateView wires the views through InitView before filling them,
 * because the adapter, index bar and decoration all need those views. Typing in the search box
 * points the adapter, index bar and sticky-title decoration at a filtered copy, and clearing the
 * box points them back at the full shared list.
 */
package com.cydabex.luping.mode2_im_news;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode2_im_news.Value.CommonValue;
import com.cydabex.luping.mode2_im_news.adapter.PhoneMailAdapter;
import com.cydabex.luping.mode2_im_news.entity.PhoneDbEntity;
import com.cydabex.luping.mode2_im_news.entity.PhoneMailEntity;
import com.cydabex.luping.mode2_im_news.event.PhoneDbEvent;
import com.cydabex.luping.mode2_im_news.view.DividerItemDecoration;
import com.tencent.qcloud.tim.uikit.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tim.uikit.component.indexlib.IndexBar.widget.IndexBar;
import com.tencent.qcloud.tim.uikit.component.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LushangMailListFragment extends Fragment {

    private View mView;
    private Context mContext;
    /**
     * Adapter for the list; its data switches between the full shared list and search results.
     */
    private PhoneMailAdapter mPhoneMaiAdapter;
    private RecyclerView rl_phone_mail_list;
    /**
     * Draws the sticky group titles. It stays null if the page opened empty and no event has
     * filled the list yet, so every use is null-checked.
     */
    private SuspensionDecoration mDecoration;
    private RelativeLayout empty_rl;
    private EditText edt_search_phone_mail;
    private IndexBar indexBar_phone_mail;
    private TextView tv_SideBar_Hint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();

        // Registered here rather than in onCreateView so the subscription covers the whole
        // fragment lifetime; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_phone_mail_list, container, false);
        InitView();

        // The filled path runs only when the shared list has at least one entry and its first
        // entry is not null. Otherwise the empty view replaces the list, the index bar and the
        // hint.
        if (CommonValue.mLushangMailList.size() > 0 && CommonValue.mLushangMailList.get(0) != null) {
            mDecoration = new SuspensionDecoration(mContext, CommonValue.mLushangMailList);
            mDecoration.setTitleHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30));
            mDecoration.setColorTitleBg(Color.parseColor("#F6F6F6"));
            rl_phone_mail_list.addItemDecoration(mDecoration);

            // 设置数据
            indexBar_phone_mail.setSourceDatas(CommonValue.mLushangMailList).invalidate();
            // The index bar, adapter and decoration all get the same list object, so positions and
            // group titles line up.
            mPhoneMaiAdapter.setDatas(CommonValue.mLushangMailList);
            mDecoration.setDatas(CommonValue.mLushangMailList);
        }
        else {
            empty_rl.setVisibility(View.VISIBLE);
            rl_phone_mail_list.setVisibility(View.GONE);
            indexBar_phone_mail.setVisibility(View.GONE);
            tv_SideBar_Hint.setVisibility(View.GONE);
        }

        return mView;
    }

    private void InitView() {
        empty_rl = mView.findViewById(R.id.empty_rl);
        rl_phone_mail_list = mView.findViewById(R.id.rl_phone_mail_list);
        // This same layout manager instance is later given to the index bar, so both work on one
        // list layout.
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_phone_mail_list.setLayoutManager(manager);
        mPhoneMaiAdapter = new PhoneMailAdapter(mContext, CommonValue.mLushangMailList);
        rl_phone_mail_list.setAdapter(mPhoneMaiAdapter);
        // The divider decoration is added once here; the sticky-title decoration is added
        // separately, and only when there is data.
        rl_phone_mail_list.addItemDecoration(new DividerItemDecoration(mContext, 1));

        tv_SideBar_Hint = mView.findViewById(R.id.tv_SideBar_Hint);

        indexBar_phone_mail = mView.findViewById(R.id.indexBar_phone_mail);
        indexBar_phone_mail.setPressedShowTextView(tv_SideBar_Hint)
                .setNeedRealIndex(false)
                .setLayoutManager(manager);

        edt_search_phone_mail = mView.findViewById(R.id.edt_search_phone_mail);
        edt_search_phone_mail.addTextChangedListener(new MyTextWatcher());
    }

    /**
     * Appends one PhoneMailEntity per incoming PhoneDbEntity to the end of the shared list,
     * copying phone number, added flag, name and avatar URL. The list is not cleared first, so
     * earlier entries stay. An empty incoming list changes nothing and leaves the empty view as it
     * was.
     */
    private void InitData(List<PhoneDbEntity> mPhoneDbList) {
        if (mPhoneDbList.size() > 0) {
            for (int i=0; i<mPhoneDbList.size(); i++) {
                PhoneDbEntity mPhoneDb = mPhoneDbList.get(i);
                PhoneMailEntity mailEntity = new PhoneMailEntity();
                mailEntity.setPhoneNum(mPhoneDb.getPhoneNum());
                mailEntity.setAdd(mPhoneDb.isAdd());
                mailEntity.setName(mPhoneDb.getName());
                mailEntity.setAvatarUrl(mPhoneDb.getAvatarUrl());

                CommonValue.mLushangMailList.add(mailEntity);
            }

            if (CommonValue.mLushangMailList.size() > 0 && CommonValue.mLushangMailList.get(0) != null) {
                // the page may show the empty view from before the contacts came
                empty_rl.setVisibility(View.GONE);
                rl_phone_mail_list.setVisibility(View.VISIBLE);
                indexBar_phone_mail.setVisibility(View.VISIBLE);
                // The old decoration is removed first. RecyclerView keeps every decoration added
                // to it, so without this step two sets of titles would be drawn.
                if (mDecoration != null)
                    rl_phone_mail_list.removeItemDecoration(mDecoration);
                mDecoration = new SuspensionDecoration(mContext, CommonValue.mLushangMailList);
                mDecoration.setTitleHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30));
                mDecoration.setColorTitleBg(Color.parseColor("#F6F6F6"));
                rl_phone_mail_list.addItemDecoration(mDecoration);

                // 设置数据
                indexBar_phone_mail.setSourceDatas(CommonValue.mLushangMailList).invalidate();
                mPhoneMaiAdapter.setDatas(CommonValue.mLushangMailList);
                // Unlike in onCreateView, the adapter is already attached and showing rows here,
                // so it must be told that the data changed.
                mPhoneMaiAdapter.notifyDataSetChanged();
                mDecoration.setDatas(CommonValue.mLushangMailList);
            }
        }
    }

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void afterTextChanged(Editable editable) {
            // Any non-empty text filters the list; for example, typing 13 keeps the entries whose
            // name or phone number contains 13.
            String mContent = edt_search_phone_mail.getText().toString();
            if (mContent.length() > 0) {
                List<PhoneMailEntity> mList = SearchPhoneAndName(mContent);
                mPhoneMaiAdapter.setDatas(mList);
                indexBar_phone_mail.setSourceDatas(mList).invalidate();
                if (mDecoration != null)
                    mDecoration.setDatas(mList);
                mPhoneMaiAdapter.notifyDataSetChanged();
                // Scrolls to the top only when something matched, since an empty result has no
                // position 0.
                if (mList.size() > 0)
                    rl_phone_mail_list.smoothScrollToPosition(0);
            }
            else {
                // Clearing the field gives the full shared list back to the adapter, the index bar
                // and the decoration.
                mPhoneMaiAdapter.setDatas(CommonValue.mLushangMailList);
                indexBar_phone_mail.setSourceDatas(CommonValue.mLushangMailList).invalidate();
                if (mDecoration != null)
                    mDecoration.setDatas(CommonValue.mLushangMailList);
                mPhoneMaiAdapter.notifyDataSetChanged();
                rl_phone_mail_list.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * 根据手机号、名字来过滤数据
     */
    private List<PhoneMailEntity> SearchPhoneAndName(String mContent) {
        // Collects matches into a new list, so a search never changes the shared list; matches
        // keep the shared list's order.
        List<PhoneMailEntity> mList = new ArrayList<>();
        for (int i=0; i<CommonValue.mLushangMailList.size(); i++) {
            PhoneMailEntity mEntity = CommonValue.mLushangMailList.get(i);
            // String.contains is case-sensitive and matches anywhere in the value, so the query 56
            // matches any phone number with 56 somewhere in it.
            if (mEntity.getName().contains(mContent) || mEntity.getPhoneNum().contains(mContent)) {
                mList.add(mEntity);
            }
        }
        return mList;
    }

    /**
     * Delivered on the main thread because InitData changes views and adapter data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PhoneMailEventBus(PhoneDbEvent mPhoneDbEvent) {
        InitData(mPhoneDbEvent.getmPhoneDbList());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }
}
