/*
 * Wires a TaskManagerActivity's three view fields to views found by id in a root view, and sets
 * them back to null on unbind. The one-argument constructor uses the window's decor view as that
 * root, so the activity's content must already be set. unbind works only once per instance.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.SwitchView;

public class TaskManagerActivity_ViewBinding implements Unbinder {
  private TaskManagerActivity target;

  @UiThread
  public TaskManagerActivity_ViewBinding(TaskManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskManagerActivity_ViewBinding(TaskManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the root or the view
    // cannot be cast to the given class.
    target.toggleDescTv = Utils.findRequiredViewAsType(source, R.id.toggle_desc_tv, "field 'toggleDescTv'", TextView.class);
    target.notifyToggle = Utils.findRequiredViewAsType(source, R.id.notify_toggle, "field 'notifyToggle'", SwitchView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toggleDescTv = null;
    target.notifyToggle = null;
    target.titleTv = null;
  }
}
