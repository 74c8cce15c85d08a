package cn.samuelnotes.takephoto_lib.permission;

/**
 * Asked before a TakePhoto call that needs runtime permissions (implemented by the host
 * activity).
 */
public interface InvokeListener {
    /**
     * Returns true when the call may run now. Otherwise the listener keeps invokeParam, asks for
     * its permissions and runs it (proceed()) once they are granted.
     */
    boolean invoke(InvokeParam invokeParam);
}
