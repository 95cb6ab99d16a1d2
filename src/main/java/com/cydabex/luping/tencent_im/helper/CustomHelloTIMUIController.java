/*
 * Renders a job-posting card inside a chat bubble for a custom message. onDraw inflates the card
 * layout, adds it to the bubble, fills it from the JSON in data.text, and makes a tap open
 * WorkDetailactivity for data.id. initViewAndData parses that JSON into WorkInfoDeatailEntity and
 * formats title, location, work age, leader name, headcount, date, salary and avatar into the
 * card's views. setFlowDatas then rebuilds the label chips. Every step uses the application
 * context, so inflation, image loading and activity launch work without an activity reference.
 */
package com.cydabex.luping.tencent_im.helper;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.WorkDetailactivity;
import com.cydabex.luping.mode3_find_work.entity.WorkInfoDeatailEntity;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.DateUtils;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.view.CircleTextView;
import com.cydabex.luping.mode_common.view.FlowLayout;
import com.cydabex.luping.tencent_im.utils.DemoLog;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CustomHelloTIMUIController {
    private static final String TAG = CustomHelloTIMUIController.class.getSimpleName();

    public static void onDraw(ICustomMessageViewGroup viewGroup, CustomHelloMessage data) {
        // Inflated without a parent, so the root's layout_ attributes only take effect once
        // addMessageContentView attaches it to the bubble.
        View customView = LayoutInflater.from(LuShangApplication.getContext()).inflate(R.layout.test_custom_message_layout1, null, false);
        viewGroup.addMessageContentView(customView);

        // data.text carries the job JSON; a parse or formatting failure is caught inside, so the
        // card still appears with its layout defaults.
        initViewAndData(customView, data.text);

        customView.setClickable(true);
        customView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(data==null){
                    DemoLog.e(TAG,"Do what?");
                    return;
                }
                //跳转到详情
                Intent intent = new Intent(LuShangApplication.getContext(), WorkDetailactivity.class);//项目详情页面
                // The detail screen receives the message's id and a fixed workDetailType of 5.
                intent.putExtra("workDetailId", data.id);
                intent.putExtra("workDetailType", 5);
                // Starting an activity from the application context requires
                // FLAG_ACTIVITY_NEW_TASK; without it Android throws at startActivity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                LuShangApplication.getContext().startActivity(intent);
            }
        });
    }

    private static void initViewAndData(View view,String data) {
        TextView tv_offerStatus = view.findViewById(R.id.tv_offerStatus);//图标
        RelativeLayout rl_bottom = view.findViewById(R.id.rl_bottom);
        TextView tv_work_detail_name = view.findViewById(R.id.tv_work_detail_name);//项目名称
        TextView tv_work_detail_salary = view.findViewById(R.id.tv_work_detail_salary);//项目工资
        TextView tv_work_detail_city = view.findViewById(R.id.tv_work_detail_city);//地区、工龄、工种
        FlowLayout fw_label_house = view.findViewById(R.id.fw_label_house);//流布局
        CircleTextView imgbg_foreman_avatar = view.findViewById(R.id.imgbg_foreman_avatar);//头像
        TextView tv_work_cycle = view.findViewById(R.id.tv_work_cycle);//工期
        ImageView img_authered = view.findViewById(R.id.img_authered);//已实名认证
        TextView tv_project_info = view.findViewById(R.id.tv_project_info);//简介 人数|发布日期


        // Any exception from parsing or from the formatting below jumps to the catch. Views after
        // the failing step then keep their layout defaults, and the label chips are not built.
        WorkInfoDeatailEntity infoDeatailEntity = new WorkInfoDeatailEntity();
        try {
            //解析json
            infoDeatailEntity = JSONUtils.fromJson(data, WorkInfoDeatailEntity.class);

            //工种名称
            String typeWorkName = infoDeatailEntity.getTypeWorkName();
            //图标
            infoDeatailEntity.getOfferStatus();
            //金额
            int price = infoDeatailEntity.getPrice();
            //单位
            String priceUnit = infoDeatailEntity.getPriceUnit();
            //地区编码
            String areaSortCode = infoDeatailEntity.getAreaSortCode();
            //工龄段
            String workAgeRange = infoDeatailEntity.getWorkAgeRange();
            //包含两种类型 - 0为员工宿舍；1为在外租房。
            int liveType = infoDeatailEntity.getLiveType();
            //工资结算方式， 0日结；1月结；2工资结算面议
            int settleType = infoDeatailEntity.getSettleType();
            //包工头头像
            String leaderHeadPicture = infoDeatailEntity.getLeaderHeadPicture();
            //包工头姓名
            String realName = infoDeatailEntity.getRealName();
            //包工头性别 0男 1 女
            int sex = infoDeatailEntity.getSex();
            //包工头昵称
            String leaderNickName = infoDeatailEntity.getLeaderNickName();
            //招募人数
            String peopleNumberRange = infoDeatailEntity.getPeopleNumberRange();
            //发布日期
            long publishDate = infoDeatailEntity.getPublishDate();

            //项目地址
            String location = StringUtils.getCityAreaName(LuShangApplication.getContext(), areaSortCode);


            tv_work_detail_name.setText(infoDeatailEntity.getTitle());//项目名称
            // Joins location, work age and trade with " | ". A work-age range containing "不限" is
            // replaced by the fixed "工龄不限" text, while a range such as "3-5年" is shown as is.
            tv_work_detail_city.setText(location + " | "
                    + (workAgeRange.contains("不限") ? "工龄不限" : workAgeRange) + " | " + typeWorkName);
            //包工头称呼，无姓名时显示昵称
            if (!TextUtils.isEmpty(realName)) {
                String nameSplit = ToolUtil.nameSplit(realName);
                if (sex == 0) {
                    tv_work_cycle.setText(nameSplit + "先生");
                } else {
                    tv_work_cycle.setText(nameSplit + "女士");
                }
            } else {
                tv_work_cycle.setText(leaderNickName);
            }
            //简介，包括人数，发布日期
            if (publishDate != 0) {
                tv_project_info.setText(peopleNumberRange + " | " +
                        DateUtils.stampToDayTime(publishDate) + "发布");
            } else {
                tv_project_info.setText(peopleNumberRange);
            }

            // A price of 0 shows the negotiable text. Otherwise price and unit are joined, so 300
            // with unit "天" becomes "300元/天".
            if (price == 0) {
                tv_work_detail_salary.setText("面议");
            } else {
                tv_work_detail_salary.setText(price + "元/" + priceUnit);
            }

            // An empty picture path loads the bundled placeholder; otherwise the path is appended
            // to the public URL base before loading.
            if (TextUtils.isEmpty(leaderHeadPicture)) {
                Glide.with(LuShangApplication.getContext()).load(com.cydabex.luping.R.mipmap.bg_user_role_2).into(imgbg_foreman_avatar);
            } else {
                Glide.with(LuShangApplication.getContext()).load(URLConstant.QINIU_PUBLIC_URL + leaderHeadPicture)
                        .into(imgbg_foreman_avatar);
            }

            // Runs last, so chips are rebuilt only when every text step above succeeded.
            setFlowDatas(liveType, settleType, fw_label_house);

        } catch (Exception e) {
            Log.e(TAG, "initViewAndData: " + e.getMessage());
        }
    }

    /**
     * 初始化标签
     * liveType 包含两种类型 - 0为员工宿舍；1为在外租房
     * settleType 工资结算方式， 0日结；1月结；2工资结算面议
     *
     * @param liveType        包含两种类型 - 0为员工宿舍；1为在外租房
     * @param settleType      结算类型
     * @param fw_label_hosuse 流布局
     */
    private static void setFlowDatas(int liveType, int settleType, FlowLayout fw_label_hosuse) {
        // liveType 0 adds the dormitory label and any other value adds the rented-outside label.
        // settleType 0, 1 and 2 add daily, monthly or negotiable pay, and any other value adds
        // nothing. For example, liveType 1 with settleType 5 yields a single chip.
        List<String> lables = new ArrayList<>();

        if (liveType == 0) {
            lables.add("员工宿舍");
        } else {
            lables.add("在外租房");
        }
        if (settleType == 0) {
            lables.add("工资日结");
        } else if (settleType == 1) {
            lables.add("工资月结");
        } else if (settleType == 2) {
            lables.add("工资结算面议");
        }

        //流布局中子控件的宽高设置
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置margin值
        params.setMargins(10, 5, 10, 5);

        //需要初始化之前先remove一下
        if (fw_label_hosuse != null) {
            // Clears chips from an earlier fill so repeated calls don't stack duplicates.
            fw_label_hosuse.removeAllViews();
        }

        // Every chip shares the single params instance with 10 and 5 margins, and each is a
        // single-line TextView capped at 10 ems.
        for (int i = 0; i < lables.size(); i++) {
            TextView textView = new TextView(LuShangApplication.getContext());
            //设置字体大小
            textView.setTextSize(14);
            //设置字体颜色
            textView.setTextColor(LuShangApplication.getContext().getResources().getColor(R.color.chat_content_text));
            textView.setText(lables.get(i));
            //设置最多显示的文字个数
            textView.setMaxEms(10);
            //设置单行显示
            textView.setSingleLine();
            //设置文字背景
            textView.setBackgroundResource(R.drawable.work_flow_layout_breakground);
            //设置宽高
            textView.setLayoutParams(params);
            fw_label_hosuse.addView(textView, params);
        }
    }

}
