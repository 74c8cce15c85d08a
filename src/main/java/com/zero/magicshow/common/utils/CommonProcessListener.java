/*
 * Generic callback for a staged task: a start notice, progress updates that each return a value,
 * and a final result.
 */
package com.zero.magicshow.common.utils;

public interface CommonProcessListener<Previous,Process,Result> {
    void onPreExecute(Previous previous);
    Result onProgressUpdate(Process process);
    void onReult(Result result);
}
