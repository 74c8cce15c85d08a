package com.zero.magicshow.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the magicshow screens: keeps the activity as mContext and routes back presses through
 * doFinishAction, which subclasses override to step back inside the screen before leaving.
 */
public class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    public void onBackPressed() {
        doFinishAction();
    }

    protected void doFinishAction() {
        finish();
    }
}
