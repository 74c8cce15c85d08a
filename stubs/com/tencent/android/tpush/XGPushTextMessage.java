// Stand-in for the XG (Tencent) push SDK (not served by any registry): a pass-through message.
package com.tencent.android.tpush;

public class XGPushTextMessage {
    private final String title;
    private final String content;
    private final String customContent;

    XGPushTextMessage(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    /**
     * The custom key-value pairs as a JSON object text, or null.
     */
    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage{title='" + title + "', content='" + content
                + "', customContent='" + customContent + "'}";
    }
}
