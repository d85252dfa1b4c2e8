package com.zenvidor.home.staging;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.ReactActivity;

import org.devio.rn.splashscreen.SplashScreen;

public class MainActivity extends ReactActivity {
  /**
   * Holds the most recently created instance until it is destroyed; getActivity returns null
   * before the first onCreate and after that instance's onDestroy.
   */
  private static Activity mCurrentActivity;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
     SplashScreen.show(this);
      mCurrentActivity = this;
    // Passing null instead of savedInstanceState means saved state is never restored after
    // recreation.
    super.onCreate(null);
  }

  @Override
  protected void onDestroy() {
    if (mCurrentActivity == this) {
      mCurrentActivity = null;
    }
    super.onDestroy();
  }

  public static Activity getActivity() {
        return mCurrentActivity;
    }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    return "hyyp";
  }
}
