/*
 * Extends Base with one public boolean, quit, set by the constructor.
 */
package com.jalmeza.android.parent2c.event;

import com.jalmeza.android.parent2c.bean.Base;

/**
 * 注册页面退出事件
 *
 */

public class QuitRegisterEvent extends Base {

    public boolean quit;

    public QuitRegisterEvent(boolean quit) {
        this.quit = quit;
    }
}
