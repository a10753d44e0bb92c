/*
 * Single-method progress callback, so it can be written as a lambda. For example, 512 of 2048
 * bytes means 25% done.
 */
package com.dorrolix.zhubao.custominterface;

/**
 * 上传/下载进度回调：currentBytes 已完成字节数，contentLength 总字节数，position 第几个文件
 */
public interface OnProgressListener {
    void progress(long currentBytes, long contentLength, int position);
}
