/*
 * Groups UI and network helpers. A click throttle keeps state in one static timestamp. A request
 * signature XORs the token and API path with a timestamp and hashes the result with MD5Util. A
 * UUID is derived from Build fields, a Chinese surname is extracted to format a masked phone with
 * an honorific, and numbers are formatted as counts in ten-thousands or as money with two
 * decimals. Apart from the throttle, each method depends only on its arguments and device
 * constants.
 */
package com.cydabex.luping.mode_common.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class ToolUtil {

    /**
     * Shared by both isNotFastClick overloads across the app, so a click accepted on one screen
     * also blocks clicks elsewhere within the delay.
     */
    private static long lastClickTime;
    public final static int DELAY = 1000;//响应时间

    /**
     * 判断是否是快速点击
     */
    public static boolean isNotFastClick() {
        long time = System.currentTimeMillis();
        // A rejected click does not move the stamp, so the window counts from the last accepted
        // click: clicks 600 and 1100 ms after an accepted one give false, then true, since 1100 >
        // 1000.
        if (time - lastClickTime > DELAY) {
            lastClickTime = time;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否是快速点击
     */
    public static boolean isNotFastClick(int delay) {
        long time = System.currentTimeMillis();
        if (time - lastClickTime > delay) {
            lastClickTime = time;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 签名生成规则
     */
    public static String GetSign(String userToken, String timeStamp, String apiPath) {
        // A null token is treated as empty. timeStamp must be non-null and non-empty, because its
        // length is used as a modulus below.
        if (userToken == null) {
            userToken = "";
        }
        userToken += apiPath;
        try {
            byte[] apikey = userToken.getBytes("UTF-8");
            // The hash always covers 200 bytes. Shorter input is zero-padded, and longer input
            // keeps its first and last 100 bytes; for example, 250 bytes keeps indexes 0–99 and
            // 150–249.
            byte[] newkey = new byte[200];
            //如果 apikey 本身超过200个字节，先取 前100个与后100个
            if (apikey.length > 200) {
                //取前100个
                System.arraycopy(apikey, 0, newkey, 0, 100);
                //取后100个
                System.arraycopy(apikey, apikey.length - 100, newkey, 100, 100);
            } else {
                System.arraycopy(apikey, 0, newkey, 0, apikey.length);
            }
            //取时间戳
            byte[] timestamp = timeStamp.getBytes("UTF-8");
            //时间戳的长度
            int timeStampLength = timestamp.length;
            //准备与 newkey 等长的签名
            byte[] sign = new byte[newkey.length];
            //开始签名
            for (int i = 0; i < newkey.length; i++) {
                //与时间戳逐字节异或
                sign[i] = (byte) (newkey[i] ^ timestamp[i % timeStampLength]);
            }
            // With timestamp "123", byte 5 is XOR-ed with timestamp[5 % 3], which is '3'. Padding
            // bytes come out as the raw repeating timestamp bytes.
            return MD5Util.GetMD5(sign);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 根据设备信息生成唯一 DeviceId
     */
    public static String getUniquePsuedoID() {
        // Builds "35" plus seven digits, each a Build field's length mod 10, so devices with equal
        // field lengths share the UUID's first half.
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() % 10) +
                (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) +
                (Build.DEVICE.length() % 10) +
                (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) +
                (Build.PRODUCT.length() % 10);
        try {
            // SERIAL is read by reflection. Any failure falls back to a fixed string's hash, so
            // the result then depends only on the Build lengths.
            String serial = Build.class.getField("SERIAL").get(null).toString();
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            return new UUID(m_szDevIDShort.hashCode(), "gdeiassistant".hashCode()).toString();
        }
    }


    /**
     * 提取姓名中的姓氏
     * @param name
     */
    public static String nameSplit(String name) {

        String firstName[] = {"欧阳", "太史", "上官", "端木", "司马", "东方", "独孤", "南宫", "万俟", "闻人", "夏侯", "诸葛",
                "尉迟", "公羊", "赫连", "澹台", "皇甫", "宗政", "濮阳", "公冶", "太叔", "申屠", "公孙", "慕容",
                "仲孙", "钟离", "长孙", "宇文", "司徒", "鲜于", "司空", "闾丘", "子车", "亓官", "司寇", "巫马",
                "公西", "颛孙", "壤驷", "公良", "漆雕", "乐正", "宰父", "谷梁", "拓跋", "夹谷", "轩辕", "令狐",
                "段干", "百里", "呼延", "东郭", "南门", "羊舌", "微生", "公户", "公玉", "公仪", "梁丘", "公仲",
                "公上", "公门", "公山", "公坚", "左丘", "公伯", "西门", "公祖", "第五", "公乘", "贯丘", "公皙",
                "南荣", "东里", "东宫", "仲长", "子书", "子桑", "即墨", "达奚", "褚师", "吴铭"};
        // Checks the first two characters against the compound surnames. "欧阳修" gives "欧阳", while
        // "张三" does not match and gives "张". name must be non-empty, or charAt(0) throws.
        String firstName1 = name.length() >= 2 ? name.substring(0, 2) : name;
        List<String> list = new ArrayList<>();

        boolean have = false;
        for (int i = 0; i < firstName.length; i++) {
            if (firstName1.equals(firstName[i])) {
                have = true;
                break;
            }
        }
        //没有双姓的就取第一个字
        if (!have) {
            firstName1 = "" + name.charAt(0);
        }
        return firstName1;

    }


    /**
     *处理界面中的用户信息
     * @param phone
     * @param name
     * @param sex
     */
    public static String getSplitName(String phone, String name, int sex) {
        StringBuilder sb1 = new StringBuilder();
        sb1.append("");
        if (!TextUtils.isEmpty(phone)) {
            sb1.append(PhoneUtil.hideTextPhoneNum(phone));
        }
        if (!TextUtils.isEmpty(name)) {
            sb1.append("(");
            sb1.append(ToolUtil.nameSplit(name));
            // Sex 0 gives 先生 and any other value gives 女士, so name 李四 with sex 1 yields the masked
            // phone followed by "(李女士)".
            if (sex == 0) {
                sb1.append("先生");
            } else {
                sb1.append("女士");
            }
            sb1.append(")");
        }
        return sb1.toString();
    }

    public static String renCount(int count) {
        return count > 9999 ? ToolUtil.getCountByMillionUnit(count) + "w" : "" + String.valueOf(count);
    }

    /**
     * 整数转换成中文单位
     *
     * @param num
     * @return
     */
    public static String getCountByMillionUnit(int num) {
        String result;
        if (num > 9999) {
            long num1 = num / 10000;
            // Keeps one decimal by truncation, not rounding. 123456 gives 12 and 3456/1000 = 3, so
            // "12.3", and 20000 gives "2" with no decimal.
            long num2 = num % 10000 / (long) 1000;
            if (num2 == 0) {
                result = String.valueOf(num1);
            } else {
                result = String.valueOf(num1) + "." + String.valueOf(num2);
            }
        } else {
            result = String.valueOf(num);
        }
        return result;
    }

    /**
     * 保留两位小数。
     *
     * @param value8
     * @return
     */
    public static String big(double value8) {
        BigDecimal bd = BigDecimal.valueOf(value8);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        // Locale.US keeps the decimal separator a dot for the split below. Grouping is off so
        // large values get no commas.
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setGroupingUsed(false);

        String s = nf.format(bd);

        try {
            if (s.length() > 0) {
                if (s.contains(".")) {
                    // NumberFormat drops trailing zeros, so 3.5 formats as "3.5" and gets a "0"
                    // appended. A whole value such as 3.0 formats as "3" and gets ".00".
                    if (s.split("\\.")[1].length() == 1)
                        s = s + "0";
                }
                //没有小数点时补两位小数
                else {
                    s = s + ".00";
                }
            }
        } catch (Exception ex) {
            Log.e("big方法报错", ex.getMessage());
        }
        return s;
    }


}
