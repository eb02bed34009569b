/*
 * Shows a progress bar with a text label that slides along to sit over the current progress.
 * setProgress sets the label text and starts the animation, but only once the layout has a
 * measured width. While that width is zero, onMeasure retries later with the stored num. The
 * animation runs on a background thread that steps the bar from 1 to the target and posts the
 * label position for each step to the UI thread.
 */
package com.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.base.ui.Ui;
import com.common.util.UiUtils;
import com.quarevex.purecalendar.R;

public class MyProgressBar extends LinearLayout {
    private  ProgressBar mPb;
    private  TextView mTvp;
    /**
     * 外部activity 可以指定的progressBar值
     */
    private int num;
    /**
     * The measured width of this layout, cached by invidateWidth. 0 means not measured yet;
     * otherwise it is the scale for placing the label.
     */
    private int mW;
    private int mWidthSize;
    private Thread mThread;

    public MyProgressBar(Context context) {
        this(context, null);
    }
    public MyProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_progress_c,
              this );
        mTvp = findViewById(R.id.tv_lucky_num);
        mPb = findViewById(R.id.pB_luck);
    }
    private void invidateWidth(int progress) {
        //=0，说明宽度还未测量，暂不加载动画
        mW=getMeasuredWidth();


        if (mW==0){
            return ;
        }else {
            this.updateProgress(progress);
        }



    }

    //逐步推进进度
    private void updateProgress(int progress) {
            // Each call stops the previous thread and starts a new one that steps from 1 to the
            // target, 10 ms per step, so 80 takes about 0.8 s. Zero or negative progress does nothing.
            if (mThread != null) {
                mThread.interrupt();
            }
            mThread = new Thread(()->{
                for (int i=1;i<=progress;i++){
                    mPb.setProgress(i);
                    updateTop(i);
                    //线程睡眠，让变化可以连续
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        // An interrupt during the sleep ends the loop; a newer updateProgress call
                        // uses this to stop the old thread.
                        return;
                    }


                }
            });
            mThread.start();
    }
    private void updateTop(final int progress) {
        UiUtils.post(new Runnable() {
            @Override
            public void run() {
                //拿到top的左边距，top为了吧progress盖住的，所以必须改变top的左边距
                int measuredWidth = mTvp.getMeasuredWidth();
                //计算Tv的外边距需要的值
                int tempW = measuredWidth / 2;
                //从0-1的百分值
                double pro = progress * 0.01;
                //计算进度对应的位置
                int leftM = (int) (pro * mW);
                // Example: mW 1000, label width 200, progress 50 gives leftM 500 and margin 400,
                // which centres the label at 50%. At progress 5, the margin is negative and is
                // clamped to 0. At progress 95, leftM 950 is greater than 900, so the margin
                // becomes 800 and the label lines up with the right edge.
                int margin = leftM - tempW;
                //控制左右边界
                if (margin < 0) {
                    margin = 0;
                } else if (leftM > mW - tempW) {
                    margin = mW - measuredWidth;
                }
                //赋值，tv左边距
                LinearLayout.LayoutParams params = (LayoutParams) mTvp.getLayoutParams();
                params.leftMargin = margin;
                mTvp.setLayoutParams(params);
            }
        });
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Once mW is non-zero, later measure passes no longer restart the animation; only
        // setProgress does.
        if (mW==0){//传入的progressbar不一定是0，所以此处也根据num值
            this.invidateWidth(num);
        }

    }
    /**
     * 设置外部activity，progressBar值，用来调用
     * @param num
     */
    public void setProgress(int num){
        this.num = num;
        Ui.setText(mTvp,"好运值："+num);
        this.invidateWidth(num);

    }
}
