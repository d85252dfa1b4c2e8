/*
 * One integer X,Y point, printed as NET_DVR_IVE_POINT_T{X=3, Y=4} for X 3 and Y 4.
 */
package com.sdk.interfance.bean;

public class NET_DVR_IVE_POINT_T {
  public int X;
  public int Y;

  @Override
  public String toString() {
    return "NET_DVR_IVE_POINT_T{" +
        "X=" + X +
        ", Y=" + Y +
        '}';
  }
}
