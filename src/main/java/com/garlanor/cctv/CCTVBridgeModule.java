/*
 * Exposes native calls to the React Native JavaScript side under the name CCTVBridgeModule. Each
 * @ReactMethod answers through the Promise it is given. The fetch methods read stored data through
 * Pin and hand it back as a JavaScript array. reloadQuickMenuActions rebuilds the quick menu from
 * a flat string array. The React context kept from the constructor is passed to each of those
 * calls.
 */
package com.garlanor.cctv;

import android.util.Log;

import biz.ixmedex.hyyp.actions.QuickActions;
import biz.ixmedex.hyyp.repo.utils.Pin;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CCTVBridgeModule extends ReactContextBaseJavaModule {
    private static final String MODULE_NAME = "CCTVBridgeModule";
    private ReactApplicationContext reactContext;

    CCTVBridgeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    /**
     * Fetch current app status
     */
    public void fetchStatus (Promise promise) {
        // Resolves a fixed string and reads no state.
        promise.resolve("Updated status");
    }

    @ReactMethod
    /**
     * Fetch the stored sounds
     */
    public void fetchStoredSounds (Promise promise) {
        // Pin.getSounds is called statically, while the next two fetches construct a Pin with the
        // context first; Arguments.fromList turns the Java list into a JavaScript array.
        promise.resolve(Arguments.fromList(Pin.getSounds(reactContext)));
    }

    @ReactMethod
    /**
     * Fetch the stored user details
     */
    public void fetchUserDetails (Promise promise) {
        promise.resolve(Arguments.fromList(new Pin(reactContext).getUserDetails(reactContext)));
    }

    @ReactMethod
    /**
     * Fetch whether a previous app was installed
     */
    public void fetchPreviousAppInstalled (Promise promise) {
        promise.resolve(Arguments.fromList(new Pin(reactContext).getOldAppWasInstalled(reactContext)));
    }

    @ReactMethod
    /**
     * Reload the quick menu actions from a flat array holding four strings per item
     */
    public void reloadQuickMenuActions (ReadableArray quickActionItems, Promise promise) {
        Log.d("Itms ", "Meneu items ");
        Log.d("Itms ", quickActionItems.size() + " Sizedwqd");
        ArrayList<QuickActions.QuickActionItem> arrayList = new ArrayList<QuickActions.QuickActionItem>();
        // The index moves four entries per pass, the loop's ++ plus the += 3 below, so eight
        // entries give two items, read at indexes 0 and 4.
        for (int itemCount = 0; itemCount < quickActionItems.size(); itemCount++) {
            String image = quickActionItems.getString(itemCount);
            // Within each group of four the order is image, action, title, flag, so the title sits
            // at +2 and the action at +1.
            String title = quickActionItems.getString(itemCount+2);
            String action = quickActionItems.getString(itemCount+1);
            String appearOnce = quickActionItems.getString(itemCount+3);

            Log.d("Itms " + itemCount, " Items : " + image + " name " + title + " type " + action);
            itemCount += 3;

            // Only the image, action and title go to the item, in that constructor order.
            arrayList.add(new QuickActions.QuickActionItem(image, action, title));
        }

        QuickActions.updateQuickMenuItems(reactContext, arrayList);

        // An empty array is resolved once the menu update call returns.
        promise.resolve(Arguments.fromList(new ArrayList<String>()));
    }

    /**
     * Recursively copies a JSONObject into a React map: nested objects become nested maps, and
     * Boolean, Integer, Double and String values keep their type. Anything else, such as a Long or
     * an array, is stored as its toString text. A key whose lookup throws is skipped, and the
     * remaining keys are still copied.
     */
    private static WritableMap convertJsonToMap(JSONObject jsonObject) throws JSONException {

        WritableMap map = new WritableNativeMap();
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                Object value = jsonObject.get(key);
                if (value instanceof JSONObject) {
                    map.putMap(key, convertJsonToMap((JSONObject) value));
                } else if (value instanceof Boolean) {
                    map.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    map.putInt(key, (Integer) value);
                } else if (value instanceof Double) {
                    map.putDouble(key, (Double) value);
                } else if (value instanceof String) {
                    map.putString(key, (String) value);
                } else {
                    map.putString(key, value.toString());
                }
            } catch (JSONException e) {

            }
        }
        return map;
    }
}
