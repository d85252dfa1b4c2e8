/*
 * Serializable nested map of preferences keyed by user id, then site id, then preference name,
 * which LocalStorageDao stores as one object. addUserPreference creates the missing map levels
 * lazily and stores a preference only when it is new or its value differs. getUserPreference walks
 * the three levels and on a miss logs which level was absent. getAllPreference flattens one user's
 * preferences across all sites, but returns an empty list once wasMigrated is true.
 */
package biz.ixmedex.hyyp.repo.entities;

import android.util.Log;

import biz.ixmedex.hyyp.api.response.dto.UserPreference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserPrefs implements  Serializable {

    /**
     * Files written earlier can only be deserialized while this value stays the same; if it
     * changes, reading them fails and LocalStorageDao logs the error and returns null.
     */
    static final long serialVersionUID = 1L;


    private static final String TAG = "USERPREFS";

    /**
     * Stays null until the first add, which is why every reader checks it for null before use.
     */
    private HashMap<Long, HashMap<Long,  HashMap<String, UserPreference>>> userPreferences; // user > site > name > UserPreference


    /**
     * When true, getAllPreference returns an empty list; the flag starts false and is saved along
     * with the map.
     */
    private boolean wasMigrated = false;

    public UserPrefs() {
    }

    /**
     * Null user and site ids work as HashMap keys, but the preference itself must be non-null
     * because its name becomes the key.
     */
    public void addUserPreference(Long userId, Long siteId , UserPreference userSitePreference ) {
        Log.d("PREFS","Adding user preference: "+userSitePreference);
        if(userPreferences==null) {
            userPreferences = new HashMap<>();
        }

        if(userPreferences.get(userId) == null)
            userPreferences.put(userId, new HashMap<>());

        if(userPreferences.get(userId).get(siteId)==null)
            userPreferences.get(userId).put(siteId, new HashMap<>());

        // The stored value is the receiver of equals, so it must be non-null. For example, if
        // "sound" is stored with "on", adding "on" again keeps the old object, while adding "off"
        // replaces it.
        if( userPreferences.get(userId).get(siteId).get(userSitePreference.getName())== null
                || !userPreferences.get(userId).get(siteId).get(userSitePreference.getName()).getValue().equals(userSitePreference.getValue())){
            Log.d("PREFS","Is value different?");
            if(userPreferences.get(userId).get(siteId).get(userSitePreference.getName()) == null){
                Log.d("PREFS","No. It is not set at all");
            }else {
                Log.d("PREFS","Yes. Original: "+userPreferences.get(userId).get(siteId).get(userSitePreference.getName()).getValue()+
                        "; New: "+userSitePreference.getValue());
            }

            // Replaces the whole stored UserPreference object, not just its value.
            userPreferences.get(userId).get(siteId).put(userSitePreference.getName(), userSitePreference);
        }

    }

    /**
     * Returns null when any of the three levels is missing; the logging below only reports which
     * level that was.
     */
    public UserPreference getUserPreference(Long userId, Long siteId, String key) {
        if(userPreferences != null && userPreferences.get(userId)!= null && userPreferences.get(userId).get(siteId)!= null && userPreferences.get(userId).get(siteId).get(key)!= null){
            return userPreferences.get(userId).get(siteId).get(key);
        }
        Log.d(TAG,"userPreferences = null: "+(userPreferences == null));
        if(userPreferences != null) {
            Log.d(TAG,"userPreferences.get("+userId+") = null: "+(userPreferences.get(userId) == null));
            if (userPreferences.get(userId) != null) {
                Log.d(TAG,"userPreferences.get("+userId+").get("+siteId+") = null: "+(userPreferences.get(userId).get(siteId) == null));
                if (userPreferences.get(userId).get(siteId) != null) {
                    Log.d(TAG,"userPreferences.get("+userId+").get("+siteId+").get("+key+") = null: "+(userPreferences.get(userId).get(siteId).get(key) == null));

                }

            }

        }

        return null;
    }

    public ArrayList<UserPreference> getAllPreference(Long userId) {
        ArrayList<UserPreference> retVal = new ArrayList<>();
        // Checked before the map is read, so a migrated instance returns nothing even when
        // preferences are stored.
        if(wasMigrated) return retVal;
        if( userPreferences != null && userPreferences.get(userId)!= null){
            // The result follows HashMap iteration order, so neither sites nor names come back in
            // a fixed order.
            for(Long key : userPreferences.get(userId).keySet()){
                HashMap<String, UserPreference> preferenceHashMap = userPreferences.get(userId).get(key);
                for( String preferenceKey : preferenceHashMap.keySet()){
                    UserPreference preference = preferenceHashMap.get(preferenceKey);
                    Log.d(TAG, "Parsing site : "+key+" - key "+preferenceKey+" - "+preference.getName()+" = "+preference.getValue());
                    retVal.add(preference);
                }
            }
            return retVal;
        }
        Log.d(TAG,"userPreferences = null: "+(userPreferences == null));
        if(userPreferences != null){
            Log.d(TAG,"userPreferences.get("+userId+") = null: "+(userPreferences.get(userId)== null));
            if( userPreferences.get(userId)!= null){
                Log.d(TAG,"userPreferences.get("+userId+") = null: "+(userPreferences.get(userId)== null));
            }
        }

        return retVal;
    }

    /**
     * Reads none of the stored preferences; siteId and userId must be non-null because toString is
     * called on them.
     */
    public Map<String, String> createParams(Long userId, Long siteId, String field, String value ) {
        Map<String, String> params = new HashMap<>();
        params.put("name", field);
        params.put("preference_value", value);
        params.put("siteId", siteId.toString());
        params.put("userId", userId.toString());
        return params;
    }


    /**
     * Any exception is caught, so when the map is null the NullPointerException is printed after
     * the header line and no entries are logged.
     */
    public void printUserPreferences(){
        try {
            Log.d("PREFS", "***************************##############################################***************************");
            for (Long key :
                    userPreferences.keySet()) {
                Log.d("PREFS", "***************************" + " \t userId = " + key + "\t ***************************");
                for (Long childKey :
                        userPreferences.get(key).keySet()) {
                    Log.d("PREFS", "--------------- \t\t\t siteId = " + childKey + "\t\t\t ---------------");
                    for(String subKey : userPreferences.get(key).get(childKey).keySet()){
                        Log.d("PREFS", userPreferences.get(key).get(childKey).get(subKey).toString());
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Prints no preference contents, so logging the object never exposes the stored values.
     */
    @Override
    public String toString() {
        return "UserPrefs{" +
                "" +
                "}";
    }
}
