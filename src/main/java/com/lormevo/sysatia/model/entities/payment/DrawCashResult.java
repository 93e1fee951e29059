/*
 * Adds no members, so it carries only what BaseResponseBody holds.
 */
package com.lormevo.sysatia.model.entities.payment;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

public class DrawCashResult extends BaseResponseBody{
}
