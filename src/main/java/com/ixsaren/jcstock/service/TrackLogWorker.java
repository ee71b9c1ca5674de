/*
 * Uploads local log files one at a time as a WorkManager job and deletes each one after the server
 * accepts it. doWork starts uploadLogs, which rescans two log directories, picks the first
 * eligible file, Base64-encodes it and hands it to UserService3 with this worker as the listener.
 * A message with what 55 and arg1 0 deletes the current file and calls uploadLogs again, so the
 * chain goes on until no eligible file remains. logFiles and fileIndex hold the scan that these
 * calls share, and the synchronized methods guard them.
 */
package com.ixsaren.jcstock.service;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.UploadLogParameter;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.AppLogger;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.LogUtil;
import listener.MessageListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class TrackLogWorker extends Worker implements MessageListener {
    private static final String TAG = "TrackLogWorker";
    public static final int STATUS_SUCCESS = 1;
    /**
     * Holds the merged listing from the last scan, or null when nothing is pending; fileIndex
     * points at the file being uploaded and is -1 after a reset.
     */
    volatile File[] logFiles = null;

    int fileIndex = -1;

    public TrackLogWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    private void startUpload(){
        uploadLogs();
    }

    @Override
    public void onSuccessMessage(TMessage msg) {
        // 55: log upload reply
        if(msg.what == 55){
            // Only the file at fileIndex is deleted. The following uploadLogs call rescans, so the
            // deleted file no longer appears and the next eligible one is picked.
            if (msg.arg1 == 0){
                if(logFiles != null){
                    logFiles[fileIndex].delete();
                }
            }
            uploadLogs();
        }
    }

    @Override
    public void onKickOff(TMessage msg) {

    }

    @Override
    public void onMessage(TMessage msg) {
        // A null message or a nonzero arg1 goes to onKickOff, which does nothing, so the upload
        // chain stops there and the current file stays on disk.
        if((msg != null && msg.arg1 == 0)){
            this.onSuccessMessage(msg);
        }else{
            this.onKickOff(msg);
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        LogUtil.info(TAG, "dowork");
        try {
            startUpload();
            // Success is reported once the first upload is handed off; later uploads in the chain
            // run after the job has already ended.
            return Result.success();
        }catch (Exception e){
            LogUtil.error(TAG, e.getMessage());
            return Result.failure();
        }

    }

    /**
     * Lines are rejoined with "\n", so CRLF becomes LF and a trailing newline is always added.
     * Bytes use the platform charset, and Base64.DEFAULT breaks lines every 76 chars. On
     * IOException this returns null.
     */
    String readLogAsBase64(File file){
        String str = "";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String content = "";
            String tempString = "";
            while ((tempString = reader.readLine()) != null) {
                content += tempString;
                content += "\n";
            }
            reader.close();
            if(content!=null) {
                str = Base64.encodeToString(content.getBytes(), Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
            str = null;
        } finally {
            if (reader != null){
                try {
                    reader.close();
                } catch (IOException e1) {
                }
            }
        }
        return str;
    }

    String readNextLog(){
        File file = nextLogFile();
        String result = null;
        if (file != null){
            result = readLogAsBase64(file);
        }
        return result;
    }

    synchronized File nextLogFile(){
        if (logFiles == null){
            return null;
        }
        // The scan starts at fileIndex and skips directories, names containing ".db" and any name
        // found in AppLogger's log path. For example, a listing of a.log, b.db and c.log returns
        // a.log. After a.log is deleted, the rescan gives b.db and c.log and returns c.log.
        for(int i = fileIndex; i < logFiles.length; i++){
            if(!logFiles[i].isDirectory()
                    && !logFiles[i].getName().contains(".db")
                    && !isUploaded(logFiles[i].getName())
            ){
                fileIndex = i;
                return logFiles[i];
            }
        }
        return null;
    }

    synchronized void scanLogFiles(){
        // Files from the logs dir come first, then those from the files-logs dir. The merge reads
        // logFiles.length, so a failed listing of the first directory is treated as empty.
        logFiles = new File(FormatUtils.getLogsDir(getApplicationContext())).listFiles();;
        if (logFiles == null) {
            logFiles = new File[0];
        }
        File[] logFiles2 = new File(FormatUtils.getFilesLogsDir(getApplicationContext())).listFiles();;
        if(logFiles2 != null && logFiles2.length > 0){
            File[] logs = new File[logFiles.length + logFiles2.length];
            System.arraycopy(logFiles, 0, logs, 0, logFiles.length);
            System.arraycopy(logFiles2, 0, logs, logFiles.length, logFiles2.length);
            logFiles = logs;
        }

        // If both directories are empty, the merged array has length 0 and logFiles becomes null,
        // so nextLogFile returns null and uploadLogs resets the state.
        if (logFiles != null && logFiles.length > 0) {
            fileIndex = 0;
        }else{
            logFiles = null;
        }
    }

    boolean isUploaded(String fileName){
        String lastUpload = AppLogger.getLogFilePath();
        if(lastUpload == null || lastUpload.isEmpty()){
            return false;
        }
        // Matching is by substring on the full path, so any file name contained within that path
        // counts as uploaded.
        if(lastUpload.contains(fileName)){
            return true;
        }
        return false;
    }

    synchronized void resetLogState(){
        logFiles = null;
        fileIndex = -1;
    }

    void uploadLogs(){
        // Every call rescans from index 0 instead of advancing fileIndex, so the chain moves
        // forward only by deleting accepted files.
        scanLogFiles();
        String content = readNextLog();
        // A null result means either no eligible file or a read error; both clear the scan state
        // and end the chain.
        if (content == null){
            resetLogState();
            return;
        }
        UploadLogParameter p = new UploadLogParameter();
        p.setSuffix("log");
        p.setLogContent(content);
        UserService3.getInstance(getApplicationContext()).uploadLog(p, this);
    }
}
