/*
 * Keeps one shared instance that draws a random four-character code on a 200 by 80 white bitmap.
 * createBitmap replaces the stored code, then draws each character with its own random color,
 * skew, boldness and offset, and adds four random lines on top. getCode returns whatever the last
 * createBitmap call stored, so it is null before the first call. A check must therefore compare
 * against the code from the same drawing.
 */
package com.cydabex.luping.mode_common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 本地图片验证码：createBitmap 生成新的 4 位验证码并画成图片，getCode 返回最近一次生成的验证码。
 */
public class Code {

    private static final char[] CHARS = {
            '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'm', 'n', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'
    };

    /**
     * Created on the first getInstance call and then reused, so every caller shares the same
     * stored code.
     */
    private static Code bmpCode;

    //验证码长度
    private static final int CODE_LENGTH = 4;
    //图片宽高
    private static final int WIDTH = 200, HEIGHT = 80;
    //文字左边距、上边距
    private static final int BASE_PADDING_LEFT = 20, RANGE_PADDING_LEFT = 20,
            BASE_PADDING_TOP = 50, RANGE_PADDING_TOP = 20;
    private static final int FONT_SIZE = 48;
    //干扰线数量
    private static final int LINE_NUMBER = 4;

    private String code;
    /**
     * paddingLeft accumulates across the characters of one drawing and is reset for each new one;
     * paddingTop is drawn fresh for each character.
     */
    private int paddingLeft, paddingTop;
    private final Random random = new Random();

    public static Code getInstance() {
        if (bmpCode == null) {
            bmpCode = new Code();
        }
        return bmpCode;
    }

    public Bitmap createBitmap() {
        // Reset so each drawing starts from the left edge instead of continuing from the previous
        // image's offset.
        paddingLeft = 0;
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        code = createCode();
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(FONT_SIZE);
        for (int i = 0; i < code.length(); i++) {
            // Style and offset are redrawn before every character, so each glyph looks different.
            randomTextStyle(paint);
            randomPadding();
            canvas.drawText(String.valueOf(code.charAt(i)), paddingLeft, paddingTop, paint);
        }
        // Lines are drawn after the text so they cross over the characters.
        for (int i = 0; i < LINE_NUMBER; i++) {
            drawLine(canvas, paint);
        }
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private String createCode() {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            buffer.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return buffer.toString();
    }

    private void drawLine(Canvas canvas, Paint paint) {
        paint.setColor(randomColor());
        paint.setStrokeWidth(2);
        int startX = random.nextInt(WIDTH);
        int startY = random.nextInt(HEIGHT);
        int stopX = random.nextInt(WIDTH);
        int stopY = random.nextInt(HEIGHT);
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

    private int randomColor() {
        // Each channel stays between 0 and 199, so text and lines stay darker than the white
        // background.
        int red = random.nextInt(200);
        int green = random.nextInt(200);
        int blue = random.nextInt(200);
        return Color.rgb(red, green, blue);
    }

    private void randomTextStyle(Paint paint) {
        paint.setColor(randomColor());
        paint.setFakeBoldText(random.nextBoolean());
        // The skew is one of 0.0 to 1.0 in steps of 0.1, with a random sign.
        float skewX = random.nextInt(11) / 10f;
        paint.setTextSkewX(random.nextBoolean() ? skewX : -skewX);
    }

    private void randomPadding() {
        // Each character moves right by 20 to 39 px, so the fourth lands between x=80 and x=156,
        // inside the 200 px width; the baseline falls between 50 and 69.
        paddingLeft += BASE_PADDING_LEFT + random.nextInt(RANGE_PADDING_LEFT);
        paddingTop = BASE_PADDING_TOP + random.nextInt(RANGE_PADDING_TOP);
    }
}
