/*
 * A loading dialog that touches outside it do not close and that spins an image endlessly while
 * shown: show starts the rotation before the window appears, and dismiss cancels it afterwards.
 */
package com.cydabex.luping.mode_common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.cydabex.luping.R;

public class MainDialog extends Dialog {
    RotateAnimation rotate;
    private ImageView ivProgress;

    public MainDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.view_main_dialog);
        setCanceledOnTouchOutside(false);
        ivProgress = (ImageView) findViewById(R.id.ivProgress);
        // The pivot sits at half the image's own width and height, so it turns about its centre,
        // making one full turn every 1500 ms at constant speed and repeating forever.
        rotate = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator intrpLin = new LinearInterpolator();
        rotate.setInterpolator(intrpLin);
        rotate.setDuration(1500);

        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setFillAfter(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        rotate.cancel();
    }

    @Override
    public void show() {
        ivProgress.startAnimation(rotate);
        super.show();
    }
}
