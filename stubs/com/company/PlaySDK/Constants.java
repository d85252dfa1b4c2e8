// Stand-in for the Dahua PlaySDK constants: written from the callers in this project.
package com.company.PlaySDK;

public class Constants {
    public static final int PicFormat_JPEG = 1;
}
