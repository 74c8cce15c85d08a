/*
 * Opens a screen whose content_fl container gets a new EvaluationFragment each time onCreate runs.
 * The activity itself loads nothing, so initData is empty.
 */
package com.jalmeza.android.parent2c.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.fragment.EvaluationFragment;

public class EvaluationActivity extends BaseActivity {

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, EvaluationActivity.class));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_evaluattion;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // replace rather than add keeps a single fragment in the container, even when onCreate
        // runs again, such as after recreation.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_fl, new EvaluationFragment())
                .commit();
    }

    @Override
    protected void initData() {

    }
}
