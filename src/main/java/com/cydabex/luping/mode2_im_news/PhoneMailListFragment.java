/*
 * Shows the phone's contacts in a searchable list with a letter index, and marks the numbers
 * already known, keeping the contacts in the shared CommonValue.mPhoneMailList. When that list is
 * empty as the view is created, the fragment checks or asks for READ_CONTACTS, reads the contacts
 * on a worker thread and sends the result to mHandler, which goes on to analysisData or to the
 * empty view. analysisData flags contacts whose numbers are in the local database and sends the
 * rest to the server. It then flags the numbers the server returns, posts them over EventBus and
 * stores them. The search box filters the same shared list and switches the adapter, index bar and
 * section decoration between the filtered list and the full one.
 */
package com.cydabex.luping.mode2_im_news;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode2_im_news.NewsSubscribe.NewsSubscribe;
import com.cydabex.luping.mode2_im_news.Value.CommonValue;
import com.cydabex.luping.mode2_im_news.adapter.PhoneMailAdapter;
import com.cydabex.luping.mode2_im_news.dao.PhoneDbDao;
import com.cydabex.luping.mode2_im_news.entity.PhoneDbEntity;
import com.cydabex.luping.mode2_im_news.entity.PhoneMailEntity;
import com.cydabex.luping.mode2_im_news.event.PhoneDbEvent;
import com.cydabex.luping.mode2_im_news.view.DividerItemDecoration;
import com.cydabex.luping.mode_common.Permission.PermissionListener;
import com.cydabex.luping.mode_common.Permission.PermissionsUtil;
import com.cydabex.luping.mode_common.database.AppDatabase;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.tencent.qcloud.tim.uikit.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tim.uikit.component.indexlib.IndexBar.widget.IndexBar;
import com.tencent.qcloud.tim.uikit.component.indexlib.suspension.SuspensionDecoration;
import com.zhl.cbdialog.CBDialogBuilder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhoneMailListFragment extends Fragment {

    /**
     * Inflated root view; InitView finds every child view through it, so it must be set before
     * InitView runs.
     */
    private View mView;
    private Context mContext;
    private RelativeLayout empty_rl;
    private RecyclerView rl_phone_mail_list;
    private PhoneMailAdapter mPhoneMaiAdapter;
    /**
     * Section-header decoration; it stays null until the contact list has data, which is why the
     * search watcher checks it before use.
     */
    private SuspensionDecoration mDecoration;
    private IndexBar indexBar_phone_mail;
    private TextView tv_SideBar_Hint;
    private EditText edt_search_phone_mail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity context, used for the adapter, resources and database; it is taken in
        // onCreate, so it is ready before onCreateView calls InitView.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_phone_mail_list, container,false);
        InitView();
        return mView;
    }

    private void InitView()
    {
        empty_rl = mView.findViewById(R.id.empty_rl);
        rl_phone_mail_list = mView.findViewById(R.id.rl_phone_mail_list);

        CustomLinearLayoutManager mManager = new CustomLinearLayoutManager(mContext);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_phone_mail_list.setLayoutManager(mManager);
        // The adapter is built on the shared list itself, so entries that readContacts adds later
        // are shown once notifyDataSetChanged runs.
        mPhoneMaiAdapter = new PhoneMailAdapter(mContext, CommonValue.mPhoneMailList);
        rl_phone_mail_list.setAdapter(mPhoneMaiAdapter);
        // 1 = vertical divider orientation
        rl_phone_mail_list.addItemDecoration(new DividerItemDecoration(mContext, 1));

        tv_SideBar_Hint = mView.findViewById(R.id.tv_SideBar_Hint);
        indexBar_phone_mail = mView.findViewById(R.id.indexBar_phone_mail);
        // The index bar gets the hint view and the list's own layout manager here; its data comes
        // later, and only once there are contacts.
        indexBar_phone_mail.setPressedShowTextView(tv_SideBar_Hint)
                .setNeedRealIndex(false)
                .setLayoutManager(mManager);

        edt_search_phone_mail = mView.findViewById(R.id.edt_search_phone_mail);
        edt_search_phone_mail.addTextChangedListener(new MyTextWatcher());

        // A non-empty shared list means contacts were already loaded, so they are shown again
        // without a permission check or a new query; otherwise loading starts from the permission
        // step.
        if (CommonValue.mPhoneMailList.size() > 0 && CommonValue.mPhoneMailList.get(0) != null)
        {
            mDecoration = new SuspensionDecoration(mContext, CommonValue.mLushangMailList);
            mDecoration.setTitleHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30));
            mDecoration.setColorTitleBg(Color.parseColor("#F6F6F6"));

            rl_phone_mail_list.addItemDecoration(mDecoration);
            indexBar_phone_mail.setSourceDatas(CommonValue.mPhoneMailList)
                    .invalidate();
            // Adapter, index bar and decoration all receive the same list, so section headers and
            // index letters stay aligned with the rows.
            mPhoneMaiAdapter.setDatas(CommonValue.mPhoneMailList);
            mPhoneMaiAdapter.notifyDataSetChanged();
            mDecoration.setDatas(CommonValue.mPhoneMailList);
        }
        else
        {
            requestPermission();
        }
    }

    public void requestPermission(){
        // If READ_CONTACTS is already granted, the read starts at once; otherwise a dialog that
        // touching outside cannot close explains the need first.
        if (PermissionsUtil.hasPermission(mContext,"android.permission.READ_CONTACTS")){
            //有这个权限直接执行权限对应的逻辑
            StartThread();
        } else {
            new CBDialogBuilder(getActivity())
                    .setTouchOutSideCancelable(false)
                    .showCancelButton(true)
                    .setTitle("温馨提示")
                    .setMessage("您需同意授权路平获取电话权限，方可使用如下功能：\n1.路平通讯录")
                    .setConfirmButtonText("确定")
                    .setCancelButtonText("取消")
                    .setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                    .setButtonClickListener(true, new CBDialogBuilder.onDialogbtnClickListener() {
                        @Override
                        public void onDialogbtnClick(Context context, Dialog dialog, int whichBtn) {
                            switch (whichBtn) {
                                // Button 0 is confirm and leads to the system request: a grant
                                // starts the read, and a denial does nothing more, so the list
                                // stays unloaded. Button 1 only closes the dialog.
                                case 0:
                                    //没有这个权限先申请
                                   PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                       @Override
                                       public void permissionGranted(@NonNull String[] permissions) {
                                           //用户已经同意该权限
                                           StartThread();
                                       }

                                       @Override
                                       public void permissionDenied(@NonNull String[] permissions) {
                                           //用户拒绝授予该权限回调
                                       }
                                   }, "android.permission.READ_CONTACTS");
                                    break;
                                case 1:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .create()
                    .show();
        }
    }

    //读取手机通讯录
    private void StartThread()
    {
        // The contacts query runs off the calling thread; its result comes back through mHandler,
        // and no views are touched here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                readContacts();
            }
        }).start();
    }

    //读取手机通讯录
    private void readContacts() {
        Cursor cursor = null;
        try {
            // Each Phone row holds one number, so a contact with two numbers gives two entries;
            // rows come sorted by the primary sort key.
            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            // 获取cursor
            cursor = getActivity().getContentResolver().query(uri,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            ContactsContract.CommonDataKinds.Phone.DATA1}, null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
            // 从cursor获取信息
            while (cursor.moveToNext()) {
                PhoneMailEntity mPhoneMailEntity = new PhoneMailEntity();
                String name = cursor.getString(cursor.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String phoneNumber = cursor.getString(cursor.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.DATA1));
                mPhoneMailEntity.setName(name);
                // Spaces are removed before storing, e.g. "138 0000 1111" becomes "13800001111";
                // later matching against database and server numbers uses exact equals on this
                // form.
                mPhoneMailEntity.setPhoneNum(phoneNumber.replace(" ",""));
                CommonValue.mPhoneMailList.add(mPhoneMailEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The outcome goes out as a message code, 1000010 when at least one entry exists and
        // 1000011 otherwise; mHandler handles both.
        if (CommonValue.mPhoneMailList.size() > 0 && CommonValue.mPhoneMailList.get(0) != null)
        {
            Message message = new Message();
            // 读取成功
            message.what = 1000010;
            mHandler.sendMessage(message);
        }
        else
        {
            Message message = new Message();
            // 没有读取到联系人
            message.what = 1000011;
            mHandler.sendMessage(message);
        }
    }

    private void analysisData()
    {
        // Runs on the handler's thread. The whole stored table is read first and, if it is
        // non-empty, posted as a PhoneDbEvent before any matching.
        PhoneDbDao mPhoneDbDao = AppDatabase.getDatabase(mContext).getPhoneDbDao();
        List<PhoneDbEntity> mDbList = mPhoneDbDao.getAll();
        if (mDbList.size() > 0 && mDbList.get(0) != null)
        {
            PhoneDbEvent event = new PhoneDbEvent(mDbList);
            EventBus.getDefault().post(event);
        }

        List<String> mPhoneNumberList = new ArrayList<>();
        // Each contact whose number equals a stored number is flagged as added, and the rest are
        // collected for the server. Example: contacts A, B and C with only B stored flags B and
        // sends [A, C].
        for (int i = 0; i < CommonValue.mPhoneMailList.size(); i++)
        {
            boolean isAdd = false;
            PhoneMailEntity mPhoneMailEntity = CommonValue.mPhoneMailList.get(i);
            String mPhoneNumber = mPhoneMailEntity.getPhoneNum();
            for (int i1 = 0; i1 < mDbList.size(); i1++)
            {
                PhoneDbEntity mPhoneDbEntity = mDbList.get(i1);
                String mDbPhoneNumber = mPhoneDbEntity.getPhoneNum();
                if (mDbPhoneNumber.equals(mPhoneNumber))
                {
                    isAdd = true;
                    mPhoneMailEntity.setAdd(true);
                    break;
                }
            }
            if (!isAdd)
            {
                mPhoneNumberList.add(mPhoneMailEntity.getPhoneNum());
            }
        }

        // Header decoration and index are built here for the newly read list; after this,
        // mDecoration is no longer null for the search watcher.
        if (CommonValue.mPhoneMailList.size() > 0 && CommonValue.mPhoneMailList.get(0) != null)
        {
            mDecoration = new SuspensionDecoration(mContext, CommonValue.mPhoneMailList);
            mDecoration.setTitleHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30));
            mDecoration.setColorTitleBg(Color.parseColor("#FFF6F4F5"));

            rl_phone_mail_list.addItemDecoration(mDecoration);
            indexBar_phone_mail.setSourceDatas(CommonValue.mPhoneMailList)
                    .invalidate();
            mPhoneMaiAdapter.setDatas(CommonValue.mPhoneMailList);
            mPhoneMaiAdapter.notifyDataSetChanged();
            mDecoration.setDatas(CommonValue.mPhoneMailList);
        }
        // The server is called only when some numbers had no local match; the start time is kept
        // for the elapsed-milliseconds log in onSuccess.
        if (mPhoneNumberList.size() > 0)
        {
            Long timeStart = System.currentTimeMillis();
            Log.e("开始时间", timeStart.toString());
            NewsSubscribe.PostPhoneList(new EncodeJsonBean<>(mPhoneNumberList.toArray()), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result, String msg) {
                    Long timeEnd = System.currentTimeMillis();
                    Long timeInterval = timeEnd - timeStart;
                    Log.e("时间",timeInterval + "");
                    // The reply body is parsed as a JSON array of number strings.
                    List<String> mList = JSONUtils.fromJsonList(result, String.class);

                    //去除List中重复元素
                    LinkedHashSet<String> set = new LinkedHashSet<>(mList);
                    //ArrayList带参构造就可以把Set转换成List集合了
                    ArrayList<String> listWithoutDup = new ArrayList<>(set);

                    List<PhoneDbEntity> mNewAddList = new ArrayList<>();
                    if (listWithoutDup.size() > 0)
                    {
                        // For each returned number, only the first contact with an equal number is
                        // flagged and copied into a new database row; a number with no matching
                        // contact adds nothing. Duplicates were removed first with their order
                        // kept, e.g. [X, X, Y] becomes [X, Y], so each number gives at most one
                        // row.
                        for (int i = 0; i < listWithoutDup.size(); i++)
                        {
                            String mNum = listWithoutDup.get(i);
                            for (int i1 = 0; i1 < CommonValue.mPhoneMailList.size(); i1++)
                            {
                                PhoneMailEntity mPhoneMailEntity = CommonValue.mPhoneMailList.get(i1);
                                String mPhoneNumber = mPhoneMailEntity.getPhoneNum();
                                if (mNum.equals(mPhoneNumber))
                                {
                                    mPhoneMailEntity.setAdd(true);
                                    PhoneDbEntity mPhoneDbEntity = new PhoneDbEntity();
                                    mPhoneDbEntity.setAvatarUrl(mPhoneMailEntity.getAvatarUrl());
                                    mPhoneDbEntity.setName(mPhoneMailEntity.getName());
                                    mPhoneDbEntity.setPhoneNum(mPhoneMailEntity.getPhoneNum());
                                    mPhoneDbEntity.setAdd(mPhoneMailEntity.isAdd());
                                    mNewAddList.add(mPhoneDbEntity);
                                    break;
                                }
                            }
                        }
                        // The adapter is refreshed so the new flags show, even when no number
                        // matched.
                        mPhoneMaiAdapter.setDatas(CommonValue.mPhoneMailList);
                        mPhoneMaiAdapter.notifyDataSetChanged();
                        if (mNewAddList.size() > 0 && mNewAddList.get(0) != null)
                        {
                            // The new rows are posted to listeners first and inserted into the
                            // database afterwards.
                            PhoneDbEvent event = new PhoneDbEvent(mNewAddList);
                            EventBus.getDefault().post(event);
                            mPhoneDbDao.insertList(mNewAddList);
                        }
                    }
                }
                @Override
                public void onFault(int errorCode, String msg) {
                }
            }));
        }
    }

    // 使用Handler来接收，处理消息
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A Handler built with no arguments binds to the looper of the thread that constructs
            // the fragment, so these cases run there and not on the reading thread.
            switch (msg.what) {
                case 1000010:
                    analysisData();
                    break;
                case 1000011:
                    // No contacts were read, so the empty view replaces the list, index bar and
                    // hint.
                    empty_rl.setVisibility(View.VISIBLE);
                    rl_phone_mail_list.setVisibility(View.GONE);
                    indexBar_phone_mail.setVisibility(View.GONE);
                    tv_SideBar_Hint.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Re-filters after every edit, and an empty box brings back the full shared list.
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the box directly; its text is the same content as the Editable passed in.
            String sString = edt_search_phone_mail.getText().toString();
            if (sString.length() > 0) {
                // The cast holds because SearchPhoneAndName builds an ArrayList.
                ArrayList<PhoneMailEntity> mList = (ArrayList<PhoneMailEntity>) SearchPhoneAndName(sString);
                mPhoneMaiAdapter.setDatas(mList);
                indexBar_phone_mail.setSourceDatas(mList).invalidate();
                // mDecoration is null when no contacts were ever loaded, so it is updated only if
                // present.
                if (mDecoration != null)
                    mDecoration.setDatas(mList);
                mPhoneMaiAdapter.notifyDataSetChanged();
                // Scrolls to the top only when the filter left at least one row.
                if (mList.size() > 0)
                {
                    rl_phone_mail_list.smoothScrollToPosition(0);
                }
            } else {
                mPhoneMaiAdapter.setDatas(CommonValue.mPhoneMailList);
                indexBar_phone_mail.setSourceDatas(CommonValue.mPhoneMailList).invalidate();
                if (mDecoration != null)
                    mDecoration.setDatas(CommonValue.mPhoneMailList);
                mPhoneMaiAdapter.notifyDataSetChanged();
                // The full list is restored in the adapter, index bar and decoration, then
                // scrolled back to the top.
                rl_phone_mail_list.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Case-sensitive substring match on name or number, in the shared list's order; e.g. "138"
     * keeps every entry whose number contains it. An empty text would match everything, but the
     * watcher never passes one.
     */
    private List<PhoneMailEntity> SearchPhoneAndName(String text)
    {
        List<PhoneMailEntity> mList = new ArrayList<>();
        for (int i = 0; i < CommonValue.mPhoneMailList.size(); i++)
        {
            PhoneMailEntity mPhoneMailEntity = CommonValue.mPhoneMailList.get(i);
            String Name = mPhoneMailEntity.getName();
            String Phone = mPhoneMailEntity.getPhoneNum();
            if (Name.contains(text) || Phone.contains(text))
            {
                mList.add(mPhoneMailEntity);
            }
        }
        return mList;
    }

}
