/*
 * Callback that receives the view an action came from and the CommentPassData describing it.
 */
package com.jalmeza.android.parent2c.utils.input;

import android.view.View;

public interface OnCommentListener {
    void onCommentListener(View view, CommentPassData commentPassData);
}
