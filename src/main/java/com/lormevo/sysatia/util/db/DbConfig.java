package com.lormevo.sysatia.util.db;

/**
 * 数据库的配置内容
 *
 */
public class DbConfig {
    /**
     * 数据库名
     */
    public static String DB_FILE_NAME = "MyDatabse.db";

    /**
     * 数据库版本号
     */
    public static int DB_VERSION = 1;

    /**
     * 字段的配置
     */
    public static class TableColumns {

        /** 表的名称 */
        public static String tableName = "origin";
        /** 表第一列的字段 */
        public static String columnName = "name";

    }

}
