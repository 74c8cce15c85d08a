package com.jalmeza.android.parent2c.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

/**
 * ButterKnife binder: the @BindView field by id, and clicks on delete_iv, save_tv to onViewClicked.
 */
public class EditBabyNicknameActivity_ViewBinding implements Unbinder {
  private EditBabyNicknameActivity target;

  private View deleteIvView;
  private View saveTvView;

  @UiThread
  public EditBabyNicknameActivity_ViewBinding(EditBabyNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBabyNicknameActivity_ViewBinding(final EditBabyNicknameActivity target, View source) {
    this.target = target;

    View view;
    target.nicknameEt = Utils.findRequiredViewAsType(source, R.id.nickname_et, "field 'nicknameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_iv, "method 'onViewClicked'");
    deleteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBabyNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nicknameEt = null;

    deleteIvView.setOnClickListener(null);
    deleteIvView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
