package com.lormevo.sysatia;

public final class Permissions {
    public static final class JPushPermission{
        /**
         * Built from AppConfig.PACKAGE_NAME, giving "com.lormevo.sysatia.permission.JPUSH_MESSAGE".
         * Renaming the package changes this string.
         */
        public static final String JPUSH_MESSAGE_PERMISSION = AppConfig.PACKAGE_NAME + ".permission.JPUSH_MESSAGE";
    }
}
