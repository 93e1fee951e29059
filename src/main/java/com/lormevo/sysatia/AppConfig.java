/*
 * Static constants describing this build; DEBUG parses the literal "false", so it is always false,
 * and Permissions builds its permission name from PACKAGE_NAME.
 */
package com.lormevo.sysatia;

public final class AppConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String PACKAGE_NAME = "com.lormevo.sysatia";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "vivo";
  public static final int VERSION_CODE = 201;
  public static final String VERSION_NAME = "2.0.1";
  public static final String BRAND = "Examplesoft";
}
