/*
 * Holds one repair line item in public, mutable fields with no methods or checks. Because it
 * implements Serializable, instances can be written with Java serialization.
 */
package com.lormevo.sysatia.model.entities.airplane;

import java.io.Serializable;

public class RepaireContent implements Serializable {
//        维修内容
    public float price;
    public float count;
    public String name;
    public int num;
    public String reason;
    public float timePrice;
    public boolean isProtect;
}
