// Stand-in for the XG (Tencent) push SDK (not served by any registry): answer to a register or unregister request.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
