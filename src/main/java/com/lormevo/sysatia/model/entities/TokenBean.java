/*
 * Empty class with no fields, constructors or methods.
 */
package com.lormevo.sysatia.model.entities;

public class TokenBean {
}
