/*
 * Connects GrowUpRecordActivity's observation views to the activity's fields, looking each one up
 * by id under a root view. This covers the observation text, its frame, the photo row and its
 * list, the loading icon, progress bar and label with their containers, and the publish text.
 * Clicks on thing_tv and arrow_iv both go to the activity's onClick, which tells them apart by the
 * clicked view. Those two views are kept in fields so unbind can remove their listeners after
 * nulling every bound field; unbind works once, and a second call throws.
 */
package com.jalmeza.android.parent2c.activity.growup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class GrowUpRecordActivity_ViewBinding implements Unbinder {
  private GrowUpRecordActivity target;

  private View view2131297381;

  private View view2131296322;

  @UiThread
  public GrowUpRecordActivity_ViewBinding(GrowUpRecordActivity target) {
    // The decor view is used as the root, so this constructor must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowUpRecordActivity_ViewBinding(final GrowUpRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, naming the field in the
    // message, so a layout change that drops one of these ids fails here.
    target.observer_content_et = Utils.findRequiredViewAsType(source, R.id.observer_content_et, "field 'observer_content_et'", TextView.class);
    target.mObserverFl = Utils.findRequiredViewAsType(source, R.id.observer_fl, "field 'mObserverFl'", FrameLayout.class);
    target.ll_observer_photo = Utils.findRequiredViewAsType(source, R.id.ll_observer_photo, "field 'll_observer_photo'", LinearLayout.class);
    target.rv_observer_photo = Utils.findRequiredViewAsType(source, R.id.rv_observer_photo, "field 'rv_observer_photo'", RecyclerView.class);
    target.observer_contact_node_loading_iv = Utils.findRequiredViewAsType(source, R.id.observer_contact_node_loading_iv, "field 'observer_contact_node_loading_iv'", ImageView.class);
    target.observer_contact_node_progressbar = Utils.findRequiredViewAsType(source, R.id.observer_contact_node_progressbar, "field 'observer_contact_node_progressbar'", ProgressBar.class);
    target.observer_contact_node_loading_tv = Utils.findRequiredViewAsType(source, R.id.observer_contact_node_loading_tv, "field 'observer_contact_node_loading_tv'", TextView.class);
    target.observer_contact_node_loading_llay = Utils.findRequiredViewAsType(source, R.id.observer_contact_node_loading_llay, "field 'observer_contact_node_loading_llay'", LinearLayout.class);
    target.ll_observer_contact_node_llay = Utils.findRequiredViewAsType(source, R.id.ll_observer_contact_node_llay, "field 'll_observer_contact_node_llay'", LinearLayout.class);
    target.publish_tv = Utils.findRequiredViewAsType(source, R.id.publish_tv, "field 'publish_tv'", TextView.class);
    // thing_tv is both stored as mThingTv and given a click listener, which is why its description
    // names a field and a method.
    view = Utils.findRequiredView(source, R.id.thing_tv, "field 'mThingTv' and method 'onClick'");
    target.mThingTv = Utils.castView(view, R.id.thing_tv, "field 'mThingTv'", TextView.class);
    view2131297381 = view;
    // Repeated clicks in quick succession are ignored, and an accepted click is passed on to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void  doClick(View p0) {
        target.onClick(p0);
      }
    });
    // arrow_iv is not stored on the activity; it only shares the onClick handler with thing_tv.
    view = Utils.findRequiredView(source, R.id.arrow_iv, "method 'onClick'");
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void  doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowUpRecordActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind stops here instead of working
    // on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.observer_content_et = null;
    target.mObserverFl = null;
    target.ll_observer_photo = null;
    target.rv_observer_photo = null;
    target.observer_contact_node_loading_iv = null;
    target.observer_contact_node_progressbar = null;
    target.observer_contact_node_loading_tv = null;
    target.observer_contact_node_loading_llay = null;
    target.ll_observer_contact_node_llay = null;
    target.publish_tv = null;
    target.mThingTv = null;

    // Listeners are removed from both clickable views so they no longer reach the activity after
    // unbind.
    view2131297381.setOnClickListener(null);
    view2131297381 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
  }
}
