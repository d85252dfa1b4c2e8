// Autolinking glue: a real React Native build generates this class from the npm packages; here
// it lists the one native package the app links, react-native-splash-screen.
package com.facebook.react;

import org.devio.rn.splashscreen.SplashScreenReactPackage;

import java.util.ArrayList;
import java.util.Arrays;

public class PackageList {
    public PackageList(ReactNativeHost reactNativeHost) {
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>(Arrays.<ReactPackage>asList(
            new SplashScreenReactPackage()
        ));
    }
}
