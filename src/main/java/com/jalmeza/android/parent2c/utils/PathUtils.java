/*
 * Builds and creates the app's storage folders and exposes them through one lazily created shared
 * instance. A storage root is chosen once and cached: external storage when mounted, otherwise the
 * app's internal files directory. initDirs must run before the folder getters return anything but
 * null. It creates root-level media folders, a folder named after the package, then per-type media
 * folders under the package's data path. reInitStorageDir clears the cached root so a fresh choice
 * is made before rebuilding.
 */
package com.jalmeza.android.parent2c.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PathUtils {
	public final static String resourcePath = "resource";
	public final static String dataPath = "/Android/data/";
	public final static String resourceRootPath = "/JalmeZaToParent";
	public final static String resourcetype_data = "data";// 数据文件
	public final static String resourcetype_file = "file";// 不可删除的自带文件
	public final static String resourcetype_cache = "cache";// 可删除的缓存文件
	public final static String  voicePathName="/voice/";
 	public final static String imagePathName="/image/";
 	/**
 	 * Set by initDirs to "/Android/data/<package>/"; the generate methods read it, so it must be
 	 * assigned before they run.
 	 */
 	public static String pathPrefix;
	public final static String videoPathName="/video/";
	public final static String filePathName = "/file/";
	
	/**
	 * Cached storage root; null means it has not been chosen yet.
	 */
	private static File storageDir = null;
 	private static PathUtils instance=null;
  	private File voicePath=null;
	private File imagePath=null;
    private File videoPath=null;
	private File filePath;
	private File rootVoicePath=null;
	private File rootImageePath=null;
	private File rootfilePath=null;
	private File rootVideoPath=null;
	private File bugTagsImagePath;



	private PathUtils(){};
 	public static PathUtils getInstance(){
		if(instance==null){
			instance= new PathUtils();
		}
 		return instance;
	}
	

	/**
	 * Drops the cached root first so getStorageDir checks the media state again, then rebuilds
	 * every folder with "resource" and "data".
	 */
	public static void reInitStorageDir(Context context){
		storageDir = null;
		getInstance().initDirs(resourcePath, resourcetype_data,context);
	}
 
	
	public void initBugTagsDirs(Context context){
		String packageName = context.getPackageName();
		// Lies directly under the storage root as <root>/<package>, not under the /Android/data/
		// prefix.
		bugTagsImagePath = new File(getStorageDir(context) + "/"
				+ packageName);
		if (!bugTagsImagePath.exists()) {
			bugTagsImagePath.mkdirs();
		}
	}

	
    public void initResourceDirs(Context context){
	    // Each folder is <root>/JalmeZaToParent/<kind>/, for example
	    // <root>/JalmeZaToParent/image/; existing folders are left as they are.
	    rootImageePath = new File(getStorageDir(context), resourceRootPath+imagePathName);
	    if(!rootImageePath.exists()){
	    	rootImageePath.mkdirs();
	    }
	    rootfilePath = new File(getStorageDir(context), resourceRootPath+filePathName);
 	    if(!rootfilePath.exists()){
 	    	rootfilePath.mkdirs();
	    }
 	    rootVoicePath = new File(getStorageDir(context), resourceRootPath+voicePathName);
 	    if(!rootVoicePath.exists()){
 	    	rootVoicePath.mkdirs();
	    }
 	    rootVideoPath = new File(getStorageDir(context), resourceRootPath+videoPathName);
 	    if(!rootVideoPath.exists()){
 	    	rootVideoPath.mkdirs();
	    }
    }
 
	    
	/**
	 * Order matters: pathPrefix is assigned before the generate calls, which build on it. With
	 * package p, resourcepath "resource" and type "data", the image folder becomes
	 * <root>/Android/data/p/resource/data/image/.
	 */
	public void initDirs(String resourcepath,String resourcetype,Context context){
        initResourceDirs(context);
        initBugTagsDirs(context);
 		String packageName = context.getPackageName();
 		pathPrefix = dataPath+packageName+"/";
 		voicePath=generateVoicePath(resourcepath,resourcetype,context);
 		if(!voicePath.exists()){
 			voicePath.mkdirs();
 		}
 		imagePath=generateImagePath(resourcepath,resourcetype,context);
 		if(!imagePath.exists()){
 			imagePath.mkdirs();
 		}
 		videoPath=generateVideoPath(resourcepath,resourcetype,context);
 		if(!videoPath.exists()){
 			videoPath.mkdirs();
 		}
 		filePath=generateFiePath(resourcepath,resourcetype,context);
 		if(!filePath.exists()){
 			filePath.mkdirs();
 		}
    }
	
	/**
	 * This getter and those below return null until initDirs (or initResourceDirs for the root
	 * ones) has run.
	 */
	public File getImagePath() {
		return imagePath;
	}

	public File getVoicePath() {
		return voicePath;
	}

	public File getFilePath() {
		return filePath;
	}
 
 
    public File getVideoPath() {
		return videoPath;
	}
    
    public File getBugTagsImagePath() {
		return bugTagsImagePath;
	}

	/**
	 * SDCARD read only, find memory
	 * 
	 * @return memory path
	 */
	private static File getStorageDir(Context context) {
		// Chosen once per cache; the external root is used only when its state is exactly
		// MEDIA_MOUNTED, so a read-only card falls back to internal files.
		if (storageDir == null) {
			File extStorageDir = Environment.getExternalStorageDirectory();
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				storageDir = extStorageDir;
			} else {
				storageDir = context.getFilesDir();
			}
		}
		return storageDir;
	}
    
	private static File generateImagePath(String resourcepath,String resourcetype,Context context){
		String specificpath;
		// A null resourcepath drops that level: pathPrefix + "data" + "/image/" gives
		// /Android/data/p/data/image/.
		if(resourcepath==null){
			specificpath=pathPrefix+resourcetype+imagePathName;
		}else{
			specificpath=pathPrefix+resourcepath+File.separatorChar+resourcetype+imagePathName;	
		}
 		File path2 = new File(getStorageDir(context), specificpath);
		return path2;
	}
	
	private static File generateVoicePath(String resourcepath,String resourcetype,Context context){
		String specificpath;
		if(resourcepath==null){
			specificpath=pathPrefix+resourcetype+voicePathName;
		}else{
			specificpath=pathPrefix+resourcepath+File.separatorChar+resourcetype+voicePathName;	
		}
 		File path2 = new File(getStorageDir(context), specificpath);
		return path2;
	}
	
	private static File generateFiePath(String resourcepath,String resourcetype,Context context) {
		String specificpath;
		if (resourcepath == null) {
			specificpath = pathPrefix + resourcetype + filePathName;
		} else {
			specificpath = pathPrefix + resourcepath + File.separatorChar
					+ resourcetype + filePathName;
		}
		File path2 = new File(getStorageDir(context), specificpath);
		return path2;
	}
 
  
	private static File generateVideoPath(String resourcepath,String resourcetype,Context context){
		String specificpath;
		if(resourcepath==null){
			specificpath=pathPrefix+resourcetype+videoPathName;
		}else{
			specificpath=pathPrefix+resourcepath+File.separatorChar+resourcetype+videoPathName;
		}
 		File path2 = new File(getStorageDir(context), specificpath);
		return path2;
	}

	public File getRootVoicePath() {
		return rootVoicePath;
	}

	public File getRootImageePath() {
		return rootImageePath;
	}

	public File getRootfilePath() {
		return rootfilePath;
	}

	public File getRootVideoPath() {
		return rootVideoPath;
	}



    /**
     * 获取临时文件的路径
     * @param file
     * @return
     */
    public static File getTempPath(File file) {
        // Appends .tmp to the full path, so /x/a.amr becomes /x/a.amr.tmp.
        File tmpfile = new File(file.getAbsoluteFile() + ".tmp");
        return tmpfile;
    }

    public static File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		// The prefix reads JPEG_yyyyMMdd_HHmmss_; createTempFile then adds random digits and .jpg
		// and creates the empty file on disk.
		String imageFileName = "JPEG_" + timeStamp + "_";
  		// If initDirs has not run, the directory is null and createTempFile falls back to the
  		// system temporary directory.
  		File image = File.createTempFile(
				imageFileName,  /* prefix */
				".jpg",         /* suffix */
				PathUtils.getInstance().getImagePath()      /* directory */
		);

 		return image;
	}

   public String getVoiceDownloadPath(String  voiceUrl){
	   	// Names the file by the URL's hashCode, so the same URL always maps to the same file;
	   	// hashCode can be negative, giving names such as -42.amr.
	   	return   PathUtils.getInstance().getVoicePath() + "/" + voiceUrl.hashCode() + ".amr";
   }

}
