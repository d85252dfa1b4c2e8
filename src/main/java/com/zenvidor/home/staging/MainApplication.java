/*
 * Application entry point that hosts React Native, adds the CCTV bridge package, starts the camera
 * SDKs and prepares a storage folder on start. It also acts as a shared store for two NVR sessions
 * (user id, channel count, server address), the NVR SDK object, login device info, a local file
 * path and a per-ip cache of logged-in users. getInstance exposes the instance set in onCreate,
 * and logout and onTerminate tear sessions down through the stored SDK object.
 */
package com.zenvidor.home.staging;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.os.StrictMode;
import android.view.inputmethod.InputMethodManager;

import biz.ixmedex.hyyp.cctv.NetSDKApplication;
import biz.ixmedex.hyyp.cctv.common.NetSDKLib;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.soloader.SoLoader;
import com.garlanor.cctv.CCTVBridgeModulePackage;
import com.sdk.interfance.NET_SDK_DEVICEINFO;
import com.sdk.interfance.nvrsdk;
import com.sdk.test.utils.LocalDisplay;
import com.sdk.test.utils.PushThreadPool;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class MainApplication extends NetSDKApplication implements ReactApplication {
  public static final String DIR = "SDK_NVR/";
  private static MainApplication mInstace;
  private static final String TAG = "SDKApplication";

  private NET_SDK_DEVICEINFO deviceinfo;
  private int mUserId1 = -1;
  private int mUserId2 = -1;
  private nvrsdk mNvrSdk = null;// nvr sdk class

  private int m_iChannelCount1 = 0; // 标记从登录返回的数据获取到的视频通道数
  private int m_iChannelCount2 = 0; // 标记从登录返回的数据获取到的视频通道数

  private String m_ServerAddr1 = "";
  private String m_ServerAddr2 = "";

  /**
   * Maps each ip to an inner map whose only key written by this class is 0, holding the logged-in
   * user id.
   */
  private HashMap<String, HashMap<Integer, Integer>> cachedConnections = new HashMap<>();

  // Cached logins are keyed by ip only; the port is not part of the key
  public  int getCachedLoggedInUser(String ip, int port) {
    if (cachedConnections.containsKey(ip)) {
      HashMap<Integer, Integer> portsMap = cachedConnections.get(ip);
      // Only slot 0 is read, so any port yields the same id; -1 means no cached login.
      if (portsMap.containsKey(0)) {
          return portsMap.get(0);
      }
    }
    return -1;
  }

  public void storeCachedLoggedInUser(String ip, int port, int loggedInUser) {
    HashMap<Integer, Integer> portsMap;
    if (cachedConnections.containsKey(ip)) {
      portsMap = cachedConnections.get(ip);
    } else {
      portsMap = new HashMap<>();
    }
    // Overwrites any earlier id for this ip; putting an existing inner map back again changes
    // nothing.
    portsMap.put(0, loggedInUser);
    cachedConnections.put(ip, portsMap);
  }

  // 本地文件路径
  private String m_strLocalFilePath = "";

  private final ReactNativeHost mReactNativeHost =
      new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
          return BuildConfig.DEBUG;
        }

        @Override
        protected List<ReactPackage> getPackages() {
          @SuppressWarnings("UnnecessaryLocalVariable")
          List<ReactPackage> packages = new PackageList(this).getPackages();
          // Appends the CCTV bridge to the autolinked packages, handing it this application
          // instance.
          packages.add(new CCTVBridgeModulePackage(MainApplication.this));
          return packages;
        }

        @Override
        protected String getJSMainModuleName() {
          return "index";
        }
      };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // SoLoader must be initialised before React Native loads its native libraries.
    SoLoader.init(this, /* native exopackage */ false);
    initializeFlipper(this, getReactNativeHost().getReactInstanceManager());

    // SDK init runs on a background thread with its errors swallowed; the next call does not wait
    // for it, so it may run before init finishes.
    new Thread(new Runnable() {
      public void run() {
        try {
          NetSDKLib.getInstance().init();
        } catch (Throwable ignored) {
        }
      }
    }).start();
    try {
      NetSDKLib.getInstance().TestopenLog();
    } catch (Throwable ignored) {
    }

    // CCTV
    try {
      // Set first in this block so getInstance still works if a later step throws, since the catch
      // below swallows those failures.
      mInstace = this;
      // In debuggable builds, leaked SQLite objects are logged and then kill the process.
      if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .penaltyLog()
                .penaltyDeath()
                .build());
      }
      LocalDisplay.init(this);
      initDir();

      PushThreadPool.getInstance();

    } catch (Exception | Error ignored) {
    }
  }


  /**
   * Returns the external storage root only when it is mounted, else null.
   */
  public String getSDPath() {
    boolean ExsistSD = Environment.getExternalStorageState().equals(
            Environment.MEDIA_MOUNTED);// 判断sd卡是否存在

    if (ExsistSD) {

      File sdDir = Environment.getExternalStorageDirectory();// 获取根目录

      return sdDir.toString();

    } else {
      return null;
    }

  }

  private void initDir() {
    if (getSDPath() != null) {
      // Example: with storage root R the folder is R/SDK_NVR/; mkdir creates only that last level
      // and its result is ignored.
      File dirFile = new File(getSDPath() + "/" + DIR);
      if (!dirFile.exists()) {
        dirFile.mkdir();
      }
    }
  }

  public void setUserId1(int userid) {
    mUserId1 = userid;
  }

  public void setUserId2(int userid) {
    mUserId2 = userid;
  }

  public int getUserId1() {
    return mUserId1;
  }

  public int getUserId2() {
    return mUserId2;
  }

  public void setChannelCount1(int chl) {
    m_iChannelCount1 = chl;
  }

  public int getChannelCount1() {
    return m_iChannelCount1;
  }

  public void setChannelCount2(int chl) {
    m_iChannelCount2 = chl;
  }

  public int getChannelCount2() {
    return m_iChannelCount2;
  }

  public void setServerAddr1(String addr) {
    m_ServerAddr1 = addr;
  }

  public String getServerAddr1() {
    return m_ServerAddr1;
  }

  public void setServerAddr2(String addr) {
    m_ServerAddr2 = addr;
  }

  public String getServerAddr2() {
    return m_ServerAddr2;
  }

  public void setNvrSdk(nvrsdk sdk) {
    mNvrSdk = sdk;
  }

  public nvrsdk getNvrSdk() {
    return mNvrSdk;
  }

  public boolean logout() {
    // Without an SDK object nothing is shut down and false is returned.
    if (mNvrSdk == null) return false;
    // 收视频报文线程停止
    PushThreadPool.getInstance().PoolShutdown();

    boolean isLogout1 = false;
    boolean isLogout2 = false;

    // Each session is logged out only if it has an id, and the id is reset to -1 whatever Logout
    // returns, so a repeat call skips it.
    if (mUserId1 != -1) {
      isLogout1 = mNvrSdk.Logout(mUserId1);
      mUserId1 = -1;
    }

    if (mUserId2 != -1) {
      isLogout2 = mNvrSdk.Logout(mUserId2);
      mUserId2 = -1;
    }

    System.out.println("logout userid1 = " + isLogout1 + ",logout userid2 = " + isLogout2);

    // True if either logout succeeded; e.g. only user 1 logged in and its Logout failing gives
    // false.
    return isLogout1 || isLogout2;
  }

  @Override
  public void onTerminate() {
    super.onTerminate();
    // With no SDK set, logout, cleanup and exit are all skipped.
    if (mNvrSdk == null) return;
    //登出
    logout();

    mNvrSdk.Cleanup();
    // Ends the whole process once logout and cleanup have run.
    System.exit(0);
  }

  public void closeSoftInput() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    // isActive only says that a view is served by the input method, not that the keyboard shows,
    // so the keyboard is hidden from the activity's window rather than toggled.
    boolean isShown = imm.isActive();
    // Without a live activity there is no window token to use, so hiding is skipped.
    Activity activity = MainActivity.getActivity();
    if (isShown && activity != null) {
      imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  public void setLoginDeviceInfo(NET_SDK_DEVICEINFO deviceinfo) {
    this.deviceinfo = deviceinfo;
  }

  public NET_SDK_DEVICEINFO getLoginDeviceInfo() {
    return deviceinfo;
  }

  /**
   * Null until onCreate has run.
   */
  public static MainApplication getInstance() {
    return mInstace;
  }

  /**
   * @return : 本地文件路径
   */
  public String getStrLocalFilePath() {
    return m_strLocalFilePath;
  }

  /**
   * @param str : 本地文件路径
   */
  public void setStrLocalFilePath(String str) {
    m_strLocalFilePath = str;
  }

  private static void initializeFlipper(
      Context context, ReactInstanceManager reactInstanceManager) {
  }
}
