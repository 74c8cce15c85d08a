/*
 * Shows the About Us screen. It sets up a back arrow and a title in the header, rewrites the body
 * text line by line, and fills in the app version. Two quick taps on the version flip the static
 * GLogger.IS_PRINT_LOG flag.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.PackageUtil;
import com.jalmeza.android.parent2c.utils.StringUtils;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.version_tv)
    TextView versionTv;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected void initData() {
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setImageResource(R.drawable.icon_title_bar_black_back_arrow2);
        iv_head_left.setOnClickListener(this);
        tvHeadMiddle.setVisibility(View.VISIBLE);
        tvHeadMiddle.setText(R.string.common_str_about_us);

        // The text already set on content_tv is split on newlines and each line goes through
        // StringUtils.addPrefix. The lines are then joined with a newline only between them, so
        // "a\nb" becomes addPrefix("a") + "\n" + addPrefix("b"), with no break at the end.
        String content = contentTv.getText().toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String[] contentArray = content.split("\\n");
        for (int i = 0; i < contentArray.length; i++) {
            ssb.append(StringUtils.addPrefix(contentArray[i]));
            if (i < contentArray.length - 1) {
                ssb.append("\n");
            }
        }
        contentTv.setText(ssb);


        setDividerVisibility(View.VISIBLE);
        // The version string resource is a format pattern, filled with the name that
        // PackageUtil.getAppVersionName returns.
        versionTv.setText(String.format(getResources().getString(R.string.common_str_version_text),PackageUtil.getAppVersionName(this)));

        // Two taps on the version within one second toggle logging
        versionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap only sets doublePressedOnce. A tap while it is still true toggles
                // logging and sets it again, so a third quick tap toggles logging back.
                if (doublePressedOnce){
                    changeLogerOpen();
                }
                doublePressedOnce = true;
                // Each tap also schedules a Handler task that clears the flag 1000 ms later, which
                // closes the window for a second tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doublePressedOnce = false;
                    }
                }, 1000);
            }
        });
    }
    boolean doublePressedOnce = false;

    private  void changeLogerOpen(){
        // The new state is written with android Log, so it is printed whatever the flag's value
        // is.
        GLogger.IS_PRINT_LOG =! GLogger.IS_PRINT_LOG;
        Log.e("changeLogerOpen","logger is  "+GLogger.IS_PRINT_LOG);
    }

    /**
     * The activity listens for clicks only on the header back arrow, so any click here closes the
     * screen.
     */
    @Override
    public void onClick(View v) {
        finish();

    }
}
