package com.zenvidor.home.staging;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "za.co.adt.securehome.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "adtLive";
  public static final int VERSION_CODE = 489;
  public static final String VERSION_NAME = "4.3.1";
  public static final String FLAVOR_company = "adt";
  public static final String FLAVOR_environment = "live";
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
  public static final boolean IS_HERMES_ENABLED = true;
}
