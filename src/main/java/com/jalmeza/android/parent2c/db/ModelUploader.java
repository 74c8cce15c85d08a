package com.jalmeza.android.parent2c.db;

import com.activeandroid.Model;
import com.jalmeza.android.parent2c.network.CommonStatusListener;

/**
 * 资源的上传、同步、压缩与下载
 */
public interface ModelUploader {
    /**
     * 上传新增或者删除的模板
     * @param model 模板
     * @param uploadType 上传类型
     */
    void upload( Model model, int uploadType,final CommonStatusListener listener );

    /**
     * 同步最大的updatetime 的item资源
     */
    void sync( Model model, int modeType, final CommonStatusListener listener );


    /**
     * 压缩本地图片、视频、音频
     */
    void compress( Model model, final CommonStatusListener listener );

    /**
     * 下载服务器上的 删除项
     */
    void download( Model model, int modeType, final CommonStatusListener listener );

    /**
     * 获取目前同步状态
     */
    int currentModelSyncStatus( Model model );

}
