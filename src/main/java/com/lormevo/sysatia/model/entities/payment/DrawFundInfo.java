package com.lormevo.sysatia.model.entities.payment;

/**
 * 提取资金参数实体类
 */
public class DrawFundInfo {
}
