/*
 * Declares nothing of its own; every field comes from BaseResponseBody.
 */
package com.lormevo.sysatia.model.entities.payment;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

public class DrawFundResult extends BaseResponseBody{
}
