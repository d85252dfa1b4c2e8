/*
 * Rebuilds the app's dynamic launcher shortcuts from a list of action items. updateQuickMenuItems
 * first clears every existing dynamic shortcut. For each QuickActionItem it then builds an
 * explicit intent to MainActivity, carrying the item's id and type as extras, and pushes a
 * shortcut labelled with the item's display text. getPackageInfo supplies the package name set on
 * each intent.
 */
package biz.ixmedex.hyyp.actions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.zenvidor.home.staging.MainActivity;
import com.zenvidor.home.staging.R;

import java.util.ArrayList;
import java.util.List;

public class QuickActions {
    @SuppressLint("RestrictedApi")
    public static void updateQuickMenuItems(Context context, ArrayList<QuickActionItem> itemsList) {
        List<android.content.pm.ShortcutInfo> shortcuts = new ArrayList<>();
        // Clearing first drops shortcuts for items no longer in the list, and an empty list leaves
        // no dynamic shortcuts at all.
        ShortcutManagerCompat.removeAllDynamicShortcuts(context);

        for (int i = 0; i < itemsList.size(); i++) {
            QuickActionItem action = itemsList.get(i);
            // The package info is looked up again on each pass, once here for logging and once for
            // the intent.
            Log.d("TAG", "updateQuickMenuItems: package " + getPackageInfo(context).packageName);

            Intent intent = new Intent();
            intent.setPackage(getPackageInfo(context).packageName);
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra("Action-id", action.getActionId());
            intent.putExtra("Action", action.getActionType());
            intent.setClass(context, MainActivity.class);

            // The shortcut id joins type and id, so type "alarm" with id "7" gives "id-alarm-7",
            // and two items with the same type and id share one shortcut id. Rank follows list
            // position, so the first item gets rank 0.
            ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(context, "id-"+action.getActionType()+"-"+action.getActionId())
                    .setShortLabel(action.getActionDisplay())
                    .setLongLabel(action.getActionDisplay())
                    .setIcon(IconCompat.createWithResource(context, R.drawable.background_icon))
                    .setDisabledMessage("Not available")
                    .setRank(i)
                    .setIntent(intent)
                    .build();

            ShortcutManagerCompat.pushDynamicShortcut(context, shortcutInfo);
        }
    }

    /**
     * Looks up this app's own package. A NameNotFoundException is rethrown unchecked, which would
     * stop updateQuickMenuItems partway with the earlier shortcuts already pushed.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Mutable holder for one shortcut: the id and type go into the intent and shortcut id, and the
     * display text becomes both labels.
     */
    public static class QuickActionItem {
        private String actionId;
        private String actionType;
        private String actionDisplay;

        public QuickActionItem(String actionId, String actionType, String actionDisplay) {
            this.actionId = actionId;
            this.actionType = actionType;
            this.actionDisplay = actionDisplay;
        }

        public String getActionId() {
            return actionId;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public String getActionDisplay() {
            return actionDisplay;
        }

        public void setActionDisplay(String actionDisplay) {
            this.actionDisplay = actionDisplay;
        }
    }
}
