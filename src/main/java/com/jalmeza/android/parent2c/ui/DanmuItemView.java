/*
 * A single scrolling "danmu" banner line with an avatar and a text saying a parent joined the
 * check-in. On creation it picks one random index, which sets the nickname, the seconds-ago number
 * in the text and the avatar file read from assets. Each time it is attached to a window it builds
 * a new linear translation animator that moves the view from one screen width to the right to one
 * screen width to the left over eight seconds; detaching cancels it. An optional listener passed
 * in before attachment is added to that animator, and pauseAnimator and resumeAnimator act on it
 * once it exists.
 */
package com.jalmeza.android.parent2c.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class DanmuItemView extends FrameLayout {

    private int mScreenWidth;

    /**
     * 110 entries, so random indexes run from 0 to 109.
     */
    private String[] nicknameList = {"家长001", "家长002", "家长003", "家长004", "家长005", "家长006", "家长007", "家长008",
            "家长009", "家长010", "家长011", "家长012", "家长013", "家长014", "家长015", "家长016", "家长017", "家长018",
            "家长019", "家长020", "家长021", "家长022", "家长023", "家长024", "家长025", "家长026", "家长027", "家长028",
            "家长029", "家长030", "家长031", "家长032", "家长033", "家长034", "家长035", "家长036", "家长037", "家长038",
            "家长039", "家长040", "家长041", "家长042", "家长043", "家长044", "家长045", "家长046", "家长047", "家长048",
            "家长049", "家长050", "家长051", "家长052", "家长053", "家长054", "家长055", "家长056", "家长057", "家长058",
            "家长059", "家长060", "家长061", "家长062", "家长063", "家长064", "家长065", "家长066", "家长067", "家长068",
            "家长069", "家长070", "家长071", "家长072", "家长073", "家长074", "家长075", "家长076", "家长077", "家长078",
            "家长079", "家长080", "家长081", "家长082", "家长083", "家长084", "家长085", "家长086", "家长087", "家长088",
            "家长089", "家长090", "家长091", "家长092", "家长093", "家长094", "家长095", "家长096", "家长097", "家长098",
            "家长099", "家长100", "家长101", "家长102", "家长103", "家长104", "家长105", "家长106", "家长107", "家长108",
            "家长109", "家长110"};
    private TextView mContentTv;
    private CircleImageView mAvatarCiv;

    public DanmuItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public DanmuItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DanmuItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        mScreenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        
        View itemView = inflate(getContext(), R.layout.item_danmu, this);
        mContentTv = (TextView) itemView.findViewById(R.id.content_tv);
        mAvatarCiv = (CircleImageView) itemView.findViewById(R.id.avatar_civ);


        // One random number drives all the text and the avatar: 37 gives "37秒前，家长038…" and the
        // file head_037.jpg.
        Random random = new Random();
        int number = random.nextInt(nicknameList.length);

        mAvatarCiv.setImageBitmap(getImage(number));
        mContentTv.setText(number + "秒前，" + nicknameList[number] + "参加了这个项目打卡");

    }

    private ObjectAnimator animator;
    private AnimatorListenerAdapter listenerAdapter;

    /**
     * Only takes effect if called before the view is attached, because the listener is added when
     * getAnimator builds the animator.
     */
    public void setAnimatorListenerAdapter(AnimatorListenerAdapter listener) {
        listenerAdapter = listener;
    }

    private Animator getAnimator() {
        // A full sweep of two screen widths, relative to the current translation.
        animator = ObjectAnimator.ofFloat(this, "translationX", getTranslationX() + mScreenWidth, getTranslationX() - mScreenWidth);
        // The linear interpolator keeps the scroll speed constant, with no easing at the ends.
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(8000);
        if (null != listenerAdapter) {
            animator.addListener(listenerAdapter);
        }
        return animator;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is built on every attach, so the listener is added again each time.
        getAnimator();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops the animator from moving a view that is no longer on screen.
        if (null != animator) {
            animator.cancel();
        }
    }

    public void resumeAnimator() {
        // Does nothing until the view has been attached at least once.
        if (null != animator) {
            animator.resume();
        }
    }

    public void pauseAnimator() {
        if (null != animator) {
            animator.pause();
        }

    }

    /**
     * 从assets/avatar读取头像，文件名序号补足三位
     */
    private Bitmap getImage(int number) {
        // Index 0 is mapped to 1, so it shares head_001.jpg with index 1.
        if (number == 0) {
            number = 1;
        }
        Bitmap bitmap = null;
        AssetManager am = getContext().getAssets();
        String fileNum;
        // Pads to three digits: 5 becomes "005", 42 becomes "042" and 109 stays "109".
        if (number < 10) {
            fileNum = "00" + number;
        } else if (number < 100) {
            fileNum = "0" + number;
        } else {
            fileNum = number + "";
        }
        try {
            InputStream is = am.open("avatar/head_" + fileNum + ".jpg");
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

}
