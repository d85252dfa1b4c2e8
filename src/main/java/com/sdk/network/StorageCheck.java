/*
 * Static helpers report free and total bytes of the data partition and of external storage as
 * StatFs block count times block size. External figures are 0 when that storage is not mounted.
 * Two helpers turn bytes into whole KB or MB.
 */
package com.sdk.network;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

//利用內部StatFs函式來獲得儲存空間狀態
public class StorageCheck {

	//外部儲存空間檢測
	public static boolean externalMemoryAvailable() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	//獲得可用存儲內部空間
	public static long getAvailableInternalMemorySize() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		// Both factors are longs, so the product doesn't overflow int: 1,000,000 blocks of 4096
		// bytes gives 4,096,000,000.
		return availableBlocks * blockSize;
	}
	
	//獲得存儲內部空間
	public static long getTotalInternalMemorySize() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return totalBlocks * blockSize;
	}
	
	//獲取可用外部存儲空間
	public static long getAvailableExternalMemorySize() {
		// Reports 0 unless external storage is mounted.
		if(externalMemoryAvailable()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			return availableBlocks * blockSize;
		}
		else {
			return 0;
		}
	}
	
	//獲取外部存儲空間
	public static long getTotalExternalMemorySize() {
		if(externalMemoryAvailable()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long totalBlocks = stat.getBlockCount();
			return totalBlocks * blockSize;
		}
		else {
			return 0;
		}
	}
	
	public static long getTotalMemorySize() {
		// Sums available space, not total space, of external and internal storage.
		return getAvailableExternalMemorySize() + getAvailableInternalMemorySize();
	}
	
	//格式化存儲空間 (KB)
	public static long GetFormatSizeInKB(long lByte){
		final int iSize = 1024;
		// Integer division truncates: 1536 bytes gives 1 KB.
		return lByte / iSize;
	}
		
	//格式化存儲空間 (MB)
	public static long GetFormatSizeInMB(long lByte){
		// Truncates twice: 3,000,000 bytes gives 2929 KB, then 2 MB.
		return GetFormatSizeInKB(lByte)/1024;
	}
	
}
