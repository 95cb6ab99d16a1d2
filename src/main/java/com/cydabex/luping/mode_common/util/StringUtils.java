/*
 * Masks text, filters EditText input and turns area sort codes into display names, mostly by
 * looking them up in AppDatabase's work-area table, sometimes through the AreaHashMap cache first.
 * Several methods pick their source from the stored user's role: role 1 uses the worker's
 * HopeAreaSortCode, and role 2 uses AppConfig.mWorkAreaEntity or the "gao_de_map_location"
 * preference. getCityPostion writes shared state in AppConfig (HOPE_AREA_SORT_CODE, the city
 * positions and mWorkAreaEntity), which the default province and city methods read for role 2.
 * Until getCityPostion has run, role 2 gets the fallback string.
 */
package com.cydabex.luping.mode_common.util;

import android.content.Context;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;
import com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity;
import com.cydabex.luping.mode_Splash.entity.LocationEntity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.database.AppDatabase;
import com.cydabex.luping.mode_common.value.AppConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    public static boolean isBlank(String str) {
        // Only null and zero length count as blank; whitespace such as " " does not.
        return (str == null || str.isEmpty());
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }


    public static String getDeviceId(Context context) {
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAreaProvinceName(String areaName) {
        String province = "";
        // Takes the first two characters, so areaName must have at least two. Only names starting
        // 黑龙 or 内蒙 are widened to three, e.g. "黑龙江>哈尔滨" gives 黑龙江 and "广东>广州" gives 广东.
        province = areaName.substring(0, 2);
        if ("黑龙".equals(province)) {
            return "黑龙江";
        } else if ("内蒙".equals(province) || "内蒙".equals(province)) {
            return "内蒙古";
        } else {
            return province;
        }
    }

    /**
     * 获取默认省份
     */
    public static String getAreaDefaultProvinceName(Context context) {
        String areaName = "";
        UserInfoEntity userInfoEntity = MultipartPreferUtil.getUserInfo();
        // getUserInfo must return an entity here, because its role is read without a null check.
        int role = userInfoEntity.getRoleNo();
        // 工人
        if (role == 1) {

            String areaCode = userInfoEntity.getWorkerInfo() == null ? null
                    : userInfoEntity.getWorkerInfo().getHopeAreaSortCode();
            // Four fixed codes map straight to a name. Any other code is resolved through its city
            // row, whose zone name supplies the province. A missing row leaves the name empty for
            // the fallback below.
            if (areaCode != null) {
                if ("110000".equals(areaCode)) {
                    areaName = "北京";
                } else if ("120000".equals(areaCode)) {
                    areaName = "天津";
                } else if ("310000".equals(areaCode)) {
                    areaName = "上海";
                } else if ("500000".equals(areaCode)) {
                    areaName = "重庆";
                } else {

                    // 1.获取城市排序码
                    String cityAreaCode = "";
                    // The four-character prefix picks the city row, e.g. "510104" looks up "5101";
                    // a shorter code is used whole.
                    if (areaCode.length() > 4) {
                        cityAreaCode = areaCode.substring(0, 4);
                    } else {
                        cityAreaCode = areaCode;
                    }
                    // 获取该城市情况
                    WorkAreaEntity workAreaEntity = null;
                    AppDatabase mAppDatabase = AppDatabase.getDatabase(context);
                    workAreaEntity = mAppDatabase.getWorkAreaDao().findCityArea(cityAreaCode);

                    if (workAreaEntity != null) {
                        areaName = getAreaProvinceName(workAreaEntity.getZoneName());
                        Log.e("Log", areaName);
                    }
                }
            }
        }
        // 货主
        else if (role == 2) {
            // Reads the area that getCityPostion last stored; while that is null, the fallback
            // string is used.
            WorkAreaEntity workAreaEntity = AppConfig.mWorkAreaEntity;
            if (workAreaEntity != null) {
                areaName = getAreaProvinceName(workAreaEntity.getZoneName());
            }
        }
        // Any role other than 1 or 2, and any unresolved code, ends here with the
        // find_work_sub_title1 string.
        if (isBlank(areaName)) {
            areaName = context.getString(R.string.find_work_sub_title1);
        }
        Log.e("time,调用时", new Date().getTime() + "");
        return areaName;
    }


    /**
     * Returns the second '>'-separated part, e.g. "A>B>C" gives "B"; a name without '>' comes back
     * whole.
     */
    public static String getAreaCityName(String areaName) {
        String[] areaNames = areaName.split(">");
        if (areaNames.length == 1) {
            return areaNames[0];
        }
        return areaNames[1];
    }

    public static InputFilter[] getEditTextFilter(int size, Context context) {
        InputFilter[] filters = new InputFilter[2];
        InputFilter inputFilter = new InputFilter() {
            // Any disallowed character rejects the whole inserted text, including pasted text,
            // since returning "" drops it and null keeps it. Inside the brackets "+-/" is a range,
            // so '+', ',', '-', '.' and '/' all pass, as do CJK ideographs U+4E00 to U+9FA5.
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_，*。： ？！…,.+-/:@~]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source);
                if (matcher.find()) {
                    ToastUtil.toastShort("只能输入汉字,英文，数字");
                    return "";
                }
                return null;
            }
        };

        filters[0] = inputFilter;
        // Filters run in array order, so text rejected by the character filter never reaches
        // MaxTextLengthFilter.
        filters[1] = new MaxTextLengthFilter(size, context);
        return filters;
    }

    /**
     * 获取城市的名称
     */
    public static String getAreaDefaultCityName(Context context) {
        // 成都 survives only for role 1 with no area code. An unknown role or a missing city row
        // blanks it, and the resource string replaces it.
        String areaName = "成都";
        UserInfoEntity userInfoEntity = MultipartPreferUtil.getUserInfo();
        int role = userInfoEntity.getRoleNo();
        // 工人
        if (role == 1) {
            String hopeAreaSortCode = userInfoEntity.getWorkerInfo() == null ? null
                    : userInfoEntity.getWorkerInfo().getHopeAreaSortCode();
            if (isNotBlank(hopeAreaSortCode)) {
                if ("110000".equals(hopeAreaSortCode)) {
                    return "北京";
                } else if ("120000".equals(hopeAreaSortCode)) {
                    return "天津";
                } else if ("310000".equals(hopeAreaSortCode)) {
                    return "上海";
                } else if ("500000".equals(hopeAreaSortCode)) {
                    return "重庆";
                } else {

                    // 1.获取城市排序码
                    String cityAreaCode = "";
                    if (hopeAreaSortCode.length() > 4) {
                        cityAreaCode = hopeAreaSortCode.substring(0, 4);
                    } else {
                        cityAreaCode = hopeAreaSortCode;
                    }
                    // 获取该城市情况
                    WorkAreaEntity areaEntity = null;
                    AppDatabase mAppDatabase = AppDatabase.getDatabase(context);
                    areaEntity = mAppDatabase.getWorkAreaDao().findCityArea(cityAreaCode);

                    // Unlike the province method, the city name is the second part of the zone
                    // name, and a missing row clears the default.
                    if (areaEntity != null) {
                        areaName = getAreaCityName(areaEntity.getZoneName());
                        Log.e("Log", areaName);
                    } else {
                        areaName = "";
                    }
                }
            }

        }
        // 货主
        else if (role == 2) {
            WorkAreaEntity workAreaEntity = AppConfig.mWorkAreaEntity;
            if (workAreaEntity != null) {
                areaName = getAreaCityName(workAreaEntity.getZoneName());
            }

        } else {
            areaName = "";
        }
        if (isBlank(areaName)) {
            areaName = context.getString(R.string.find_work_sub_title1);
        }
        return areaName;
    }


    // 通过区排序码获取 区的实体
    public static WorkAreaEntity getWorkAreaEntityByCode(Context context, String code) {
        // Queries findThreeArea directly, without the AreaHashMap cache that getAreaByCacheAndSql
        // checks first.
        return AppDatabase.getDatabase(context).getWorkAreaDao().findThreeArea(code);
    }

    // 先查缓存，缓存中没有再查数据库
    public static WorkAreaEntity getAreaByCacheAndSql(Context context, String sixCode) {
        WorkAreaEntity area = null;
        try {
            HashMap mAreaHashMap = AreaHashMap.getInstance();
            if (TextUtils.isEmpty(sixCode)) return null;
            if (null != mAreaHashMap) {
                // A four-character code is padded for the cache lookup, e.g. "5101" becomes
                // "510100", but the database query below still receives the unpadded code.
                String cacheKey = sixCode.length() == 4 ? sixCode + "00" : sixCode;
                area = (WorkAreaEntity) mAreaHashMap.get(cacheKey);
                if (area != null) return area;
            }
            // Runs on a cache miss or a null map. Any exception on the way, including a failed
            // cast, makes the method return null.
            area = AppDatabase.getDatabase(context).getWorkAreaDao().findThreeArea(sixCode);
        } catch (Exception e) {
            // 查询失败时返回已取得的结果
        }
        return area;
    }

    // 获取当前城市的全名字，如：北京
    public static String getCityAreaName(Context context, String areaCode) {

        if (TextUtils.isEmpty(areaCode)) return "";
        String areaName = "";
        // Seven prefixes get a fixed name without a lookup. Other codes longer than four
        // characters are cut to four plus "00", e.g. "510104" becomes "510100". That entity's name
        // is returned, or an empty string if no row is found.
        if (areaCode.startsWith("110")) {
            areaName = "北京市";
        } else if (areaCode.startsWith("120")) {
            areaName = "天津市";
        } else if (areaCode.startsWith("310")) {
            areaName = "上海市";
        } else if (areaCode.startsWith("500")) {
            areaName = "重庆市";
        } else if (areaCode.startsWith("710")) {
            areaName = "台湾省";
        } else if (areaCode.startsWith("810")) {
            areaName = "香港";
        } else if (areaCode.startsWith("820")) {
            areaName = "澳门";
        } else {
            if (areaCode != null && areaCode.length() > 4) {
                areaCode = areaCode.substring(0, 4) + "00";
            }
            WorkAreaEntity areaEntity = getAreaByCacheAndSql(context, areaCode);
            if (null != areaEntity) {
                areaName = areaEntity.getName();
            }
        }
        return areaName;
    }

    public static void getCityPostion(Context mContext, String areaCode) {
        List<WorkAreaEntity> mProvinceList = new ArrayList<>();
        if (TextUtils.isEmpty(areaCode)) return;
        // areaCode needs at least four characters; the prefix is stored globally before any
        // lookup, even if no match is found.
        String hopeAreaSortCode4 = areaCode.substring(0, 4);
        AppConfig.HOPE_AREA_SORT_CODE = hopeAreaSortCode4;

        AppDatabase mAppDatabase = AppDatabase.getDatabase(mContext);
        // Only second-level areas under the first row returned by findFirstArea are searched.
        List<WorkAreaEntity> mProvinceList2 = mAppDatabase.getWorkAreaDao().findFirstArea();
        if (mProvinceList2.size() == 0) return;
        WorkAreaEntity workAreaEnity2 = mProvinceList2.get(0);

        if (mProvinceList2.size() > 0) {
            String ProvinceSortCode = workAreaEnity2.getSortCode();
            mProvinceList = mAppDatabase.getWorkAreaDao().findSecondArea(ProvinceSortCode);
        }
        // When findSecondArea returns nothing, the first-level row becomes the only candidate, so
        // a match gives position 0.
        if (mProvinceList.size() == 0) mProvinceList.add(workAreaEnity2);

        // The index of the row whose sort code equals the prefix goes into both city positions. If
        // no row matches, the earlier positions and mWorkAreaEntity stay as they were.
        for (int i = 0; i < mProvinceList.size(); i++) {
            WorkAreaEntity workAreaEnity = mProvinceList.get(i);
            if (hopeAreaSortCode4.equals(workAreaEnity.getSortCode())) {
                AppConfig.HOME_WORKER_CITY_POSITION = i;
                AppConfig.WORKER_CITY_POSITION = i;
                AppConfig.mWorkAreaEntity = mProvinceList.get(i);
                Log.e("time,赋值时", new Date().getTime() + "");
                break;
            }
        }
    }

    /**
     * 获取用户的工种
     */
    public static UserInfoEntity.WorkerInfoBean.WorkerTypesBean getUserWorkerType() {
        UserInfoEntity userInfo = MultipartPreferUtil.getUserInfo();
        // Only a role-1 user with worker info gets a type, the first in the list; everyone else
        // gets null.
        if (null != userInfo && userInfo.getRoleNo() == 1 && userInfo.getWorkerInfo() != null) {
            List<UserInfoEntity.WorkerInfoBean.WorkerTypesBean> workerTypes =
                    userInfo.getWorkerInfo().getWorkerTypes();
            if (workerTypes.size() > 0)
                return workerTypes.get(0);
        }
        return null;
    }

    /**
     * Besides returning the name, this sets AppConfig.HOME_WORKER_WORK_TYPE_POSITION to the type's
     * 1-based index among the group types, e.g. the third entry gives 3. The position is left
     * unchanged when the type is not a group type. An unknown sysWno returns string_buxian.
     */
    public static String getTypeWorkName(Context context, int sysWno) {
        String worktypename = "";
        AppDatabase mAppDatabase = AppDatabase.getDatabase(context);
        JobTypeEntity workTypeEntity = mAppDatabase.getWorkTypeDao().findBySysNo(sysWno);
        if (workTypeEntity != null) {
            worktypename = workTypeEntity.getTypeWorkName();
            int jobtypeSysno = workTypeEntity.getSysNo();
            List<JobTypeEntity> list_group = mAppDatabase.getWorkTypeDao().findAllTypeIsGroup(true);
            for (int i = 0; i < list_group.size(); i++) {
                JobTypeEntity workTypeEntity2 = list_group.get(i);
                int jobType2 = workTypeEntity2.getSysNo();
                if (jobtypeSysno == jobType2) { // 找找是这个工种的第几个
                    AppConfig.HOME_WORKER_WORK_TYPE_POSITION = i + 1;
                    break;
                }
            }
        } else {
            worktypename = context.getString(R.string.string_buxian);
        }
        return worktypename;
    }

    public static void ClearUserInfo() {
        TokenUtils.ClearToken();
        AppConfig.mSelectedList = new ArrayList<>();
        AppConfig.mWorkAreaEntity = null;
    }

    public static void ChangeHopeArea(Context mContext) {
        UserInfoEntity userInfo = MultipartPreferUtil.getUserInfo();
        // Needs a stored user with worker info, and a code of at least four characters for
        // getCityPostion.
        String EmployerAreaCode = userInfo.getWorkerInfo().getHopeAreaSortCode();
        getCityPostion(mContext, EmployerAreaCode);
    }

    /**
     * 从手机特定的缓存区取当前位置
     */
    public static LocationEntity getGaodeLocation(Context mContext) {
        LocationEntity entity = null;
        AppDatabase mAppDatabase;
        String areaCode = PreferencesUtil.getStringPreference("gao_de_map_location");
        // An empty preference returns null. Otherwise the code and name come from the district
        // row, or else from the city row found by the first four characters, and stay unset if
        // neither exists.
        if (!"".equals(areaCode)) {
            mAppDatabase = AppDatabase.getDatabase(mContext);
            WorkAreaEntity workAreaEntity = mAppDatabase.getWorkAreaDao().findThreeArea(areaCode);
            entity = new LocationEntity();
            if (workAreaEntity != null) {
                entity.setCode(workAreaEntity.getCode());
                entity.setName(workAreaEntity.getZoneName());
            } else {
                String areaCode2 = areaCode.substring(0, 4);
                workAreaEntity = mAppDatabase.getWorkAreaDao().findCityArea(areaCode2);
                if (workAreaEntity != null) {
                    entity.setCode(workAreaEntity.getCode());
                    entity.setName(workAreaEntity.getZoneName());
                }
            }
        }
        return entity;
    }

    /**
     * 根据区域码获取完整地址名称
     */
    public static String getAdrr(Context mContext, String areaCode_area) {
        // Removes every '>' from the zone name, e.g. "A>B>C" becomes "ABC". A code with no row
        // falls back to its city, found by the first four characters plus "00". An empty string
        // comes back when both lookups miss or the code is null.
        String adrr = "";
        WorkAreaEntity workAreaEntity = getAreaByCacheAndSql(mContext, areaCode_area);
        if (workAreaEntity != null) {
            adrr = workAreaEntity.getZoneName();
            if (adrr != null) {
                adrr = adrr.replaceAll(">", "");
            }
        } else {
            // 找不到该区时，取所在城市的名字
            if (areaCode_area != null)
                workAreaEntity = getAreaByCacheAndSql(mContext, areaCode_area.substring(0, 4) + "00");
            if (workAreaEntity != null) {
                adrr = workAreaEntity.getZoneName();
                if (adrr != null) {
                    adrr = adrr.replaceAll(">", "");
                }
            }
        }
        return adrr;
    }

    // 更改首页的城市
    public static void getAreaData(Context mContext) {
        // 1.获取本地缓存的城市对应的 “地区码”
        UserInfoEntity userInfo = MultipartPreferUtil.getUserInfo();
        String areaCode = "";
        // Role 1 passes the worker's HopeAreaSortCode, or 510100 if it is absent. Role 2 passes
        // the location preference, else the user's AreaSortCode resolved through findThreeArea,
        // else 510100. Any other role changes nothing.
        int role = userInfo.getRoleNo();
        // 工人
        if (role == 1) {
            UserInfoEntity.WorkerInfoBean workerInfo = userInfo.getWorkerInfo();
            if (workerInfo != null) {
                String hopeAreaCode = workerInfo.getHopeAreaSortCode();
                if (isNotBlank(hopeAreaCode)) {
                    StringUtils.getCityPostion(mContext, hopeAreaCode);
                } else {
                    StringUtils.getCityPostion(mContext, "510100");
                }
            } else {
                StringUtils.getCityPostion(mContext, "510100");
            }
        }
        // 货主
        else if (role == 2) {
            // 从手机特定的缓存区取当前位置
            String str = PreferencesUtil.getStringPreference("gao_de_map_location");
            if (isNotBlank(str)) {
                areaCode = str;
                StringUtils.getCityPostion(mContext, areaCode);
            } else {
                areaCode = userInfo.getAreaSortCode();
                if (areaCode != null && isNotBlank(areaCode)) {
                    WorkAreaEntity workAreaEntity = getWorkAreaEntityByCode(mContext, areaCode);
                    if (workAreaEntity != null) {
                        areaCode = workAreaEntity.getSortCode();
                        // Once the resolved sort code is saved, later calls take the preference
                        // branch and skip this lookup.
                        PreferencesUtil.saveStringPreference("gao_de_map_location", areaCode);
                    } else {
                        areaCode = "510100";
                    }
                    getCityPostion(mContext, areaCode);
                } else {
                    getCityPostion(mContext, "510100");
                }
            }
        }
    }

    public static String getHideNickName(String name) {
        // Keeps the first character and, for three or more characters, the last one around "***".
        // For example, "ABCD" gives "A***D", "AB" gives "A***", and a single character is returned
        // as is.
        if (TextUtils.isEmpty(name)) return "";
        if (name.length() == 1) return name;
        else if (name.length() == 2) {
            return name.substring(0, 1) + "***";
        } else {
            int endIndex = name.length();
            return name.substring(0, 1) + "***"
                    + name.substring(endIndex - 1, endIndex);
        }
    }
}
