/*
 * Rounds numbers to two decimal places and keeps an amount field within limits on its integer and
 * decimal digits by deleting the character just typed.
 */
package com.cydabex.luping.mode_common.util;

import android.text.Editable;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberUtil {
    public static Double toFloat(int num1, int num2) {
        // 保留两位小数
        DecimalFormat df = new DecimalFormat("0.00");
        // Float division, so toFloat(1, 3) gives 0.33333334, which is formatted to "0.33" and
        // parsed back as 0.33. A zero divisor yields NaN or Infinity, which is returned
        // unformatted.
        float allPinLunCount = (float) num1 / num2;
        if (Float.isNaN(allPinLunCount) || Float.isInfinite(allPinLunCount)) {
            return Double.valueOf(allPinLunCount);
        }
        return Double.valueOf(df.format(allPinLunCount));
    }

    public static float to2floatValue(float f) {
        // The float's exact binary value is rounded half-up to two places, e.g. 3.14159f becomes
        // 3.14.
        BigDecimal b = new BigDecimal(f);
        float f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        return f1;
    }

    /**
     * start caps the integer digits and end caps the decimals. With 5 and 2, "12.345" loses the
     * character before the cursor.
     */
    public static void judgeNumber(Editable s, EditText mEtChongZhiNum, int start, int end) {
        String number = s.toString();

        int index = number.indexOf(".");
        int num = mEtChongZhiNum.getSelectionStart();//获取光标所在位置

        if (index == 0) {//一开始就输入.,清空
            s.delete(0, number.length());
            return;
        }
        if (index < 0) {//无小数点的情况
            if (number.length() > start) {
                s.delete(num - 1, num);
                return;
            } else {
                return;
            }
        }
        if (index > start) {//大于整数位
            s.delete(num - 1, num);
            return;
        }
        if (number.length() - index - 1 > end) {//大于小数位
            s.delete(num - 1, num);
        }
    }
}
