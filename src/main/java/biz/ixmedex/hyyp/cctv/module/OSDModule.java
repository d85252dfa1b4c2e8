package biz.ixmedex.hyyp.cctv.module;

import android.content.Context;

/**
 * Owner of the on-screen display of a live view. The view only creates and destroys it.
 */
public class OSDModule {
    private Context mContext;

    public OSDModule(Context context) {
        mContext = context;
    }

    public void destroy() {
        mContext = null;
    }
}
