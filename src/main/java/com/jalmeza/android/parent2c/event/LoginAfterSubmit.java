package com.jalmeza.android.parent2c.event;

import com.jalmeza.android.parent2c.bean.BaseBean;

/**
 * 登录提交完成之后发出的通知
 */

public class LoginAfterSubmit extends BaseBean {
}
