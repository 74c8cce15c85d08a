/*
 * Shows one page of the intro slideshow, or an image banner when arguments are supplied. initView
 * takes its views from headTabView, sets introres as the background, and shows the enter button
 * only on the page whose resource is appintro_slide_bg_3. Tapping that button hands control to
 * enterMain on the host set through setAppIntroActivity. setIntrores has to be called before the
 * view is created, or refresh afterwards, because initView reads introres. With a non-empty
 * imageUrl argument the page turns transparent, hides the button and opens webUrl when the image
 * is tapped.
 */
package com.jalmeza.android.parent2c.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.common.WebActivity;
import com.jalmeza.android.parent2c.activity.splash.AppIntroActivity;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

public class AppIntroFragment extends BaseFragment implements View.OnClickListener{

    TextView appintro_enter_btn;
    private AppIntroActivity appIntroActivity;
    private int introres;
    ImageView appintro_details_iv;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initView runs before the arguments are read so the banner branch can override the button
        // visibility and the image it set.
        initView();
        Bundle arguments = getArguments();
        if (arguments!=null){
            // The alpha of 00 makes the root fully transparent, so whatever lies behind the banner
            // shows through.
            view.findViewById(R.id.root_parent).setBackgroundColor(Color.parseColor("#00000000"));
            final String imageUrl = arguments.getString("imageUrl");
            final String webUrl = arguments.getString("webUrl");
            if(!TextUtils.isEmpty(imageUrl)){
                // INVISIBLE, not GONE, so the button keeps its space in the layout.
                appintro_enter_btn.setVisibility(View.INVISIBLE);
                // Loads the banner image with a corner radius of 8.
                ImageLoadTool.getInstance().loadImageRectCorner(appintro_details_iv,imageUrl,8);
                appintro_details_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens webUrl with an empty title.
                        WebActivity.openWebActivity(mContext,"",webUrl,true);
                    }
                });
            }
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void initView(){
        // Nothing is looked up or set until the base class has inflated headTabView.
        if (headTabView!=null){
            this.appintro_enter_btn = (TextView) headTabView.findViewById(R.id.appintro_enter_btn);
            this.appintro_details_iv = (ImageView) headTabView.findViewById(R.id.appintro_details_iv);
            if(introres == R.drawable.appintro_slide_bg_3){
                this.appintro_enter_btn.setVisibility(View.VISIBLE);
            }else{
                this.appintro_enter_btn.setVisibility(View.GONE);
            }
            this.appintro_details_iv.setBackgroundResource(introres);
            this.appintro_enter_btn.setOnClickListener(this);
        }
    }

    /**
     * Applies initView again, for example after setIntrores has changed the page's resource.
     */
    public void refresh(){
        initView();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.appintro_enter_btn:
                // Relies on the host having been set through setAppIntroActivity before the button
                // is tapped.
                appIntroActivity.enterMain();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_intro_frag;
    }

    @Override
    public void initData() {

    }

    public AppIntroActivity getAppIntroActivity() {
        return appIntroActivity;
    }

    public void setAppIntroActivity(AppIntroActivity appIntroActivity) {
        this.appIntroActivity = appIntroActivity;
    }

    public int getIntrores() {
        return introres;
    }

    public void setIntrores(int introres) {
        this.introres = introres;
    }
}
